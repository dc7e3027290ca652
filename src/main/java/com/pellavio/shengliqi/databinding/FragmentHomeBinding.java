/*
 * Binds the fragment_home layout, a LinearLayout root, to eleven typed fields: a bar chart and a
 * line chart from the com.github.mikephil.charting library, seven TextViews and two plain Views.
 * The inflate overloads produce the tree and call bind. bind resolves every ID in field order
 * before constructing the holder, so a layout missing any of them fails at once rather than on
 * later field access.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart homeBarChart;

  @NonNull
  public final TextView homeCountdown;

  @NonNull
  public final TextView homeDate;

  /**
   * Declared as plain View, so any widget type under home_indi_percent is accepted and callers get
   * only View methods; the same holds for homeIndiRegular.
   */
  @NonNull
  public final View homeIndiPercent;

  @NonNull
  public final View homeIndiRegular;

  @NonNull
  public final LineChart homeLineChart;

  @NonNull
  public final TextView homePercentIcon;

  @NonNull
  public final TextView homePercentTv;

  @NonNull
  public final TextView homePeriodType;

  @NonNull
  public final TextView homeTvPercent;

  @NonNull
  public final TextView homeTvRegular;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BarChart homeBarChart,
      @NonNull TextView homeCountdown, @NonNull TextView homeDate, @NonNull View homeIndiPercent,
      @NonNull View homeIndiRegular, @NonNull LineChart homeLineChart,
      @NonNull TextView homePercentIcon, @NonNull TextView homePercentTv,
      @NonNull TextView homePeriodType, @NonNull TextView homeTvPercent,
      @NonNull TextView homeTvRegular) {
    this.rootView = rootView;
    this.homeBarChart = homeBarChart;
    this.homeCountdown = homeCountdown;
    this.homeDate = homeDate;
    this.homeIndiPercent = homeIndiPercent;
    this.homeIndiRegular = homeIndiRegular;
    this.homeLineChart = homeLineChart;
    this.homePercentIcon = homePercentIcon;
    this.homePercentTv = homePercentTv;
    this.homePeriodType = homePeriodType;
    this.homeTvPercent = homeTvPercent;
    this.homeTvRegular = homeTvRegular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout parameters are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is handled after inflation instead of being passed on. Attaching calls addView
    // on parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.home_barChart;
      // Chart lookups assign to BarChart or LineChart, so a view of another class under that ID
      // throws ClassCastException instead of the missing-view error.
      BarChart homeBarChart = rootView.findViewById(id);
      if (homeBarChart == null) {
        break missingId;
      }

      id = R.id.home_countdown;
      TextView homeCountdown = rootView.findViewById(id);
      if (homeCountdown == null) {
        break missingId;
      }

      id = R.id.home_date;
      TextView homeDate = rootView.findViewById(id);
      if (homeDate == null) {
        break missingId;
      }

      id = R.id.home_indi_percent;
      View homeIndiPercent = rootView.findViewById(id);
      if (homeIndiPercent == null) {
        break missingId;
      }

      id = R.id.home_indi_regular;
      View homeIndiRegular = rootView.findViewById(id);
      if (homeIndiRegular == null) {
        break missingId;
      }

      id = R.id.home_lineChart;
      LineChart homeLineChart = rootView.findViewById(id);
      if (homeLineChart == null) {
        break missingId;
      }

      id = R.id.home_percent_icon;
      TextView homePercentIcon = rootView.findViewById(id);
      if (homePercentIcon == null) {
        break missingId;
      }

      id = R.id.home_percent_tv;
      TextView homePercentTv = rootView.findViewById(id);
      if (homePercentTv == null) {
        break missingId;
      }

      // Worked case: if home_period_type is absent, the eight lookups before it succeed and the
      // break leaves id at R.id.home_period_type. home_tv_percent and home_tv_regular are never
      // searched.
      id = R.id.home_period_type;
      TextView homePeriodType = rootView.findViewById(id);
      if (homePeriodType == null) {
        break missingId;
      }

      id = R.id.home_tv_percent;
      TextView homeTvPercent = rootView.findViewById(id);
      if (homeTvPercent == null) {
        break missingId;
      }

      id = R.id.home_tv_regular;
      TextView homeTvRegular = rootView.findViewById(id);
      if (homeTvRegular == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list. Several neighbours share the
      // TextView type, so swapping two would compile and bind the wrong views.
      return new FragmentHomeBinding((LinearLayout) rootView, homeBarChart, homeCountdown, homeDate,
          homeIndiPercent, homeIndiRegular, homeLineChart, homePercentIcon, homePercentTv,
          homePeriodType, homeTvPercent, homeTvRegular);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
