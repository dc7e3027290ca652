/*
 * Gives typed access to seven views of the fragment_mine layout under a LinearLayout root: two
 * TextViews, an ImageView and four nested LinearLayouts. Callers obtain an instance through
 * inflate or bind. bind resolves every ID in order and only then constructs the holder, so its
 * public fields are all non-null and never reassigned.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineDuration;

  @NonNull
  public final ImageView mineHead;

  @NonNull
  public final TextView mineNext;

  /**
   * These four fields are LinearLayouts; their children are not bound here and would need their
   * own lookups.
   */
  @NonNull
  public final LinearLayout minePeriodSetting;

  @NonNull
  public final LinearLayout minePrivacy;

  @NonNull
  public final LinearLayout mineUser;

  @NonNull
  public final LinearLayout mineUserFeedback;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView mineDuration,
      @NonNull ImageView mineHead, @NonNull TextView mineNext,
      @NonNull LinearLayout minePeriodSetting, @NonNull LinearLayout minePrivacy,
      @NonNull LinearLayout mineUser, @NonNull LinearLayout mineUserFeedback) {
    this.rootView = rootView;
    this.mineDuration = mineDuration;
    this.mineHead = mineHead;
    this.mineNext = mineNext;
    this.minePeriodSetting = minePeriodSetting;
    this.minePrivacy = minePrivacy;
    this.mineUser = mineUser;
    this.mineUserFeedback = mineUserFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when non-null, supplies layout parameters during inflation. The root is added to it
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.mine_duration;
      TextView mineDuration = rootView.findViewById(id);
      if (mineDuration == null) {
        break missingId;
      }

      id = R.id.mine_head;
      // findViewById searches the root and its descendants. The ImageView assignment throws
      // ClassCastException if mine_head is some other view type.
      ImageView mineHead = rootView.findViewById(id);
      if (mineHead == null) {
        break missingId;
      }

      id = R.id.mine_next;
      TextView mineNext = rootView.findViewById(id);
      if (mineNext == null) {
        break missingId;
      }

      // Worked case: if mine_period_setting is absent, three lookups have succeeded and id holds
      // R.id.mine_period_setting at the break. The three later IDs are never searched.
      id = R.id.mine_period_setting;
      LinearLayout minePeriodSetting = rootView.findViewById(id);
      if (minePeriodSetting == null) {
        break missingId;
      }

      id = R.id.mine_privacy;
      LinearLayout minePrivacy = rootView.findViewById(id);
      if (minePrivacy == null) {
        break missingId;
      }

      id = R.id.mine_user;
      LinearLayout mineUser = rootView.findViewById(id);
      if (mineUser == null) {
        break missingId;
      }

      id = R.id.mine_user_feedback;
      LinearLayout mineUserFeedback = rootView.findViewById(id);
      if (mineUserFeedback == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold; otherwise it throws
      // ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, mineDuration, mineHead, mineNext,
          minePeriodSetting, minePrivacy, mineUser, mineUserFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
