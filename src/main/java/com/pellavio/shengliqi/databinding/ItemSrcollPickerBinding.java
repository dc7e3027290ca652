/*
 * Binds the item_srcoll_picker layout, whose root is itself a TextView, so no child lookup is
 * needed: inflate creates the view, adds it to the parent when asked, and bind wraps it.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ItemSrcollPickerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemSrcollPickerBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrcollPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrcollPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_srcoll_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrcollPickerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter, before the casts
    // below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvContent are the same TextView object, so both fields refer to one view.
    TextView tvContent = (TextView) rootView;

    return new ItemSrcollPickerBinding((TextView) rootView, tvContent);
  }
}
