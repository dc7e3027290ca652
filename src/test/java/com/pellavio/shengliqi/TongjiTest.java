/*
 * Seeds drink records for the current week, opens the statistics screen from the care tab's chart
 * icon, and checks its totals, streak and weekly bar chart. The expected values are computed in
 * the same loop that writes the records. A second test checks that with no record today, the
 * streak shown is yesterday's and today reads 0ml. Both tests depend on the real current weekday.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.activity.TongjiActivity;
import com.pellavio.shengliqi.bean.DrinkRecord;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TongjiTest {

    /**
     * Each record has a fixed target of 2000 ml. The met flag and streak are passed in rather than
     * computed, so the screen must show them as stored.
     */
    private static void record(int daysFromToday, int ml, boolean met, int streak) {
        DrinkRecord r = new DrinkRecord();
        r.setDay(day(daysFromToday, "yyyy-MM-dd"));
        r.setMl(ml);
        r.setTodayTarget(2000);
        r.setGet(met);
        r.setContinueDays(streak);
        r.save();
    }

    @Test
    public void weeklyStatisticsFromTheChartIcon() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        // Monday = 0 .. Sunday = 6
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        Object[] amounts = {0, 0, 0, 0, 0, 0, 0};
        // Days after today keep these preset colors. The loop overwrites each day up to today with
        // blue if met and red if not.
        String[] colors = {"#DA271F", "#DA271F", "#DA271F", "#3E5BFF", "#3E5BFF", "#3E5BFF", "#3E5BFF"};
        int total = 0;
        int met = 0;
        // Days from Monday to today get 1000, 1500, 2000 ml and so on, so the target is first met
        // on Wednesday. Met days carry streak i - 1, which gives 1 on Wednesday and 2 on Thursday.
        // On a Wednesday the screen should show 4500ml for the week, a 1500ml average and a 1-day
        // streak.
        for (int i = 0; i <= weekday; i++) {
            int ml = 1000 + 500 * i;
            boolean get = ml >= 2000;
            record(i - weekday, ml, get, get ? i - 1 : 0);
            amounts[i] = ml;
            colors[i] = get ? "#3E5BFF" : "#DA271F";
            total += ml;
            met += get ? 1 : 0;
        }
        record(-weekday - 1, 2500, true, 9); // last Sunday: met, outside this week

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_care));
        View tab = main.getSupportFragmentManager().findFragmentByTag("care").getView();
        click(tab.findViewById(R.id.iv_tongji));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TongjiActivity.class.getName(), intent.getComponent().getClassName());

        TongjiActivity tongji = Robolectric.buildActivity(TongjiActivity.class, intent).setup().get();
        View root = tongji.getWindow().getDecorView();
        assertEquals((1000 + 500 * weekday) + "ml", text(root, R.id.tv_today_drink));
        assertEquals(total + "ml", text(root, R.id.tv_week_drink));
        assertEquals(total / (weekday + 1) + "ml", text(root, R.id.tv_ml_avg));
        // The expected met count adds one for the record dated last Sunday, outside this week.
        assertEquals((met + 1) + "天", text(root, R.id.tv_dabiao));
        assertEquals((weekday >= 2 ? weekday - 1 : 0) + "天", text(root, R.id.tv_lianxu));

        AAOptions options = ((AAChartView) root.findViewById(R.id.AAChartView)).getOptions();
        assertArrayEquals(new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}, options.categories);
        assertArrayEquals(amounts, options.series[0].data);
        assertArrayEquals(colors, options.colors);
        assertEquals(Boolean.FALSE, options.legend.enabled);

        click(root.findViewById(R.id.iv_back));
        assertTrue(tongji.isFinishing());
    }

    @Test
    public void streakWithoutARecordTodayComesFromYesterday() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        record(-1, 2100, true, 5);
        View root = Robolectric.buildActivity(TongjiActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("5天", text(root, R.id.tv_lianxu));
        assertEquals("0ml", text(root, R.id.tv_today_drink));
    }
}
