/*
 * Opens the complaint screen from the Mine tab after logging in and taps submit with no text. It
 * expects the hint toast, the screen still open and no new complaint on the stub server. It then
 * types a complaint, waits out the click debounce and submits again, expecting the screen to
 * finish and the server to hold the text with a type 2 prefix.
 */
package com.prisavia.shimeji.module.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A complaint from the Mine tab; an empty one is refused, a written one sent as type 2. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest extends MineTabSupport {

    @Test
    public void emptyComplaintIsRefusedAndAWrittenOneIsSent() {
        MainActivity main = openMine();
        logIn(main, "13600002222");
        ComplainActivity screen = Robolectric.buildActivity(ComplainActivity.class,
                clickEntry(main, R.string.mine_fun_complaint_and_report)).setup().get();
        // Counting complaints first lets the empty submit be checked as adding none, whatever the
        // server already held.
        int before = server.complaints().size();
        clickText(screen.getWindow().getDecorView(), R.string.submit);
        idle();
        assertEquals(main.getString(R.string.complain_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, server.complaints().size());

        screen.binding.contentEditText.setText("A pet shows a rude word");
        // Without this wait, the second submit falls within the debounce of the first and could be
        // dropped.
        pastDebounce();
        clickText(screen.getWindow().getDecorView(), R.string.submit);
        waitFor("the screen closed", screen::isFinishing);
        assertTrue(server.complaints().contains("2: A pet shows a rude word"));
    }
}
