/*
 * Converts dp to whole pixels with the system display density, rounded to the nearest: 10 dp at
 * density 2.75 gives 27.5, which rounds to 28 px.
 */
package com.pellavio.shengliqi.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
