/*
 * Robolectric tests for the switch fetch at app start. A local SwitchServer serves the switch
 * keys, and the switch.server system property points the app at it before the application's
 * onCreate runs; the test then polls until MyApplication's static flags or the count of logged
 * failures change. In one test the switches answer 0, and the test expects both flags off and the
 * record tab's banner hidden. In the other the app calls a closed port, and the test expects the
 * flags to keep the true values set beforehand.
 */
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private SwitchServer server;
    /**
     * The build's address is saved here and put back after each test, so later tests do not aim at
     * a stopped server.
     */
    private final String defaultAddress = System.getProperty("switch.server");

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.setProperty("switch.server", defaultAddress);
    }

    @Test
    public void switchesOffComeFromTheServerAndHideAds() throws Exception {
        TestSupport.restartWithPeriod(28, 5, TestSupport.day(-10, "yyyy/MM/dd"), "1990/01/01");
        Map<String, String> switches = new HashMap<>();
        switches.put("dym/12.3.0/huawei", "0");
        switches.put("dym/12.3.0/huawei/check_001", "0");
        server = new SwitchServer(0, switches);
        System.setProperty("switch.server", server.address());
        // Both flags are set to true first, so the asserts show that the server's answer changed
        // them.
        MyApplication.sIsOpen = true;
        MyApplication.sNormal = true;
        app().onCreate();
        // onCreate fetches in the background, so the test polls for the flags before asserting.
        await(() -> !MyApplication.sIsOpen && !MyApplication.sNormal);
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
        // Binding port 0 and then closing the socket gives a local port where nothing listens, so
        // calls to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // the start's own calls fail first: no server answers at the build's address either
        await(() -> failures() >= 2);
        System.setProperty("switch.server", "http://127.0.0.1:" + closedPort);
        MyApplication.sIsOpen = true;
        MyApplication.sNormal = true;
        app().onCreate();
        // This onCreate adds two more failures; asserting exactly 4 also shows that no further
        // call was made.
        await(() -> failures() >= 4);
        assertEquals(4, failures());
        assertTrue(MyApplication.sIsOpen);
        assertTrue(MyApplication.sNormal);
    }

    /** Waits up to 10 s for the app's background calls to get this far. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // When the 10 s run out the loop simply returns, and the asserts that follow report what
        // was not reached.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static long failures() {
        // Counts failure lines logged under the OKHTTP tag; the message must equal the app's log
        // text exactly.
        return ShadowLog.getLogsForTag("OKHTTP").stream().filter(log -> log.msg.equals("获取审核开关失败")).count();
    }
}
