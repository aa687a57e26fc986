/*
 * Opens the Mine tab, waits for the remote config to supply the contact address, then builds the
 * upload notes screen from the intent its entry starts. The test checks that the notes text holds
 * the stub's UPLOAD_EMAIL, calls the text's clickable span directly, and checks the clipboard and
 * the copy toast.
 */
package com.prisavia.shimeji.module.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.PetStubServer;

/** The upload notes show the contact address of remote config upload_email; tapping copies it. */
@RunWith(RobolectricTestRunner.class)
public class UploadExplainTest extends MineTabSupport {

    @Test
    public void theConfiguredAddressIsShownAndCopied() {
        MainActivity main = openMine();
        // Without this wait the screen could be built before the address arrives and show it
        // empty.
        waitFor("the remote config", () -> !mineFragment(main).viewModel.configRepository.getContactEmail().isEmpty());
        // Robolectric does not run started intents, so the screen is built from the intent the
        // entry click returned.
        UploadExplainActivity screen = Robolectric.buildActivity(UploadExplainActivity.class,
                clickEntry(main, R.string.mine_fun_pet_upload)).setup().get();
        TextView content = screen.findViewById(R.id.tv_upload_explain_content);
        assertTrue(content.getText().toString().contains(PetStubServer.UPLOAD_EMAIL));

        Spanned text = (Spanned) content.getText();
        // Calls the first clickable span's onClick directly instead of simulating a touch on the
        // text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        // Runs the pending main-thread work so the clipboard write and toast have happened before
        // the checks.
        idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PetStubServer.UPLOAD_EMAIL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }
}
