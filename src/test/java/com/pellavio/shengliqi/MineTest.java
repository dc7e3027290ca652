/*
 * Drives the mine tab of the main activity. It seeds a stored cycle, switches to the tab, checks
 * the two day counters, then taps each entry and reads the intent that entry starts.
 * getNextStartedActivity takes intents off a queue in order, so each click must be followed by its
 * own read before the next click.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static com.pellavio.shengliqi.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellavio.shengliqi.activity.AdviceActivity;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.activity.PeriodSettingActivity;
import com.pellavio.shengliqi.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineShowsDaysAndOpensItsPages() {
        // The last start was ten days ago and the period is 28 days, which gives the expected 18
        // days to the next start (28 - 10).
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
        // A first use 400 days back is expected to show as one whole year.
        MyApplication.sPeriodBean.setFirstUse(day(-400, "yyyy/MM/dd"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_mine));
        // The fragment is found by the tag "mine" that the tab click is expected to add it under.
        // Its view holds the rows tapped below.
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        assertEquals("已被关怀1年", text(mine, R.id.mine_duration));
        assertEquals("距大姨妈还有18天", text(mine, R.id.mine_next));

        click(mine.findViewById(R.id.mine_period_setting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PeriodSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The default is true, so this passes only when the activity puts the extra as false.
        assertFalse(intent.getBooleanExtra("isFirstStart", true));

        // The feedback row opens the feedback activity with no extras checked.
        click(mine.findViewById(R.id.mine_user_feedback));
        assertEquals(AdviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(mine.findViewById(R.id.mine_privacy));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        assertEquals("http://www.vendor.example/dymRemind/privacyPolicy/huawei.html", intent.getStringExtra("url"));

        // The user agreement row reuses the web page activity with its own title and url extras.
        click(mine.findViewById(R.id.mine_user));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals("用户协议", intent.getStringExtra("title"));
        assertEquals("http://www.vendor.example/dymRemind/userService/huawei.html", intent.getStringExtra("url"));
    }
}
