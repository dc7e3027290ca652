/*
 * Chart value formatter that appends a percent sign to the float's default text, so 40 shows as
 * 40.0%.
 */
package com.pellavio.shengliqi.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return value + "%";
    }
}
