/*
 * Robolectric tests of MainActivity. Tab clicks show one of four tagged fragments and keep the
 * others, and recreating the activity leaves one fragment per tab in the container. The back key
 * opens an exit dialog whose buttons either cancel or finish the activity. The two-permission
 * request is answered through onRequestPermissionsResult, and the denial time stored in
 * PersonSetting row 1 decides whether a new activity asks again: -1 after a grant, the moment of
 * denial after a denial, and a new request once more than three days have passed.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.bean.PersonSetting;
import com.pellavio.shengliqi.fragment.DrinkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The permissions the activity is expected to request, in this order; answer checks that the
     * request matches this array exactly.
     */
    private static final String[] ASKED = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void cycleSet() {
        // Each test starts with a 28-day cycle whose last start was 10 days ago.
        TestSupport.restartWithPeriod(28, 5, day(-10, "yyyy/MM/dd"), "1990/01/01");
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void answer(MainActivity main, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        // Sends the same result for both permissions back to the activity, as the system does
        // after the permission dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    private static void setDeniedTime(long time) {
        PersonSetting setting = LitePal.find(PersonSetting.class, 1);
        setting.setOnDeniedTime(time);
        setting.save();
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity main = main();
        int[] tabs = {R.id.main_record, R.id.main_care, R.id.main_mine, R.id.main_home};
        String[] tags = {"record", "care", "mine", "home"};
        View recordView = main.getSupportFragmentManager().findFragmentByTag("record").getView();
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            for (String tag : tags) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
                // Only the fragment of the clicked tab is visible; the message names the tag that
                // failed.
                assertEquals(tag, tag.equals(tags[i]), fragment.isVisible());
            }
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("care") instanceof DrinkFragment);
        // The record fragment still has the same view after every tab has been shown, so tabs are
        // hidden and shown rather than replaced.
        assertTrue(recordView == main.getSupportFragmentManager().findFragmentByTag("record").getView());
    }

    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.main_mine));
        // Recreating after switching to mine checks that restored fragments are reused; more than
        // 4 in the container would mean new ones were added on top.
        MainActivity main = controller.recreate().get();
        // Lets pending fragment transactions from the recreate finish before the fragments are
        // counted.
        TestSupport.idle();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_container) {
                tabs.add(fragment);
            }
        }
        assertEquals(4, tabs.size());
        click(main.findViewById(R.id.main_record));
        for (Fragment fragment : tabs) {
            assertEquals(fragment.getTag(), "record".equals(fragment.getTag()), fragment.isVisible());
        }
    }

    @Test
    public void backAsksBeforeClosingAndOtherKeysPassOn() {
        MainActivity main = main();
        // Keys other than back return false, which leaves them to the system.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        click(exit.getDialog().findViewById(R.id.exit_cancel));
        assertFalse(main.isFinishing());
        // Cancel removes the dialog fragment and does not finish the activity.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("exit"));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle();
        exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        click(exit.getDialog().findViewById(R.id.exit_confirm));
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantedPermissionsAreNeverAskedAgain() {
        MainActivity main = main();
        answer(main, PackageManager.PERMISSION_GRANTED);
        // A grant stores -1 as the denial time, and a newly built activity requests nothing.
        assertEquals(-1L, LitePal.find(PersonSetting.class, 1).getOnDeniedTime());
        assertNull(shadowOf(main()).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionsAreAskedAgainAfterThreeDays() {
        long before = System.currentTimeMillis();
        answer(main(), PackageManager.PERMISSION_DENIED);
        long denied = LitePal.find(PersonSetting.class, 1).getOnDeniedTime();
        // A denial stores the current time, and a new activity built straight after does not ask
        // again.
        assertTrue(denied >= before && denied <= System.currentTimeMillis());
        assertNull(shadowOf(main()).getLastRequestedPermission());

        // One minute short of three days, a new activity still does not ask; one minute past three
        // days it asks, and answer checks which permissions it requested.
        setDeniedTime(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000 + 60_000);
        assertNull(shadowOf(main()).getLastRequestedPermission());
        setDeniedTime(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000 - 60_000);
        answer(main(), PackageManager.PERMISSION_DENIED);
    }
}
