/*
 * Robolectric tests of the home tab. Each test sets up a cycle from period, duration, last start
 * and birth date through TestSupport, opens MainActivity and reads the countdown, the chance text
 * and the data behind the bar and line charts. Other checks read the bardata JSON and sPeriodBean
 * to show that the cycles passed since the last start are saved as bars and that the last start
 * moves forward by whole periods.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.bean.DateBean;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static View home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    private static String yearsAgo(int years) {
        // Goes back years*365 + 30 days; the 30 spare days outweigh the leap days, so the age
        // comes out as exactly the given number of years (31 gives 11345 days back).
        return day(-years * 365 - 30, "yyyy/MM/dd");
    }

    @Test
    public void homeShowsCountdownChanceAndCharts() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), yearsAgo(31));
        View home = home();
        // The last start was 10 days ago in a 28-day cycle, which leaves 28 - 10 = 18 days, and
        // the predicted start is 18 days from now.
        assertEquals("距大姨妈还有18天", text(home, R.id.home_countdown));
        assertEquals("预计经期开始日" + day(18, "MM月dd日"), text(home, R.id.home_date));
        assertEquals("怀孕几率是22.2%", text(home, R.id.home_percent_tv));

        BarData bars = ((BarChart) home.findViewById(R.id.home_barChart)).getData();
        // No past cycle is saved yet, so the first set is empty; the second set's bar is the
        // 28-day period and the third's the 10 days since the last start.
        assertEquals(0, bars.getDataSets().get(0).getEntries().size());
        assertEquals(28f, bars.getDataSets().get(1).getEntries().get(0).getY(), 0);
        assertEquals(10f, bars.getDataSets().get(2).getEntries().get(0).getY(), 0);
        LineChart line = home.findViewById(R.id.home_lineChart);
        assertEquals(4, line.getData().getDataSets().get(0).getEntries().size());
        assertEquals(4, line.getData().getDataSets().get(1).getEntries().size());

        assertEquals(View.VISIBLE, home.findViewById(R.id.home_barChart).getVisibility());
        // The percent and regular tabs swap which chart is shown; the hidden bar chart is
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        click(home.findViewById(R.id.home_tv_percent));
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.home_barChart).getVisibility());
        click(home.findViewById(R.id.home_tv_regular));
        assertEquals(View.INVISIBLE, line.getVisibility());
    }

    @Test
    public void pastCyclesAreSavedAndLastMovesOn() {
        // With the last start 60 days ago and a 28-day period, two whole cycles (56 days) have
        // passed. Two bars are saved, the first dated 32 days ago (60 - 28) and each 28 days long,
        // and the last start moves to 4 days ago (60 - 56).
        TestSupport.restartWithPeriod(28, 5, day(-60, "yyyy/MM/dd"), yearsAgo(26));
        DateBean[] saved = new Gson().fromJson(SharedPreferencesUtils.getString(app(), "bardata", ""), DateBean[].class);
        assertEquals(2, saved.length);
        assertEquals(day(-32, "MM-dd"), saved[0].getDate());
        assertEquals(28, saved[1].getDays());
        assertEquals(day(-4, "yyyy/MM/dd"), MyApplication.sPeriodBean.getLast());
        View home = home();
        // From the new last start 4 days ago, 28 - 4 = 24 days remain and the elapsed bar reads 4.
        assertEquals("距大姨妈还有24天", text(home, R.id.home_countdown));
        BarData bars = ((BarChart) home.findViewById(R.id.home_barChart)).getData();
        assertEquals(2, bars.getDataSets().get(0).getEntries().size());
        assertEquals(4f, bars.getDataSets().get(2).getEntries().get(0).getY(), 0);
    }

    @Test
    public void lastMovesByWholePeriodsAfterAYearAway() {
        // 400 days are 14 whole 28-day periods (392) plus 8, so 14 bars are saved and the last
        // start lands 8 days ago.
        TestSupport.restartWithPeriod(28, 5, day(-400, "yyyy/MM/dd"), yearsAgo(26));
        DateBean[] saved = new Gson().fromJson(SharedPreferencesUtils.getString(app(), "bardata", ""), DateBean[].class);
        assertEquals(14, saved.length);
        assertEquals(day(-8, "yyyy/MM/dd"), MyApplication.sPeriodBean.getLast());
    }

    /** Today's chance for a cycle position, by age group. */
    @Test
    public void chanceFollowsCyclePositionAndAge() {
        Object[][] cases = {
                // period, duration, days since last, age, expected chance
                {28, 5, 2, 31, "2.9%"},   // in the period
                {30, 5, 7, 22, "9.0%"},   // long gap, before the fertile window: filler 14 + 2
                {30, 5, 20, 37, "29.9%"}, // long gap, fertile window index 10
                {30, 5, 27, 42, "1.3%"},  // long gap, after the window: filler counts down to 7
                {20, 8, 10, 47, "3.5%"},  // short gap: fertile index 10 - 8 + 3
        };
        // Each row sets up its own cycle and birth date before a new home screen is built.
        for (Object[] c : cases) {
            TestSupport.restartWithPeriod((int) c[0], (int) c[1], day(-(int) c[2], "yyyy/MM/dd"), yearsAgo((int) c[3]));
            // The message prints the whole row, so a failing case can be told apart from the
            // others.
            assertEquals(java.util.Arrays.toString(c), "怀孕几率是" + c[4], text(home(), R.id.home_percent_tv));
        }
    }
}
