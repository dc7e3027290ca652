/*
 * Exercises the cycle setup screen in both of its modes. On first start the four fields must be
 * filled in order, and the start button saves and opens the main activity. In edit mode, opened
 * from the mine tab, stored values are shown and the back key saves. pickInWheel and pickDate
 * stand in for the user on the popup wheel and the date dialog. Both read the latest popup or
 * dialog, so they must run right after the click that opens it. Saved results are read back by
 * parsing the "periodBean" preference with Gson.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static com.pellavio.shengliqi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.activity.PeriodSettingActivity;
import com.pellavio.shengliqi.bean.PeriodBean;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PeriodSettingTest {

    /**
     * The text colour the next field is expected to take once the field before it is set.
     */
    private static final int PINK = 0xffe83875;

    /**
     * Asserts that the popup is showing before reading its wheel, so a click that opened no popup
     * fails here rather than on a null view.
     */
    private static WheelView pickInWheel(int index) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WheelView wheel = popup.getContentView().findViewById(R.id.pop_scroll);
        // Only moves the wheel. The caller still clicks pop_confirm to apply the choice.
        wheel.setCurrentItem(index);
        return wheel;
    }

    private static DatePickerDialog pickDate(int year, int month, int dayOfMonth) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so (1993, 4, 1) stands for 1993/05/01.
        dialog.updateDate(year, month, dayOfMonth);
        // Clicking the positive button fires the dialog's date callback with the updated date.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    @Test
    public void firstStartSetsTheCycleInOrderAndOpensMain() {
        Activity activity = Robolectric.buildActivity(PeriodSettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("未选择", text(root, R.id.period_duration_tv));
        // The back arrow is hidden in first-start mode and visible in edit mode (see the last
        // test).
        assertEquals(View.INVISIBLE, root.findViewById(R.id.period_back).getVisibility());

        click(root.findViewById(R.id.period_duration));
        // The duration wheel starts at 2 days with one day per step: index 0 shows 2天 and index 12
        // shows 14天, so index 3 gives 5 days.
        WheelView wheel = pickInWheel(3);
        assertEquals(Arrays.asList("2天", "14天"), Arrays.asList(wheel.getDisplayedValues()[0], wheel.getDisplayedValues()[12]));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_confirm));
        assertEquals("5天", text(root, R.id.period_duration_tv));
        // Setting the duration turns the period field pink, the next field in the order.
        assertEquals(PINK, ((android.widget.TextView) root.findViewById(R.id.period_period_tv)).getCurrentTextColor());

        click(root.findViewById(R.id.period_period));
        // The period wheel starts at 17 days: index 28 shows 45天, so index 11 gives 28 days.
        wheel = pickInWheel(11);
        assertEquals("45天", wheel.getDisplayedValues()[28]);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_confirm));
        assertEquals("28天", text(root, R.id.period_period_tv));

        click(root.findViewById(R.id.period_last));
        DatePickerDialog lastDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(lastDialog.getDatePicker().getMinDate());
        // The earliest allowed last start is 27 days back, one day less than the 28-day period
        // just chosen.
        assertEquals(day(-27, "yyyy/MM/dd"), new java.text.SimpleDateFormat("yyyy/MM/dd").format(min.getTime()));
        Calendar ten = Calendar.getInstance();
        ten.add(Calendar.DATE, -10);
        // Calendar gives a zero-based month, which matches what updateDate expects.
        pickDate(ten.get(Calendar.YEAR), ten.get(Calendar.MONTH), ten.get(Calendar.DAY_OF_MONTH));
        assertEquals(day(-10, "yyyy/MM/dd"), text(root, R.id.period_last_tv));

        click(root.findViewById(R.id.period_birth));
        Calendar birthMin = Calendar.getInstance();
        birthMin.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        // Birth dates are limited to 1950/02/01 and later.
        assertEquals("1950/02/01", new java.text.SimpleDateFormat("yyyy/MM/dd").format(birthMin.getTime()));
        pickDate(1993, 4, 1);
        assertEquals("1993/05/01", text(root, R.id.period_birth_tv));
        // Once the fourth field is set, the start button is expected to use the shape_begin_pink
        // background.
        assertEquals(R.drawable.shape_begin_pink,
                shadowOf(root.findViewById(R.id.period_start).getBackground()).getCreatedFromResId());

        click(root.findViewById(R.id.period_start));
        PeriodBean stored = new Gson().fromJson(SharedPreferencesUtils.getString(app(), "periodBean", ""), PeriodBean.class);
        assertEquals(28, stored.getPeriod());
        assertEquals(5, stored.getDuration());
        assertEquals(day(-10, "yyyy/MM/dd"), stored.getLast());
        assertEquals("1993/05/01", stored.getBirth());
        // The default is true, so this passes only if first start stored userHistory as false.
        assertFalse(SharedPreferencesUtils.getBoolean(app(), "userHistory", true));
        // Saving on first start opens the main activity and finishes the setup screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fieldsMustBeSetInOrder() {
        Activity activity = Robolectric.buildActivity(PeriodSettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // On a fresh screen, each of the three later fields refuses with the same toast because
        // the duration is still unset. The toast shadow is reset each round so that toast() reads
        // this click's message.
        for (int id : new int[]{R.id.period_period, R.id.period_last, R.id.period_birth}) {
            org.robolectric.shadows.ShadowToast.reset();
            click(root.findViewById(id));
            assertEquals("请按顺序设置周期", toast());
        }
        // Refused clicks must open neither a popup nor a dialog.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedFromMineShowsStoredValuesAndSavesOnBack() {
        // Stores a bean first so edit mode has values to show: a 30-day period and a 6-day
        // duration.
        TestSupport.restartWithPeriod(30, 6, day(-3, "yyyy/MM/dd"), "1990/01/01");
        Intent intent = new Intent(app(), PeriodSettingActivity.class).putExtra("isFirstStart", false);
        Activity activity = Robolectric.buildActivity(PeriodSettingActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("6天", text(root, R.id.period_duration_tv));
        assertEquals("30天", text(root, R.id.period_period_tv));
        assertEquals("1990/01/01", text(root, R.id.period_birth_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.period_back).getVisibility());

        click(root.findViewById(R.id.period_duration));
        // Index 2 on the duration wheel is 4 days, because the wheel starts at 2.
        pickInWheel(2);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_confirm));
        // The back key goes straight to onKeyDown, which both saves the edited bean and finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        PeriodBean stored = new Gson().fromJson(SharedPreferencesUtils.getString(app(), "periodBean", ""), PeriodBean.class);
        assertEquals(4, stored.getDuration());
        // The period stays 30, so saving changes only the edited field.
        assertEquals(30, stored.getPeriod());
    }
}
