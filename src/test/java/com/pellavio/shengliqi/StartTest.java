/*
 * Checks that the manifest's launcher is SplashActivity and that on a fresh install it opens the
 * privacy dialog. The dialog's text must name both agreements and fit the dialog on the first
 * layout.
 */
package com.pellavio.shengliqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pellavio.shengliqi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fixed small phone screen and native graphics give real text measurement, which the height
 * check at the end depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void freshInstallShowsPrivacyDialogOnLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the MAIN/LAUNCHER intent reads the manifest's intent filters. get(0) throws if
        // no activity matches.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is found by its tag, so renaming that tag turns this lookup into null and the
        // next line fails.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyDialog");
        TextView text = dialog.getDialog().findViewById(R.id.privacy_text);
        assertTrue(text.getText().toString().contains("《隐私政策》"));
        assertTrue(text.getText().toString().contains("《用户协议》"));
        // the whole text shows on the first layout, links included
        assertEquals(text.getLayout().getHeight(), text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
    }
}
