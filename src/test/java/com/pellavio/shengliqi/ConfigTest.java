package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pellavio.shengliqi.activity.MainActivity;

import configserver.SwitchServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private SwitchServer server;
    private final String defaultAddress = System.getProperty("switch.server");

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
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
    public void switchesOffComeFromTheServerAndHideAds() throws Exception {
        TestSupport.restartWithPeriod(28, 5, TestSupport.day(-10, "yyyy/MM/dd"), "1990/01/01");
        startAppWithSwitches("0", "0");
        assertFalse(MyApplication.sIsOpen);
        assertFalse(MyApplication.sNormal);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_record));
        View record = main.getSupportFragmentManager().findFragmentByTag("record").getView();
        assertEquals(View.GONE, record.findViewById(R.id.record_banner).getVisibility());
    }

    @Test
    public void failedCallsKeepTheDefaults() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        awaitFailures(2); // the start's own calls: no server at the build's address either
        System.setProperty("switch.server", "http://127.0.0.1:" + closedPort);
        MyApplication.sIsOpen = true;
        MyApplication.sNormal = true;
        app().onCreate();
        awaitFailures(4);
        assertEquals(4, failures());
        assertTrue(MyApplication.sIsOpen);
        assertTrue(MyApplication.sNormal);
    }

    private static void awaitFailures(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (failures() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static long failures() {
        return ShadowLog.getLogsForTag("OKHTTP").stream().filter(log -> log.msg.equals("获取审核开关失败")).count();
    }
}
