/*
 * Drives the record tab of the main activity: the month calendar, the pain and love inputs stored
 * per day, and the switch that marks a period start. The helpers simulate taps and swipes with raw
 * touch events on the MonthCalendar. fills reads each day cell's colour by drawing the calendar
 * into a recording Canvas. Stored data is checked through the "pain" and "periodBean" preferences,
 * and through PeriodUtil's static month and MONTH_LIST, which the tab is expected to recompute for
 * the shown month.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static com.pellavio.shengliqi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.necer.calendar.MonthCalendar;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.bean.PeriodBean;
import com.pellavio.shengliqi.config.Constant;
import com.pellavio.shengliqi.utils.PeriodUtil;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;

import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Builds a new MainActivity on each call. The record fragment is found by its tag after the
     * tab click.
     */
    private static View record() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_record));
        return main.getSupportFragmentManager().findFragmentByTag("record").getView();
    }

    /**
     * The up event comes 50 ms after the down event. An equal x on both gives a tap, and a
     * different x gives a horizontal swipe.
     */
    private static void touch(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Taps the cell of a day of the shown month (Sunday-first grid). */
    private static void tapDay(MonthCalendar calendar, LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so % 7 puts Sunday in column 0. For example, in a
        // month starting on a Wednesday (3), day 10 has index 3 + 9 = 12: row 1, column 5.
        int index = first.getDayOfWeek() % 7 + date.getDayOfMonth() - 1;
        // The number of cells divided by seven, rounded up: an offset of 3 with 31 days gives (3 +
        // 31 + 6) / 7 = 5 rows. The grid is assumed to have exactly this many rows.
        int rows = (first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue() + 6) / 7;
        float w = calendar.getWidth() / 7f;
        float h = calendar.getHeight() / (float) rows;
        // Taps the centre of the cell by using the same x for down and up.
        touch(calendar, (index % 7 + 0.5f) * w, (index % 7 + 0.5f) * w, (index / 7 + 0.5f) * h);
    }

    private static int thunderResId(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void painAndLoveAreStoredForTheSelectedDay() throws Exception {
        // With sIsOpen true the banner container is shown, and it stays empty while no ad has
        // loaded.
        MyApplication.sIsOpen = true;
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        View record = record();
        assertEquals(day(0, "yyyy年MM月"), text(record, R.id.record_month_tv));
        assertEquals("0次", text(record, R.id.record_love_tv));
        assertEquals(View.VISIBLE, record.findViewById(R.id.record_banner).getVisibility());
        assertEquals(0, ((FrameLayout) record.findViewById(R.id.record_banner)).getChildCount());

        // Today is selected by default. Tapping the third thunder fills the icons up to it and
        // leaves the fourth empty.
        click(record.findViewById(R.id.record_thunder_03));
        assertEquals(R.mipmap.record_thunder_fill, thunderResId(record, R.id.record_thunder_03));
        assertEquals(R.mipmap.record_thunder_empty, thunderResId(record, R.id.record_thunder_04));
        // Records are keyed by date in yyyy/MM/dd form inside one JSON object.
        JSONObject pain = new JSONObject(SharedPreferencesUtils.getString(app(), "pain", ""));
        assertEquals(3, pain.getJSONObject(day(0, "yyyy/MM/dd")).getInt("painLevel"));

        click(record.findViewById(R.id.record_love));
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        WheelView wheel = popup.findViewById(R.id.pop_scroll);
        // The wheel index equals the count: index 7 shows 7次.
        assertEquals("7次", wheel.getDisplayedValues()[7]);
        wheel.setCurrentItem(2);
        click(popup.findViewById(R.id.pop_confirm));
        assertEquals("2次", text(record, R.id.record_love_tv));
        pain = new JSONObject(SharedPreferencesUtils.getString(app(), "pain", ""));
        assertEquals(2, pain.getJSONObject(day(0, "yyyy/MM/dd")).getInt("loveTime"));
        // Saving the love count keeps the pain level already stored for the same day.
        assertEquals(3, pain.getJSONObject(day(0, "yyyy/MM/dd")).getInt("painLevel"));

        // another day has no record; coming back shows the stored one
        MonthCalendar calendar = record.findViewById(R.id.record_calender);
        LocalDate today = new LocalDate();
        // Stays inside the shown month: on the 1st, the next day is used instead of the previous
        // one.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        tapDay(calendar, other);
        // The tap must select the day for the reads that follow to refer to it.
        assertEquals(other, calendar.getCurrPagerCheckDateList().get(0));
        assertEquals("0次", text(record, R.id.record_love_tv));
        assertEquals(R.mipmap.record_thunder_empty, thunderResId(record, R.id.record_thunder_01));
        tapDay(calendar, today);
        assertEquals("2次", text(record, R.id.record_love_tv));
        assertEquals(R.mipmap.record_thunder_fill, thunderResId(record, R.id.record_thunder_03));
    }

    @Test
    public void monthsAndThePeriodSwitch() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        View record = record();
        MonthCalendar calendar = record.findViewById(R.id.record_calender);
        Switch gone = record.findViewById(R.id.record_gone);
        assertFalse(gone.isChecked());

        // the calendar paints each day by its type: one colour per type
        List<Integer> fills = fills(calendar);
        // A pairwise check: two days share a fill colour exactly when they share a type code in
        // MONTH_LIST. This needs one filled circle per day, drawn in day order.
        assertEquals(PeriodUtil.MONTH_LIST.size(), fills.size());
        for (int i = 0; i < fills.size(); i++) {
            for (int j = 0; j < fills.size(); j++) {
                assertEquals(PeriodUtil.MONTH_LIST.get(i).equals(PeriodUtil.MONTH_LIST.get(j)), fills.get(i).equals(fills.get(j)));
            }
        }

        // A right-to-left swipe pages to the next month, which selects its 1st and recomputes
        // PeriodUtil for it.
        touch(calendar, calendar.getWidth() * 0.9f, calendar.getWidth() * 0.1f, 10);
        LocalDate next = new LocalDate().plusMonths(1).withDayOfMonth(1);
        assertEquals(next, calendar.getCurrPagerCheckDateList().get(0));
        assertEquals(next.toString("yyyy年MM月"), text(record, R.id.record_month_tv));
        assertEquals(next.getMonthOfYear(), PeriodUtil.month);

        // The next month's 1st is in the future, so the switch refuses and stays off.
        click(gone);
        assertEquals("当前选择的日期超过了今天", toast());
        assertFalse(gone.isChecked());

        // A left-to-right swipe returns to the current month before today is tapped.
        touch(calendar, calendar.getWidth() * 0.1f, calendar.getWidth() * 0.9f, 10);
        tapDay(calendar, new LocalDate());
        click(gone);
        assertTrue(gone.isChecked());
        PeriodBean stored = new Gson().fromJson(SharedPreferencesUtils.getString(app(), "periodBean", ""), PeriodBean.class);
        assertEquals(day(0, "yyyy/MM/dd"), stored.getLast());
        // Marking a start stores today as the last start and sets userHistory.
        assertTrue(SharedPreferencesUtils.getBoolean(app(), "userHistory", false));
        int todayIndex = new LocalDate().getDayOfMonth() - 1;
        assertEquals(PeriodUtil.PERIOD_YUEJING, (int) PeriodUtil.MONTH_LIST.get(todayIndex));

        // Switching off puts today back to PERIOD_ZHENGCHANG.
        click(gone);
        assertFalse(gone.isChecked());
        assertEquals(PeriodUtil.PERIOD_ZHENGCHANG, (int) PeriodUtil.MONTH_LIST.get(todayIndex));
    }

    @Test
    public void periodSwitchInAnEarlierMonthWorksOnThatMonth() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        View record = record();
        MonthCalendar calendar = record.findViewById(R.id.record_calender);
        touch(calendar, calendar.getWidth() * 0.1f, calendar.getWidth() * 0.9f, 10);
        // The 1st of last month, or the 2nd when today is the 1st.
        LocalDate start = new LocalDate().minusMonths(1).withDayOfMonth(new LocalDate().getDayOfMonth() == 1 ? 2 : 1);
        tapDay(calendar, start);
        Switch gone = record.findViewById(R.id.record_gone);

        click(gone);
        // The switch works on the shown month, not the current one.
        assertEquals(start.getMonthOfYear(), PeriodUtil.month);
        assertEquals(PeriodUtil.PERIOD_YUEJING, (int) PeriodUtil.MONTH_LIST.get(start.getDayOfMonth() - 1));
        // The day after the marked start is expected to be PERIOD_YUCE.
        assertEquals(PeriodUtil.PERIOD_YUCE, (int) PeriodUtil.MONTH_LIST.get(start.getDayOfMonth()));

        click(gone);
        // Switching off resets both days.
        assertEquals(PeriodUtil.PERIOD_ZHENGCHANG, (int) PeriodUtil.MONTH_LIST.get(start.getDayOfMonth() - 1));
        assertEquals(PeriodUtil.PERIOD_ZHENGCHANG, (int) PeriodUtil.MONTH_LIST.get(start.getDayOfMonth()));
    }

    @Test
    public void loveLabelsStayOnceWhenTheViewIsMadeAgain() {
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        FragmentManager manager = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        Fragment record = manager.findFragmentByTag("record");
        // Detaching and attaching destroys and rebuilds the fragment's view, so its view setup
        // runs a second time.
        manager.beginTransaction().detach(record).commitNow();
        manager.beginTransaction().attach(record).commitNow();
        click(record.getView().findViewById(R.id.record_love));
        WheelView wheel = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_scroll);
        // The wheel must show each label of Constant.LOVE once, not once per view creation.
        assertEquals(Constant.LOVE.length, wheel.getDisplayedValues().length);
    }

    /** The fill colour of each day cell, as the calendar draws its month through its painter. */
    private static List<Integer> fills(MonthCalendar calendar) {
        List<Integer> colors = new ArrayList<>();
        // Only drawCircle is overridden; other draw calls go to the plain Canvas.
        calendar.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Filled circles with a radius above 4 are taken as day backgrounds; smaller or
                // stroked circles are skipped.
                if (paint.getStyle() == Paint.Style.FILL && radius > 4) {
                    colors.add(paint.getColor());
                }
            }
        });
        return colors;
    }
}
