/*
 * Covers the first start through SplashActivity. Agreeing to the privacy terms must hand on to
 * MainActivity, finish the splash and be remembered, so a second splash shows no dialog. Declining
 * must finish the splash with no activity started. The splash's next screen comes back as a
 * recorded intent, which the test builds itself.
 */
package com.prisavia.shimeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start job: splash, the agreement on first start, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void agreeingLeadsToMainAndTheNextStartSkipsTheDialog() {
        SplashActivity splash = launch(SplashActivity.class).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        clickText(dialog.getWindow().getDecorView(), R.string.login_privacy_agree);
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getTabCount());

        // Robolectric keeps the latest dialog across activities; resetting it makes the null check
        // below see only a dialog from the second splash.
        ShadowDialog.reset();
        SplashActivity again = launch(SplashActivity.class).get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Both splashes run in one test, so the agreement stored by the first click is what lets
        // this one go on without a dialog.
        waitFor("the main screen again", () -> shadowOf(again).getNextStartedActivity() != null);
    }

    @Test
    public void disagreeingClosesTheSplash() {
        SplashActivity splash = launch(SplashActivity.class).get();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.dialog_privacy_and_exit);
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(shadowOf(splash).getNextStartedActivity() != null);
    }
}
