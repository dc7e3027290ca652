/*
 * Holds the RelativeLayout root of R.layout.activity_splash together with four child views found
 * by id. It is built only through bind, which either returns a complete binding or throws naming
 * the first missing id.
 */
package com.pellavio.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.shengliqi.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout splashAdLayout;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashIv;

  /**
   * Holds an ImageView, the type bind uses for this lookup.
   */
  @NonNull
  public final ImageView splashTv;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout splashAdLayout, @NonNull FrameLayout splashContainer,
      @NonNull ImageView splashIv, @NonNull ImageView splashTv) {
    this.rootView = rootView;
    this.splashAdLayout = splashAdLayout;
    this.splashContainer = splashContainer;
    this.splashIv = splashIv;
    this.splashTv = splashTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets fitting layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splash_ad_layout;
      LinearLayout splashAdLayout = rootView.findViewById(id);
      if (splashAdLayout == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.splash_tv;
      ImageView splashTv = rootView.findViewById(id);
      if (splashTv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, splashAdLayout, splashContainer,
          splashIv, splashTv);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
