/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel;

public class AALegend {
    public Boolean enabled;
    public String align;
    public String layout;
    public String verticalAlign;

    public AALegend enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AALegend align(String align) {
        this.align = align;
        return this;
    }

    public AALegend layout(String layout) {
        this.layout = layout;
        return this;
    }

    public AALegend verticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
        return this;
    }
}
