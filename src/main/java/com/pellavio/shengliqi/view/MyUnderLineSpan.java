/*
 * Text span that underlines text in the colour given to its constructor.
 */
package com.pellavio.shengliqi.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

public class MyUnderLineSpan extends CharacterStyle implements UpdateAppearance {
    private int mColor;

    public MyUnderLineSpan(int color) {
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // Colored underline via hidden API; falls back to a plain underline
            Method method = TextPaint.class.getMethod("setUnderlineText",
                    Integer.TYPE, Float.TYPE);
            // Passes the colour int and a thickness of 1f to the two-argument method; if the
            // lookup or the call throws, the catch draws a default underline without the colour.
            method.invoke(ds, mColor, 1f);
        } catch (Exception e) {
            ds.setUnderlineText(true);
        }
    }

}
