/*
 * Wraps the item_care_ad layout, whose root is a FrameLayout, without binding any child views. The
 * inflate overloads create the tree and hand it to bind, which only checks and casts the root.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

import java.util.Objects;

public final class ItemCareAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCareAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_care_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareAdBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView; a root that is not a
    // FrameLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemCareAdBinding((FrameLayout) rootView);
  }
}
