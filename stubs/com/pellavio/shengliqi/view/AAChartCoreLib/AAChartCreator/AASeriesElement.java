/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String name;
    public Boolean colorByPoint;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement colorByPoint(Boolean colorByPoint) {
        this.colorByPoint = colorByPoint;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
