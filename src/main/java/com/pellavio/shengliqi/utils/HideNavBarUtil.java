package com.pellavio.shengliqi.utils;

import android.view.View;

public class HideNavBarUtil {

    /**
     * Hides the navigation bar; it comes back on a swipe from the edge and hides again by itself.
     */
    public static void hideBottomUIMenu(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
