/*
 * A WebView subclass with only the XML inflation constructor; it adds no behaviour of its own.
 */
package com.pellavio.shengliqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
