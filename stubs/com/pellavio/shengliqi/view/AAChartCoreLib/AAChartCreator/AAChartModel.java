/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator;

/**
 * Every field starts null here, with no constructor; AAChartCore's model constructor fills in
 * defaults such as the chart type and background colour.
 */
public class AAChartModel {
    public String chartType;
    public String animationType;
    public String title;
    public String backgroundColor;
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public String tooltipValueSuffix;
    public String yAxisTitle;
    public Object[] colorsTheme;
    public Float yAxisGridLineWidth;
    public Float xAxisGridLineWidth;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel animationType(String animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String suffix) {
        this.tooltipValueSuffix = suffix;
        return this;
    }

    public AAChartModel yAxisTitle(String title) {
        this.yAxisTitle = title;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colors) {
        this.colorsTheme = colors;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float width) {
        this.yAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float width) {
        this.xAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
