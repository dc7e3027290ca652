/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): a chart
 * renderer, so a plain stand-in that keeps the data and settings the app hands it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
