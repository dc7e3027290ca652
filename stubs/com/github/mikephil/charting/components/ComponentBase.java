/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): a chart
 * renderer, so a plain stand-in that keeps the data and settings the app hands it.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
