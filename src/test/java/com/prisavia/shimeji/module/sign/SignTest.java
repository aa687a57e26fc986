/*
 * Checks daily sign-in against the stub server. After login, launching MainActivity starts
 * SignActivity on the day's first start. Tapping sign then credits the day's coins, does nothing
 * on a day already signed, reports a failed ad load, or hides an empty day list. Results are
 * checked both on the screen's signed count and in the server's coin balance. adsBackOn restores
 * the advertisement switch and the round length after each test, because the server keeps them
 * between tests.
 */
package com.prisavia.shimeji.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prisavia.shimeji.App;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.dialog.AdLoadingDialog;
import com.prisavia.shimeji.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.PetStubServer;

/** Daily sign-in: the screen opens by itself on the day's first start, the video's token signs the day. */
@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTestSupport {

    @After
    public void adsBackOn() {
        // Turns the advertisement switch back on and restores the full round length, which some
        // tests change.
        server.putConf("advertisement", Collections.singletonMap("enable", true));
        server.setSignRoundDays(PetStubServer.SIGN_COINS.length);
    }

    @Test
    public void signingInAddsTheDaysCoinsAndMarksTheDay() throws Exception {
        // With ads off, signing goes straight to the server without a video.
        server.putConf("advertisement", Collections.singletonMap("enable", false));
        loggedIn("13800000101");
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        Intent[] next = new Intent[1];
        // The main screen starts the sign screen by itself, with no tap.
        waitFor("the sign screen", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SignActivity.class.getName(), next[0].getComponent().getClassName());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class, next[0]).setup().get();
        TextView signedDays = sign.findViewById(R.id.tv_sign_signed_count);
        assertEquals("0", signedDays.getText().toString());
        // Waits until the config repository reports isUpdateBlocked, so the tap below sees the
        // config with ads turned off.
        waitFor("the ad switch", AppConfigRepository::isUpdateBlocked);
        int before = server.coins("13800000101");

        sign.findViewById(R.id.v_sign).performClick();
        String success = sign.getString(R.string.sign_success);
        waitFor("the success toast", () -> success.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first day of a round pays SIGN_COINS[0].
        assertEquals(before + PetStubServer.SIGN_COINS[0], server.coins("13800000101"));
        assertEquals("1", signedDays.getText().toString());
        assertEquals(sign.getString(R.string.sign_signed), ((TextView) sign.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void onADaySignedAlreadyTheScreenStaysShutAndItsButtonDoesNothing() throws Exception {
        loggedIn("13800000102");
        // Signs the day through the server API: starting a video returns a token, which signIn
        // accepts.
        String token = post("/project/pet/v1/video/start", "{}").get("sign").getAsString();
        post("/project/pet/v1/task/daily/signIn", "{\"sign\":\"" + token + "\"}");
        int coins = server.coins("13800000102");
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();

        SignActivity.start(main);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView signedDays = sign.findViewById(R.id.tv_sign_signed_count);
        waitFor("the start's sign state", () -> "1".contentEquals(signedDays.getText()));
        // The day is already signed, so the main screen has started nothing more than the explicit
        // start.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Clears earlier toasts so the count below covers only this tap.
        ShadowToast.reset();
        sign.findViewById(R.id.v_sign).performClick();
        // Idles long enough for any delayed ad or toast to have shown.
        idleFor(4);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AdLoadingDialog));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(coins, server.coins("13800000102"));
    }

    /**
     * Ads are on here, as adsBackOn leaves them, so signing first loads a video.
     */
    @Test
    public void withAdsOnAFailedVideoLoadShowsAdLoadFailAndAddsNothing() throws Exception {
        loggedIn("13800000103");
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        Intent[] next = new Intent[1];
        waitFor("the sign screen", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, next[0]).setup().get();
        int coins = server.coins("13800000103");

        sign.findViewById(R.id.v_sign).performClick();
        String fail = sign.getString(R.string.ad_load_fail);
        waitFor("the failure toast", () -> fail.contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The loading dialog was shown for the video; after idling it must have closed.
        AdLoadingDialog loading = (AdLoadingDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AdLoadingDialog).findFirst().get();
        idle();
        assertFalse(loading.isShowing());
        assertEquals(coins, server.coins("13800000103"));
        assertEquals("0", ((TextView) sign.findViewById(R.id.tv_sign_signed_count)).getText().toString());
    }

    @Test
    public void aSignListWithNoDaysHidesTheDaysInsteadOfFailing() throws Exception {
        // A round of zero days gives the sign screen an empty list to lay out.
        server.setSignRoundDays(0);
        loggedIn("13800000104");
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        Intent[] next = new Intent[1];
        waitFor("the sign screen", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, next[0]).setup().get();
        // The day list is hidden rather than the screen failing.
        waitFor("the days hidden", () -> sign.findViewById(R.id.fl_sign_tasks).getVisibility() == View.GONE);
    }
}
