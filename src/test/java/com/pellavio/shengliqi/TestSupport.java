package com.pellavio.shengliqi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pellavio.shengliqi.bean.PeriodBean;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Shared steps of the Robolectric tests. */
public final class TestSupport {

    private TestSupport() {
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The date `days` days from today (negative: in the past) in the given pattern. */
    public static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Stores a cycle as the period screen does, then starts the app again so it reads it. */
    public static void restartWithPeriod(int period, int duration, String last, String birth) {
        PeriodBean bean = new PeriodBean();
        bean.setPeriod(period);
        bean.setDuration(duration);
        bean.setLast(last);
        bean.setBirth(birth);
        bean.setFirstUse(day(0, "yyyy/MM/dd"));
        SharedPreferencesUtils.saveString(app(), "periodBean", new Gson().toJson(bean));
        app().onCreate();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also when it was shown with its own view (ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : text(toast.getView(), android.R.id.message);
    }
}
