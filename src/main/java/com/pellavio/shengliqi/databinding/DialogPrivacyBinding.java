/*
 * Gives typed access to the three TextViews of the dialog_privacy layout under its LinearLayout
 * root. The inflate overloads create the tree and defer to bind. bind resolves privacy_agree,
 * privacy_disagree and privacy_text in that order and throws, naming the first one that is absent.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyAgree;

  @NonNull
  public final TextView privacyDisagree;

  @NonNull
  public final TextView privacyText;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyAgree,
      @NonNull TextView privacyDisagree, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.privacyAgree = privacyAgree;
    this.privacyDisagree = privacyDisagree;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so the parent still
    // supplies layout parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.privacy_agree;
      // findViewById searches rootView and its descendants. Assigning to TextView throws
      // ClassCastException if the view with this ID is of another type.
      TextView privacyAgree = rootView.findViewById(id);
      if (privacyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_disagree;
      TextView privacyDisagree = rootView.findViewById(id);
      if (privacyDisagree == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast to hold.
      return new DialogPrivacyBinding((LinearLayout) rootView, privacyAgree, privacyDisagree,
          privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
