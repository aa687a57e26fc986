/*
 * Uses the Mine tab helpers to reach the feedback entry twice. Before login, clicking it shows the
 * no-login toast and starts LoginActivity instead. After logIn, the intent the same entry starts
 * is used to build SuggestionActivity, whose submitted text must reach the stub server as a type 1
 * complaint.
 */
package com.prisavia.shimeji.module.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the Mine tab; refused before login, sent as type 1 after it. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends MineTabSupport {

    @Test
    public void feedbackNeedsLoginAndReachesTheServer() {
        MainActivity main = openMine();
        // clickEntry returns the intent the click started.
        Intent refused = clickEntry(main, R.string.mine_fun_opinion_suggestion);
        assertEquals(main.getString(R.string.account_no_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), refused.getComponent().getClassName());

        logIn(main, "13600001111");
        // Robolectric does not run started intents, so the screen is built from the one the entry
        // started.
        SuggestionActivity screen = Robolectric.buildActivity(SuggestionActivity.class,
                clickEntry(main, R.string.mine_fun_opinion_suggestion)).setup().get();
        ((EditText) screen.findViewById(R.id.et_suggestion)).setText("More pets, please");
        clickText(screen.getWindow().getDecorView(), R.string.submit);
        // The screen finishes after a successful submit, so waiting for that means the request has
        // returned.
        waitFor("the screen closed", screen::isFinishing);
        // The stub records each complaint as its type, a colon and its text.
        assertTrue(server.complaints().contains("1: More pets, please"));
        assertEquals(main.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }
}
