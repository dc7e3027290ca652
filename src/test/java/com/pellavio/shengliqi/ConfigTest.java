package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.activity.SplashActivity;
import com.pellavio.shengliqi.fragment.CareFragment;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;

import configserver.SwitchServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private SwitchServer server;
    private final String defaultAddress = System.getProperty("switch.server");

    @After
    public void stopServer() {
        server.stop();
        System.setProperty("switch.server", defaultAddress);
    }

    /** Starts the switch server with these switches and restarts the app against it. */
    private void startAppWithSwitches(String ad, String check) throws Exception {
        Map<String, String> switches = new HashMap<>();
        switches.put("dym/12.3.0/huawei", ad);
        switches.put("dym/12.3.0/huawei/check_001", check);
        server = new SwitchServer(0, switches);
        System.setProperty("switch.server", server.address());
        MyApplication.sIsOpen = !"1".equals(ad);
        MyApplication.sNormal = !"1".equals(check);
        app().onCreate();
        long end = System.currentTimeMillis() + 10_000;
        while ((MyApplication.sIsOpen != "1".equals(ad) || MyApplication.sNormal != "1".equals(check))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void switchesOffHideAdsAndSkipTheSetup() throws Exception {
        startAppWithSwitches("0", "0");
        assertFalse(MyApplication.sIsOpen);
        assertFalse(MyApplication.sNormal);

        SharedPreferencesUtils.saveBoolean(app(), "agree", true);
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(28, MyApplication.sPeriodBean.getPeriod());
        assertEquals(5, MyApplication.sPeriodBean.getDuration());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_record));
        View record = main.getSupportFragmentManager().findFragmentByTag("record").getView();
        assertEquals(View.GONE, record.findViewById(R.id.record_banner).getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CareFragment()).commitNow();
        ListView list = host.findViewById(R.id.care_lv);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void switchesOnComeFromTheServer() throws Exception {
        startAppWithSwitches("1", "1");
        assertTrue(MyApplication.sIsOpen);
        assertTrue(MyApplication.sNormal);
    }
}
