/*
 * Binds the pop_duration layout, a LinearLayout with cancel and confirm TextViews and a WheelView
 * from the contrarywind wheel library, to typed fields. inflate builds the view tree without
 * attaching, adds it to the parent on request and hands it to bind, which resolves the three
 * children in order and fails on the first that is absent.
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

import com.contrarywind.view.WheelView;
import com.pellavio.shengliqi.R;

public final class PopDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  @NonNull
  public final WheelView popScroll;

  private PopDurationBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
      @NonNull TextView popConfirm, @NonNull WheelView popScroll) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.popScroll = popScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDurationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; when one returns null the break skips the constructor
    // and id still holds that view's ID, so a layout lacking pop_scroll reports that name after
    // cancel and confirm were found.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = rootView.findViewById(id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = rootView.findViewById(id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.pop_scroll;
      // findViewById is generic, so the result is typed as WheelView without a written cast; a
      // view with this ID of another class fails at this assignment with ClassCastException.
      WheelView popScroll = rootView.findViewById(id);
      if (popScroll == null) {
        break missingId;
      }

      return new PopDurationBinding((LinearLayout) rootView, popCancel, popConfirm, popScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
