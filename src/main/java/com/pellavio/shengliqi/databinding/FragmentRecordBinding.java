/*
 * Binds the fragment_record layout, a LinearLayout root, to twelve typed fields: a FrameLayout, a
 * MonthCalendar from the com.necer.calendar library, an android.widget.Switch, three TextViews, a
 * nested LinearLayout and five ImageViews. Both inflate overloads pass the inflated tree to bind.
 * bind checks each ID in field order and throws, naming the first one absent, so a returned holder
 * never has a null field.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;
import com.necer.calendar.MonthCalendar;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout recordBanner;

  @NonNull
  public final MonthCalendar recordCalender;

  /**
   * Typed as the platform android.widget.Switch, so the view under record_gone must be that class
   * or a subclass for the assignment not to throw.
   */
  @NonNull
  public final Switch recordGone;

  @NonNull
  public final TextView recordGoneTv;

  @NonNull
  public final LinearLayout recordLove;

  @NonNull
  public final TextView recordLoveTv;

  @NonNull
  public final TextView recordMonthTv;

  /**
   * The five recordThunder fields are separate ImageViews with their own IDs, record_thunder_01 to
   * record_thunder_05. None is grouped, so each must be present.
   */
  @NonNull
  public final ImageView recordThunder01;

  @NonNull
  public final ImageView recordThunder02;

  @NonNull
  public final ImageView recordThunder03;

  @NonNull
  public final ImageView recordThunder04;

  @NonNull
  public final ImageView recordThunder05;

  private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout recordBanner,
      @NonNull MonthCalendar recordCalender, @NonNull Switch recordGone,
      @NonNull TextView recordGoneTv, @NonNull LinearLayout recordLove,
      @NonNull TextView recordLoveTv, @NonNull TextView recordMonthTv,
      @NonNull ImageView recordThunder01, @NonNull ImageView recordThunder02,
      @NonNull ImageView recordThunder03, @NonNull ImageView recordThunder04,
      @NonNull ImageView recordThunder05) {
    this.rootView = rootView;
    this.recordBanner = recordBanner;
    this.recordCalender = recordCalender;
    this.recordGone = recordGone;
    this.recordGoneTv = recordGoneTv;
    this.recordLove = recordLove;
    this.recordLoveTv = recordLoveTv;
    this.recordMonthTv = recordMonthTv;
    this.recordThunder01 = recordThunder01;
    this.recordThunder02 = recordThunder02;
    this.recordThunder03 = recordThunder03;
    this.recordThunder04 = recordThunder04;
    this.recordThunder05 = recordThunder05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no generated layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.record_banner;
      FrameLayout recordBanner = rootView.findViewById(id);
      if (recordBanner == null) {
        break missingId;
      }

      id = R.id.record_calender;
      // The assignment narrows to MonthCalendar, so a view of another class under record_calender
      // throws ClassCastException rather than the missing-view error.
      MonthCalendar recordCalender = rootView.findViewById(id);
      if (recordCalender == null) {
        break missingId;
      }

      id = R.id.record_gone;
      Switch recordGone = rootView.findViewById(id);
      if (recordGone == null) {
        break missingId;
      }

      id = R.id.record_gone_tv;
      TextView recordGoneTv = rootView.findViewById(id);
      if (recordGoneTv == null) {
        break missingId;
      }

      id = R.id.record_love;
      LinearLayout recordLove = rootView.findViewById(id);
      if (recordLove == null) {
        break missingId;
      }

      id = R.id.record_love_tv;
      TextView recordLoveTv = rootView.findViewById(id);
      if (recordLoveTv == null) {
        break missingId;
      }

      id = R.id.record_month_tv;
      TextView recordMonthTv = rootView.findViewById(id);
      if (recordMonthTv == null) {
        break missingId;
      }

      id = R.id.record_thunder_01;
      ImageView recordThunder01 = rootView.findViewById(id);
      if (recordThunder01 == null) {
        break missingId;
      }

      id = R.id.record_thunder_02;
      ImageView recordThunder02 = rootView.findViewById(id);
      if (recordThunder02 == null) {
        break missingId;
      }

      // Worked case: if record_thunder_03 is absent, nine lookups have succeeded and id holds
      // R.id.record_thunder_03 at the break. Thunder 04 and 05 are not searched.
      id = R.id.record_thunder_03;
      ImageView recordThunder03 = rootView.findViewById(id);
      if (recordThunder03 == null) {
        break missingId;
      }

      id = R.id.record_thunder_04;
      ImageView recordThunder04 = rootView.findViewById(id);
      if (recordThunder04 == null) {
        break missingId;
      }

      id = R.id.record_thunder_05;
      ImageView recordThunder05 = rootView.findViewById(id);
      if (recordThunder05 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. The five ImageViews share a type,
      // so swapping two would compile yet bind the wrong views.
      return new FragmentRecordBinding((LinearLayout) rootView, recordBanner, recordCalender,
          recordGone, recordGoneTv, recordLove, recordLoveTv, recordMonthTv, recordThunder01,
          recordThunder02, recordThunder03, recordThunder04, recordThunder05);
    }
    // Reached only via a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
