/*
 * Holds the root LinearLayout of R.layout.activity_period_setting and typed references to the
 * views found inside it by id, so callers reach each view through a final field instead of
 * repeated lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after every required id has been found. bind walks the
 * ids in a fixed order and throws on the first one that is absent, naming it in the message. Every
 * field is set once in the constructor and never changes, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ActivityPeriodSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as periodRoot, because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageButton periodBack;

  @NonNull
  public final RelativeLayout periodBirth;

  @NonNull
  public final ImageView periodBirthIv;

  @NonNull
  public final TextView periodBirthName;

  @NonNull
  public final ImageView periodBirthNext;

  @NonNull
  public final TextView periodBirthTv;

  @NonNull
  public final RelativeLayout periodDuration;

  @NonNull
  public final ImageView periodDurationIv;

  @NonNull
  public final TextView periodDurationName;

  @NonNull
  public final ImageView periodDurationNext;

  @NonNull
  public final TextView periodDurationTv;

  @NonNull
  public final RelativeLayout periodLast;

  @NonNull
  public final ImageView periodLastIv;

  @NonNull
  public final TextView periodLastName;

  @NonNull
  public final ImageView periodLastNext;

  @NonNull
  public final TextView periodLastTv;

  @NonNull
  public final RelativeLayout periodPeriod;

  @NonNull
  public final ImageView periodPeriodIv;

  @NonNull
  public final TextView periodPeriodName;

  @NonNull
  public final ImageView periodPeriodNext;

  @NonNull
  public final TextView periodPeriodTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout periodRoot;

  @NonNull
  public final Button periodStart;

  /**
   * Private so that instances come only from bind, after each looked-up view has been checked
   * against null.
   */
  private ActivityPeriodSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView mainTitle,
      @NonNull ImageButton periodBack, @NonNull RelativeLayout periodBirth,
      @NonNull ImageView periodBirthIv, @NonNull TextView periodBirthName,
      @NonNull ImageView periodBirthNext, @NonNull TextView periodBirthTv,
      @NonNull RelativeLayout periodDuration, @NonNull ImageView periodDurationIv,
      @NonNull TextView periodDurationName, @NonNull ImageView periodDurationNext,
      @NonNull TextView periodDurationTv, @NonNull RelativeLayout periodLast,
      @NonNull ImageView periodLastIv, @NonNull TextView periodLastName,
      @NonNull ImageView periodLastNext, @NonNull TextView periodLastTv,
      @NonNull RelativeLayout periodPeriod, @NonNull ImageView periodPeriodIv,
      @NonNull TextView periodPeriodName, @NonNull ImageView periodPeriodNext,
      @NonNull TextView periodPeriodTv, @NonNull LinearLayout periodRoot,
      @NonNull Button periodStart) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.periodBack = periodBack;
    this.periodBirth = periodBirth;
    this.periodBirthIv = periodBirthIv;
    this.periodBirthName = periodBirthName;
    this.periodBirthNext = periodBirthNext;
    this.periodBirthTv = periodBirthTv;
    this.periodDuration = periodDuration;
    this.periodDurationIv = periodDurationIv;
    this.periodDurationName = periodDurationName;
    this.periodDurationNext = periodDurationNext;
    this.periodDurationTv = periodDurationTv;
    this.periodLast = periodLast;
    this.periodLastIv = periodLastIv;
    this.periodLastName = periodLastName;
    this.periodLastNext = periodLastNext;
    this.periodLastTv = periodLastTv;
    this.periodPeriod = periodPeriod;
    this.periodPeriodIv = periodPeriodIv;
    this.periodPeriodName = periodPeriodName;
    this.periodPeriodNext = periodPeriodNext;
    this.periodPeriodTv = periodPeriodTv;
    this.periodRoot = periodRoot;
    this.periodStart = periodStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; parent is still passed so
    // the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.activity_period_setting, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below with id
    // holding the lookup that failed. For example, if period_birth is absent, the checks for
    // main_title and period_back pass, id is R.id.period_birth, no later view is looked up, and
    // the message names that resource.
    missingId: {
      id = R.id.main_title;
      // findViewById also matches rootView itself, and returns null when no view in the tree
      // carries the id.
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.period_back;
      ImageButton periodBack = rootView.findViewById(id);
      if (periodBack == null) {
        break missingId;
      }

      id = R.id.period_birth;
      RelativeLayout periodBirth = rootView.findViewById(id);
      if (periodBirth == null) {
        break missingId;
      }

      id = R.id.period_birth_iv;
      ImageView periodBirthIv = rootView.findViewById(id);
      if (periodBirthIv == null) {
        break missingId;
      }

      id = R.id.period_birth_name;
      TextView periodBirthName = rootView.findViewById(id);
      if (periodBirthName == null) {
        break missingId;
      }

      id = R.id.period_birth_next;
      ImageView periodBirthNext = rootView.findViewById(id);
      if (periodBirthNext == null) {
        break missingId;
      }

      id = R.id.period_birth_tv;
      TextView periodBirthTv = rootView.findViewById(id);
      if (periodBirthTv == null) {
        break missingId;
      }

      id = R.id.period_duration;
      RelativeLayout periodDuration = rootView.findViewById(id);
      if (periodDuration == null) {
        break missingId;
      }

      id = R.id.period_duration_iv;
      ImageView periodDurationIv = rootView.findViewById(id);
      if (periodDurationIv == null) {
        break missingId;
      }

      id = R.id.period_duration_name;
      TextView periodDurationName = rootView.findViewById(id);
      if (periodDurationName == null) {
        break missingId;
      }

      id = R.id.period_duration_next;
      ImageView periodDurationNext = rootView.findViewById(id);
      if (periodDurationNext == null) {
        break missingId;
      }

      id = R.id.period_duration_tv;
      TextView periodDurationTv = rootView.findViewById(id);
      if (periodDurationTv == null) {
        break missingId;
      }

      id = R.id.period_last;
      RelativeLayout periodLast = rootView.findViewById(id);
      if (periodLast == null) {
        break missingId;
      }

      id = R.id.period_last_iv;
      ImageView periodLastIv = rootView.findViewById(id);
      if (periodLastIv == null) {
        break missingId;
      }

      id = R.id.period_last_name;
      TextView periodLastName = rootView.findViewById(id);
      if (periodLastName == null) {
        break missingId;
      }

      id = R.id.period_last_next;
      ImageView periodLastNext = rootView.findViewById(id);
      if (periodLastNext == null) {
        break missingId;
      }

      id = R.id.period_last_tv;
      TextView periodLastTv = rootView.findViewById(id);
      if (periodLastTv == null) {
        break missingId;
      }

      id = R.id.period_period;
      RelativeLayout periodPeriod = rootView.findViewById(id);
      if (periodPeriod == null) {
        break missingId;
      }

      id = R.id.period_period_iv;
      ImageView periodPeriodIv = rootView.findViewById(id);
      if (periodPeriodIv == null) {
        break missingId;
      }

      id = R.id.period_period_name;
      TextView periodPeriodName = rootView.findViewById(id);
      if (periodPeriodName == null) {
        break missingId;
      }

      id = R.id.period_period_next;
      ImageView periodPeriodNext = rootView.findViewById(id);
      if (periodPeriodNext == null) {
        break missingId;
      }

      id = R.id.period_period_tv;
      TextView periodPeriodTv = rootView.findViewById(id);
      if (periodPeriodTv == null) {
        break missingId;
      }

      // This cast runs before the period_start lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when period_start is also missing.
      LinearLayout periodRoot = (LinearLayout) rootView;

      id = R.id.period_start;
      Button periodStart = rootView.findViewById(id);
      if (periodStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share a type, so swapping two of
      // them would still compile but would put views in the wrong fields.
      return new ActivityPeriodSettingBinding((LinearLayout) rootView, mainTitle, periodBack,
          periodBirth, periodBirthIv, periodBirthName, periodBirthNext, periodBirthTv,
          periodDuration, periodDurationIv, periodDurationName, periodDurationNext,
          periodDurationTv, periodLast, periodLastIv, periodLastName, periodLastNext,
          periodLastTv, periodPeriod, periodPeriodIv, periodPeriodName, periodPeriodNext,
          periodPeriodTv, periodRoot, periodStart);
    }
    // getResourceName turns the failing int id into its full resource name for the message; id
    // always holds the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
