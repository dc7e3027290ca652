/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): a chart
 * renderer, so a plain stand-in that keeps the data and settings the app hands it.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private boolean needLastDash;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Draws the last bar of this set with a dashed outline (the cycle still under way).
     */
    public void setmNeedLastDash(boolean needLastDash) {
        this.needLastDash = needLastDash;
    }
}
