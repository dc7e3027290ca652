/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator;

import com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        options.chartType = model.chartType;
        options.categories = model.categories;
        options.colors = model.colorsTheme;
        options.series = model.series;
        options.legend.enabled(true);
        return options;
    }
}
