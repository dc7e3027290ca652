/*
 * View binding for the advice screen. inflate builds the activity_advice layout, and bind looks up
 * its six required child views by ID: two text views, an image button and three edit texts. It
 * returns a binding whose public fields give typed access to them. bind checks the IDs in a fixed
 * order and throws on the first one that is absent, so a layout edit that drops or renames a view
 * fails at bind time.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ActivityAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adviceAgree;

  @NonNull
  public final ImageButton adviceBack;

  @NonNull
  public final EditText adviceContent;

  @NonNull
  public final EditText adviceEmail;

  @NonNull
  public final EditText adviceName;

  @NonNull
  public final TextView mainTitle;

  private ActivityAdviceBinding(@NonNull LinearLayout rootView, @NonNull TextView adviceAgree,
      @NonNull ImageButton adviceBack, @NonNull EditText adviceContent,
      @NonNull EditText adviceEmail, @NonNull EditText adviceName, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.adviceAgree = adviceAgree;
    this.adviceBack = adviceBack;
    this.adviceContent = adviceContent;
    this.adviceEmail = adviceEmail;
    this.adviceName = adviceName;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterward; with attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Labeled block: each null lookup breaks straight to the error path below, with id still
    // holding the failed ID; finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.advice_agree;
      TextView adviceAgree = rootView.findViewById(id);
      if (adviceAgree == null) {
        break missingId;
      }

      id = R.id.advice_back;
      ImageButton adviceBack = rootView.findViewById(id);
      if (adviceBack == null) {
        break missingId;
      }

      id = R.id.advice_content;
      EditText adviceContent = rootView.findViewById(id);
      if (adviceContent == null) {
        break missingId;
      }

      id = R.id.advice_email;
      EditText adviceEmail = rootView.findViewById(id);
      if (adviceEmail == null) {
        break missingId;
      }

      id = R.id.advice_name;
      EditText adviceName = rootView.findViewById(id);
      if (adviceName == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAdviceBinding((LinearLayout) rootView, adviceAgree, adviceBack,
          adviceContent, adviceEmail, adviceName, mainTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing advice_email view is
    // reported by its qualified ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
