/*
 * Stand-in for AAChartCore (a chart renderer that the app carried as vendored source, not part of
 * this repository): keeps the chart model and options it is given.
 */
package com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAChartView extends View {
    private AAOptions options;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(model));
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        invalidate();
    }

    public AAOptions getOptions() {
        return options;
    }
}
