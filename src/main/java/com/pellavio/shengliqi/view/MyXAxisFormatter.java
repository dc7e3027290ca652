/*
 * Chart x-axis formatter that labels each axis value with the string at that index in the supplied
 * list.
 */
package com.pellavio.shengliqi.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class MyXAxisFormatter extends ValueFormatter {
    private ArrayList<String> dayList = new ArrayList<>();

    public MyXAxisFormatter(ArrayList<String> list) {
        dayList = list;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The float is truncated, so 2.7 reads index 2; values must stay within 0 to size - 1.
        return dayList.get((int) value);
    }
}
