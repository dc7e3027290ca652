/*
 * Wraps the fragment_care layout, a LinearLayout root holding one ListView, so callers reach the
 * list through careLv instead of searching by ID. The inflate overloads build the tree and hand it
 * to bind, which checks that care_lv is present.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class FragmentCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView careLv;

  private FragmentCareBinding(@NonNull LinearLayout rootView, @NonNull ListView careLv) {
    this.rootView = rootView;
    this.careLv = careLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout parameters here. Attaching is a separate
    // step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // With a single lookup, the only failure message this method can produce names care_lv.
      id = R.id.care_lv;
      ListView careLv = rootView.findViewById(id);
      if (careLv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCareBinding((LinearLayout) rootView, careLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
