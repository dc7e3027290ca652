/*
 * Gives typed access to the views of the dialog_exit layout: a LinearLayout root, two TextViews
 * and a FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by ID in a fixed order, then either returns a holder or throws, naming the first ID
 * it could not find.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitCancel;

  @NonNull
  public final TextView exitConfirm;

  @NonNull
  public final FrameLayout exitContainer;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView exitCancel,
      @NonNull TextView exitConfirm, @NonNull FrameLayout exitContainer) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitConfirm = exitConfirm;
    this.exitContainer = exitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters. Attaching is done by
    // hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the failing ID. If exit_confirm is
      // absent, the message names it and exit_container is never searched.
      id = R.id.exit_cancel;
      TextView exitCancel = rootView.findViewById(id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_confirm;
      TextView exitConfirm = rootView.findViewById(id);
      if (exitConfirm == null) {
        break missingId;
      }

      id = R.id.exit_container;
      FrameLayout exitContainer = rootView.findViewById(id);
      if (exitContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogExitBinding((LinearLayout) rootView, exitCancel, exitConfirm,
          exitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
