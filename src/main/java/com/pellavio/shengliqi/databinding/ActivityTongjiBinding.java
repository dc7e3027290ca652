/*
 * Holds the RelativeLayout root of R.layout.activity_tongji and seventeen child views found by id,
 * including an AAChartView and a FrameLayout container. The two inflate overloads feed bind, which
 * checks the ids one at a time in declaration order. It then either builds the binding through the
 * private constructor or throws a NullPointerException carrying the resource name of the first id
 * not found. All fields are final and set once, so a binding reflects a single view tree.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AAChartView;

public final class ActivityTongjiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named like its type; where a simple name could mean either, Java takes the variable, so
   * AAChartView in an expression here means this field, while in a declaration it means the chart
   * class.
   */
  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAverage;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout rlDrinkData;

  @NonNull
  public final TextView tvDabiao;

  @NonNull
  public final TextView tvLianxu;

  @NonNull
  public final TextView tvMlAvg;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTodayDrink;

  @NonNull
  public final TextView tvWeekDrink;

  /**
   * Private: only bind calls it, once every looked-up view is known to be non-null.
   */
  private ActivityTongjiBinding(@NonNull RelativeLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull ImageView ivBack, @NonNull LinearLayout llAverage,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llExchange,
      @NonNull FrameLayout mExpressContainer, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout rlDrinkData,
      @NonNull TextView tvDabiao, @NonNull TextView tvLianxu, @NonNull TextView tvMlAvg,
      @NonNull TextView tvSecond, @NonNull TextView tvTodayDrink, @NonNull TextView tvWeekDrink) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.ivBack = ivBack;
    this.llAverage = llAverage;
    this.llDesc = llDesc;
    this.llExchange = llExchange;
    this.mExpressContainer = mExpressContainer;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.rlDrinkData = rlDrinkData;
    this.tvDabiao = tvDabiao;
    this.tvLianxu = tvLianxu;
    this.tvMlAvg = tvMlAvg;
    this.tvSecond = tvSecond;
    this.tvTodayDrink = tvTodayDrink;
    this.tvWeekDrink = tvWeekDrink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tongji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongjiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check leaves the block by break. For example, if ll_exchange is missing,
    // AAChartView, iv_back, ll_average and ll_desc pass, id stays R.id.ll_exchange, and later
    // views such as mExpressContainer are never looked up.
    missingId: {
      id = R.id.AAChartView;
      // This local also shares the type's name; from here on, the simple name used as an
      // expression in this block means the local view.
      AAChartView AAChartView = rootView.findViewById(id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_average;
      LinearLayout llAverage = rootView.findViewById(id);
      if (llAverage == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = rootView.findViewById(id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.mExpressContainer;
      FrameLayout mExpressContainer = rootView.findViewById(id);
      if (mExpressContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_drink_data;
      RelativeLayout rlDrinkData = rootView.findViewById(id);
      if (rlDrinkData == null) {
        break missingId;
      }

      id = R.id.tv_dabiao;
      TextView tvDabiao = rootView.findViewById(id);
      if (tvDabiao == null) {
        break missingId;
      }

      id = R.id.tv_lianxu;
      TextView tvLianxu = rootView.findViewById(id);
      if (tvLianxu == null) {
        break missingId;
      }

      id = R.id.tv_ml_avg;
      TextView tvMlAvg = rootView.findViewById(id);
      if (tvMlAvg == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_today_drink;
      TextView tvTodayDrink = rootView.findViewById(id);
      if (tvTodayDrink == null) {
        break missingId;
      }

      id = R.id.tv_week_drink;
      TextView tvWeekDrink = rootView.findViewById(id);
      if (tvWeekDrink == null) {
        break missingId;
      }

      // The cast root comes first, then the views in the constructor's parameter order; several
      // share a type, such as the four RelativeLayouts, so reordering them would compile but would
      // silently swap fields.
      return new ActivityTongjiBinding((RelativeLayout) rootView, AAChartView, ivBack, llAverage,
          llDesc, llExchange, mExpressContainer, relativeLayout, relativeLayout2, relativeLayout3,
          relativeLayout4, rlDrinkData, tvDabiao, tvLianxu, tvMlAvg, tvSecond, tvTodayDrink,
          tvWeekDrink);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
