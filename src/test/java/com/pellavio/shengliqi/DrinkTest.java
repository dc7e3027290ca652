/*
 * Robolectric tests of the drink tab. Each test sets up a cycle, builds MainActivity, opens the
 * care tab and works the drink and target pickers, then checks the tab's text, the wave gauge and
 * the DrinkRecord row LitePal holds for today. ShadowTimeUtils fixes only the HH:mm clock that the
 * tab uses for its next reminder; other patterns format the real time, so the days stored in
 * records still match today. Streak tests save yesterday's row first, so the expected streak can
 * build on it.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.cyrara.widget.scrollpicker.ScrollPickerView;

import com.blankj.utilcode.util.TimeUtils;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.bean.DrinkRecord;
import com.pellavio.shengliqi.bean.PersonSetting;
import com.pellavio.shengliqi.view.WaveProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrinkTest.ShadowTimeUtils.class)
public class DrinkTest {

    /** Lets a test choose the clock's minute (HH:mm); dates stay real. */
    @Implements(value = TimeUtils.class, isInAndroidSdk = false)
    public static class ShadowTimeUtils {
        /**
         * Static, so drinkTab can set it before the tab is built and a test can move it on
         * afterwards. It keeps its last value between tests, so each test sets it through
         * drinkTab.
         */
        static String minute = "09:30";

        @Implementation
        public static String millis2String(long millis, String pattern) {
            // Only the exact HH:mm pattern is faked; any other pattern formats the real millis
            // with SimpleDateFormat.
            return pattern.equals("HH:mm") ? minute : new SimpleDateFormat(pattern).format(millis);
        }
    }

    private MainActivity main;

    private View drinkTab(String minute) {
        ShadowTimeUtils.minute = minute;
        // Sets up a 28-day, 5-day cycle that began 10 days ago, before the activity is built, so
        // every drink test starts from the same cycle.
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_care));
        return main.getSupportFragmentManager().findFragmentByTag("care").getView();
    }

    private static View pick(int position) {
        // Finds the picker in the latest dialog and returns that dialog's root view, so the caller
        // can reach the confirm button in it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.scroll_drink).getRootView();
        ScrollPickerView picker = dialog.findViewById(R.id.scroll_drink);
        // Clicking item n selects the picker's start value plus n*100; the drink picker starts at
        // 100, so position 9 is 1000 ml.
        picker.performItemClick(picker, position, position);
        return dialog;
    }

    private static DrinkRecord record(String day, int ml, int target, boolean met, int streak) {
        DrinkRecord r = new DrinkRecord();
        r.setDay(day);
        r.setMl(ml);
        r.setTodayTarget(target);
        r.setGet(met);
        r.setContinueDays(streak);
        // Saved through LitePal, so the tab finds the row when it loads.
        r.save();
        return r;
    }

    private static DrinkRecord today() {
        // Matches today's yyyy-MM-dd day; the size assert also shows that repeated drinks update
        // one row rather than adding more.
        List<DrinkRecord> rows = LitePal.where("day like ?", day(0, "yyyy-MM-dd")).find(DrinkRecord.class);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private View drink(View tab, int position) {
        click(tab.findViewById(R.id.btn_drink));
        View dialog = pick(position);
        click(dialog.findViewById(R.id.btn_adddrink));
        return dialog;
    }

    @Test
    public void freshTabShowsTargetIntakeAndNextReminder() {
        View tab = drinkTab("09:30");
        assertEquals("2000ml", text(tab, R.id.tv_target));
        assertEquals("0ml", text(tab, R.id.tv_drinked));
        assertEquals(0, ((WaveProgressView) tab.findViewById(R.id.wave_progress)).getProgress());
        // At 09:30 the next reminder is 10:00, and at 22:30 it also shows 10:00, wrapping to the
        // first reminder.
        assertEquals("10:00", text(tab, R.id.tv_next_time));
        assertEquals("10:00", text(drinkTab("22:30"), R.id.tv_next_time));
    }

    @Test
    public void drinksAddUpAndMeetTheTarget() {
        View tab = drinkTab("09:30");
        click(tab.findViewById(R.id.btn_drink));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("此次喝水量", text(dialog.getWindow().getDecorView(), R.id.tv_drink_title));
        assertEquals("确认喝水", text(dialog.getWindow().getDecorView(), R.id.btn_adddrink));
        // Position 9 is 1000 ml, half of the 2000 ml target, so the gauge reads 50 and the day is
        // not met yet.
        pick(9);
        click(dialog.findViewById(R.id.btn_adddrink));
        assertFalse(dialog.isShowing());
        assertEquals("1000ml", text(tab, R.id.tv_drinked));
        assertEquals(50, ((WaveProgressView) tab.findViewById(R.id.wave_progress)).getProgress());
        assertEquals(1000, today().getMl());
        assertFalse(today().isGet());
        // The streak stays 0 until the target is reached.
        assertEquals(0, today().getContinueDays());

        // A second 1000 ml makes 2000, so the day is met and, with no record for yesterday, the
        // streak becomes 1.
        drink(tab, 9);
        assertEquals("2000ml", text(tab, R.id.tv_drinked));
        assertEquals(100, ((WaveProgressView) tab.findViewById(R.id.wave_progress)).getProgress());
        assertTrue(today().isGet());
        assertEquals(1, today().getContinueDays());
    }

    @Test
    public void streakFollowsYesterday() {
        // Yesterday was met with a streak of 3. Today's first 1000 ml leaves the 2000 target
        // unmet, yet the row already carries 3; meeting the target raises it to 4.
        record(day(-1, "yyyy-MM-dd"), 2500, 2000, true, 3);
        View tab = drinkTab("09:30");
        drink(tab, 9);
        assertEquals(3, today().getContinueDays());
        drink(tab, 9);
        assertTrue(today().isGet());
        assertEquals(4, today().getContinueDays());
    }

    @Test
    public void metFirstDrinkAfterAnUnmetYesterdayStartsAtOne() {
        // Yesterday is unmet and the target is lowered to 1000 ml, so a single 1000 ml drink meets
        // it and the streak starts again at 1 instead of building on yesterday.
        record(day(-1, "yyyy-MM-dd"), 500, 1000, false, 0);
        PersonSetting setting = LitePal.find(PersonSetting.class, 1);
        setting.setDrinkTarget(1000);
        setting.save();
        View tab = drinkTab("09:30");
        drink(tab, 9);
        assertEquals(1, today().getContinueDays());
        assertTrue(today().isGet());
    }

    @Test
    public void targetChangeUpdatesTodaysMetFlag() {
        View tab = drinkTab("09:30");
        drink(tab, 9);
        drink(tab, 9);
        assertTrue(today().isGet());

        click(tab.findViewById(R.id.rl_choose_target));
        ScrollPickerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.scroll_drink);
        // The target picker starts at 1200 in 100 ml steps, so the 2000 target is position 8 and
        // position 10 is 2200.
        assertEquals(8, picker.getSelectedPosition());
        View dialog = pick(10);
        click(dialog.findViewById(R.id.btn_adddrink));
        assertEquals("2200ml", text(tab, R.id.tv_target));
        assertEquals(2200, LitePal.find(PersonSetting.class, 1).getDrinkTarget());
        // 2000 of 2200 ml is 90.9%, cut down to 90.
        assertEquals(90, ((WaveProgressView) tab.findViewById(R.id.wave_progress)).getProgress());
        // Raising the target above today's intake clears the met flag and the streak, and stores
        // the new target on today's row.
        assertFalse(today().isGet());
        assertEquals(0, today().getContinueDays());
        assertEquals(2200, today().getTodayTarget());

        click(tab.findViewById(R.id.rl_choose_target));
        // Position 0 sets 1200 ml, below the 2000 ml already drunk, so the day counts as met again
        // with a streak of 1.
        click(pick(0).findViewById(R.id.btn_adddrink));
        assertTrue(today().isGet());
        assertEquals(1, today().getContinueDays());

        click(tab.findViewById(R.id.rl_choose_target));
        Dialog closing = ShadowDialog.getLatestDialog();
        // Closing with the dismiss icon keeps the 1200 ml target that was last confirmed.
        click(closing.findViewById(R.id.iv_dismiss));
        assertFalse(closing.isShowing());
        assertEquals("1200ml", text(tab, R.id.tv_target));
    }

    @Test
    public void reminderMinutePostsANotification() {
        View tab = drinkTab("11:59");
        // At 11:59 the next reminder is 12:00. Moving the faked clock to 12:00 and sending a time
        // tick makes the tab post one notification and move on to 14:00.
        assertEquals("12:00", text(tab, R.id.tv_next_time));
        ShadowTimeUtils.minute = "12:00";
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Runs the queued work, so the tick has been handled before the checks.
        TestSupport.idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("到达预定的喝水时间  12:00", shadowOf(posted.get(0)).getContentText());
        assertEquals("14:00", text(tab, R.id.tv_next_time));
    }

    @Test
    public void tabRefreshesWhenShownAgain() {
        View tab = drinkTab("09:30");
        // The row is written while the tab is already open; switching away and back makes the tab
        // read the 700 ml from the database.
        record(day(0, "yyyy-MM-dd"), 700, 2000, false, 0);
        click(main.findViewById(R.id.main_home));
        click(main.findViewById(R.id.main_care));
        assertEquals("700ml", text(tab, R.id.tv_drinked));
    }

    @Test
    public void timeReceiverGoesWithItsView() {
        drinkTab("09:30");
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment care = manager.findFragmentByTag("care");
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        // The receiver counts show that the tick receiver is unregistered when the view is torn
        // down and registered once again when it is rebuilt.
        manager.beginTransaction().detach(care).commitNow();
        assertEquals(0, shadowOf(app()).getReceiversForIntent(tick).size());
        manager.beginTransaction().attach(care).commitNow();
        assertEquals(1, shadowOf(app()).getReceiversForIntent(tick).size());
    }
}
