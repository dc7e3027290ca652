/*
 * Holds the RelativeLayout root of R.layout.dialog_drink and five children found by id, among them
 * a ScrollPickerView. inflate builds the view tree and hands it to bind, which creates the binding
 * only when all five ids resolve and otherwise throws, naming the first absent one.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyrara.widget.scrollpicker.ScrollPickerView;

import com.pellavio.shengliqi.R;

public final class DialogDrinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView by bind's lookup, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView btnAdddrink;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final ScrollPickerView scrollDrink;

  @NonNull
  public final TextView tvDrinkTitle;

  /**
   * Private: only bind calls it, once each lookup has returned a non-null view.
   */
  private DialogDrinkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdddrink,
      @NonNull ImageView ivDismiss, @NonNull RelativeLayout rlInput,
      @NonNull ScrollPickerView scrollDrink, @NonNull TextView tvDrinkTitle) {
    this.rootView = rootView;
    this.btnAdddrink = btnAdddrink;
    this.ivDismiss = ivDismiss;
    this.rlInput = rlInput;
    this.scrollDrink = scrollDrink;
    this.tvDrinkTitle = tvDrinkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params; attaching happens through addView and needs a non-null
    // parent when it is requested.
    View root = inflater.inflate(R.layout.dialog_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_adddrink;
      TextView btnAdddrink = rootView.findViewById(id);
      if (btnAdddrink == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.scroll_drink;
      ScrollPickerView scrollDrink = rootView.findViewById(id);
      if (scrollDrink == null) {
        break missingId;
      }

      id = R.id.tv_drink_title;
      TextView tvDrinkTitle = rootView.findViewById(id);
      if (tvDrinkTitle == null) {
        break missingId;
      }

      return new DialogDrinkBinding((RelativeLayout) rootView, btnAdddrink, ivDismiss, rlInput,
          scrollDrink, tvDrinkTitle);
    }
    // Reached only via a break, with id holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
