/*
 * Follows the splash screen from first launch: the consent dialog with its two policy links,
 * disagreeing, agreeing, and the routing on later launches. Agreeing stores "agree" and starts the
 * analytics and ad SDKs. With no splash ad shown, the screen then moves straight on, and it does
 * so too when the ad SDK fails to start, which ShadowFailingAdSdk forces. Routing after consent
 * depends on the static switches sIsOpen and sNormal and on whether a cycle is stored.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pellavio.shengliqi.activity.MainActivity;
import com.pellavio.shengliqi.activity.PeriodSettingActivity;
import com.pellavio.shengliqi.activity.SplashActivity;
import com.pellavio.shengliqi.activity.WebviewActivity;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void switchesOn() {
        // Every test starts with both switches on; routingAfterConsent changes them itself.
        MyApplication.sIsOpen = true;
        MyApplication.sNormal = true;
    }

    private static View privacyDialog(FragmentActivity splash) {
        // The dialog is a DialogFragment added under the tag privacyDialog. Its views live in the
        // dialog's window, not the activity's.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyDialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static Intent launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper four seconds so that delayed navigation has run before the next
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void consentLinksOpenTheChannelPages() {
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = privacyDialog(splash).findViewById(R.id.privacy_text);
        Spanned content = (Spanned) text.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        // The spans are in text order: the first link is 《隐私政策》 and the second is the user
        // agreement.
        assertEquals("《隐私政策》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        // onClick is called directly instead of locating the span by touch.
        links[0].onClick(text);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals("http://www.vendor.example/dymRemind/privacyPolicy/huawei.html", page.getStringExtra("url"));
        links[1].onClick(text);
        page = shadowOf(splash).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals("http://www.vendor.example/dymRemind/userService/huawei.html", page.getStringExtra("url"));
    }

    @Test
    public void disagreeClosesWithoutStartingTheSdks() {
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(privacyDialog(splash).findViewById(R.id.privacy_disagree));
        assertTrue(splash.isFinishing());
        // When the user disagrees, neither SDK is started and no consent is stored.
        assertFalse(UMConfigure.isInit(app()));
        assertFalse(SharedPreferencesUtils.getBoolean(app(), "agree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeStartsTheSdksAndMovesOnPastTheMissingSplashAd() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        click(privacyDialog(controller.get()).findViewById(R.id.privacy_agree));
        assertTrue(SharedPreferencesUtils.getBoolean(app(), "agree", false));
        assertTrue(UMConfigure.isInit(app()));
        assertTrue(TTAdSdk.isInitSuccess());
        // With no ad to show after the SDKs start, the screen goes on to the setup page.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PeriodSettingActivity.class.getName(), next.getComponent().getClassName());

        // a later launch skips the dialog
        FragmentActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Consent is now stored, so the dialog is not added again.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("privacyDialog"));
    }

    /** An ad SDK that cannot start, as with no network. */
    @Implements(value = TTAdSdk.class, isInAndroidSdk = false)
    public static class ShadowFailingAdSdk {
        @Implementation
        public static void init(Context context, TTAdConfig config, TTAdSdk.InitCallback callback) {
            // Reports failure right away through the callback instead of starting the SDK.
            callback.fail(4000, "no network");
        }
    }

    @Test
    @Config(shadows = ShadowFailingAdSdk.class)
    public void agreeMovesOnWhenTheAdSdkFails() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        click(privacyDialog(controller.get()).findViewById(R.id.privacy_agree));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PeriodSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void routingAfterConsent() {
        // Consent is stored up front, so every launch below skips the dialog.
        SharedPreferencesUtils.saveBoolean(app(), "agree", true);
        MyApplication.sIsOpen = false;
        // With no cycle stored and sIsOpen false, the launch leads to the setup page.
        assertEquals(PeriodSettingActivity.class.getName(), launch().getComponent().getClassName());

        MyApplication.sNormal = false;
        // With sNormal false, the main page opens even without a stored cycle, after a default
        // bean is set: a 28-day period, a 5-day duration and the last start today.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(28, MyApplication.sPeriodBean.getPeriod());
        assertEquals(5, MyApplication.sPeriodBean.getDuration());
        assertEquals(day(0, "yyyy/MM/dd"), MyApplication.sPeriodBean.getLast());

        MyApplication.sIsOpen = true;
        TestSupport.restartWithPeriod(30, 5, day(-3, "yyyy/MM/dd"), "1990/01/01");
        MyApplication.sNormal = true;
        // A stored cycle with both switches on also leads to the main page.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
