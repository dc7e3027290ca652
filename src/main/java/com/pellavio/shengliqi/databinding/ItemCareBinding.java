/*
 * Binds the item_care layout, a LinearLayout holding an ImageView and a TextView, to typed fields.
 * Both inflate overloads inflate without attaching, add the view to the parent when asked, then
 * pass the root to bind, which looks up each child by ID and builds the binding.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ItemCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCareIv;

  @NonNull
  public final TextView itemCareTv;

  private ItemCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCareIv,
      @NonNull TextView itemCareTv) {
    this.rootView = rootView;
    this.itemCareIv = itemCareIv;
    this.itemCareTv = itemCareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it only supplies layout params; the
    // explicit addView afterwards does the attaching, and the one-argument overload passes a null
    // parent and false.
    View root = inflater.inflate(R.layout.item_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      id = R.id.item_care_iv;
      ImageView itemCareIv = rootView.findViewById(id);
      if (itemCareIv == null) {
        break missingId;
      }

      id = R.id.item_care_tv;
      TextView itemCareTv = rootView.findViewById(id);
      if (itemCareTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemCareBinding((LinearLayout) rootView, itemCareIv, itemCareTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
