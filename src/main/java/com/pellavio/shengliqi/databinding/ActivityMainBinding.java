/*
 * View binding for the main screen, a RelativeLayout holding a frame container and a radio group
 * with four radio buttons named care, home, mine and record. inflate builds activity_main and
 * hands the root to bind, which resolves all six views by ID and throws NullPointerException
 * naming the first missing one. Callers use the public fields instead of their own findViewById
 * calls.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton mainCare;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RadioButton mainHome;

  @NonNull
  public final RadioButton mainMine;

  @NonNull
  public final RadioButton mainRecord;

  @NonNull
  public final RadioGroup mainRg;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton mainCare,
      @NonNull FrameLayout mainContainer, @NonNull RadioButton mainHome,
      @NonNull RadioButton mainMine, @NonNull RadioButton mainRecord, @NonNull RadioGroup mainRg) {
    this.rootView = rootView;
    this.mainCare = mainCare;
    this.mainContainer = mainContainer;
    this.mainHome = mainHome;
    this.mainMine = mainMine;
    this.mainRecord = mainRecord;
    this.mainRg = mainRg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout params from it, while
    // attachment is left to the addView below; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run care, container, home, mine, record, rg; when several views are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.main_care;
      RadioButton mainCare = rootView.findViewById(id);
      if (mainCare == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_home;
      RadioButton mainHome = rootView.findViewById(id);
      if (mainHome == null) {
        break missingId;
      }

      id = R.id.main_mine;
      RadioButton mainMine = rootView.findViewById(id);
      if (mainMine == null) {
        break missingId;
      }

      id = R.id.main_record;
      RadioButton mainRecord = rootView.findViewById(id);
      if (mainRecord == null) {
        break missingId;
      }

      id = R.id.main_rg;
      RadioGroup mainRg = rootView.findViewById(id);
      if (mainRg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null; the root cast requires a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, mainCare, mainContainer, mainHome,
          mainMine, mainRecord, mainRg);
    }
    // Runs only after a break and names the ID recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
