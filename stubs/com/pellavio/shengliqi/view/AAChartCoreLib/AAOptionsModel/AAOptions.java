/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel;

import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AASeriesElement;

public class AAOptions {
    public String chartType;
    public String[] categories;
    public Object[] colors;
    public AASeriesElement[] series;
    public AALegend legend = new AALegend();
}
