/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): a chart
 * renderer, so a plain stand-in that keeps the data and settings the app hands it.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
