/*
 * Labels chart x-axis positions from a list of DateBean, shifting each axis value up by one before
 * using it as an index and giving the final entry a fixed label instead of its date.
 */
package com.pellavio.shengliqi.view;

import com.pellavio.shengliqi.bean.DateBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarXAxisFormatter extends ValueFormatter {
    private List<DateBean> dateBeans;

    public BarXAxisFormatter(List<DateBean> dateBeans) {
        this.dateBeans = dateBeans;
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // With 7 beans, value 4 shows bean 5's date, value 5 reaches index 6 and gets the fixed
        // label, and value 6 or more gives an empty label.
        float val = value + 1;
        if (val >= dateBeans.size()) {
            return "";
        }

        if ((int) val == dateBeans.size() - 1) {
            return "今天";
        } else {
            return dateBeans.get((int) val).getDate();
        }
    }
}
