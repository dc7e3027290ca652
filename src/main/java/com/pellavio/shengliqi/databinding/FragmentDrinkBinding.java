/*
 * Holds typed references to the eight views of the fragment_drink layout under a RelativeLayout
 * root: TextViews, an ImageView, a FrameLayout, a nested RelativeLayout and a WaveProgressView.
 * Callers get an instance from inflate or bind. bind does all lookups up front, so once it returns
 * every field is non-null and fixed for the holder's life.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.view.WaveProgressView;

public final class FragmentDrinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDrink;

  @NonNull
  public final ImageView ivTongji;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final RelativeLayout rlChooseTarget;

  @NonNull
  public final TextView tvDrinked;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final WaveProgressView waveProgress;

  private FragmentDrinkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDrink,
      @NonNull ImageView ivTongji, @NonNull FrameLayout mExpressContainer,
      @NonNull RelativeLayout rlChooseTarget, @NonNull TextView tvDrinked,
      @NonNull TextView tvNextTime, @NonNull TextView tvTarget,
      @NonNull WaveProgressView waveProgress) {
    this.rootView = rootView;
    this.btnDrink = btnDrink;
    this.ivTongji = ivTongji;
    this.mExpressContainer = mExpressContainer;
    this.rlChooseTarget = rlChooseTarget;
    this.tvDrinked = tvDrinked;
    this.tvNextTime = tvNextTime;
    this.tvTarget = tvTarget;
    this.waveProgress = waveProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout parameters without adding the root
    // twice. The manual addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrinkBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_drink;
      // Each assignment narrows findViewById's result to the field type. An ID on a view of a
      // different type therefore throws ClassCastException rather than being reported as missing.
      TextView btnDrink = rootView.findViewById(id);
      if (btnDrink == null) {
        break missingId;
      }

      id = R.id.iv_tongji;
      ImageView ivTongji = rootView.findViewById(id);
      if (ivTongji == null) {
        break missingId;
      }

      id = R.id.mExpressContainer;
      FrameLayout mExpressContainer = rootView.findViewById(id);
      if (mExpressContainer == null) {
        break missingId;
      }

      id = R.id.rl_choose_target;
      RelativeLayout rlChooseTarget = rootView.findViewById(id);
      if (rlChooseTarget == null) {
        break missingId;
      }

      // Worked case: if tv_drinked is missing, the four earlier lookups succeed and id still holds
      // R.id.tv_drinked at the break, so the exception names it. tv_next_time, tv_target and
      // wave_progress are not searched.
      id = R.id.tv_drinked;
      TextView tvDrinked = rootView.findViewById(id);
      if (tvDrinked == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.wave_progress;
      WaveProgressView waveProgress = rootView.findViewById(id);
      if (waveProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; a layout with another
      // root type throws ClassCastException.
      return new FragmentDrinkBinding((RelativeLayout) rootView, btnDrink, ivTongji,
          mExpressContainer, rlChooseTarget, tvDrinked, tvNextTime, tvTarget, waveProgress);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
