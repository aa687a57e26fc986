/*
 * Walks a logged-out user from the Mine tab through the login screen. The name first shows the
 * not-logged-in text, and the send-code button makes the stub server record a code. A wrong code
 * plus the privacy dialog's agree leads to the wrong-code toast. The right code then logs in,
 * closes the login screen and shows the phone's last four digits on Mine.
 */
package com.prisavia.shimeji.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the Mine tab to the login screen, an SMS code, a wrong code refused, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends MineTabSupport {

    @Test
    public void logInWithSmsCodeShowsThePhoneTailOnMine() {
        MainActivity main = openMine();
        TextView account = main.findViewById(R.id.tv_mine_name);
        assertEquals(main.getString(R.string.mine_no_login_txt), account.getText().toString());

        main.findViewById(R.id.v_mine_login).performClick();
        // The click only records the start; the login activity is built from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        String phone = "13800001234";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        clickText(login.getWindow().getDecorView(), R.string.login_send_code);
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);

        EditText codeView = login.findViewById(R.id.et_code);
        // The wrong code must differ from the real one: 000000, unless that is the real code.
        codeView.setText(code.equals("000000") ? "111111" : "000000");
        clickText(login.getWindow().getDecorView(), R.string.login_in);
        idle();
        // The agree box is not ticked here, and the test expects a dialog whose agree button lets
        // the login attempt go on.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.login_privacy_agree);
        waitFor("the wrong-code toast", () -> main.getString(R.string.login_verification_code_error_toast)
                .equals(ShadowToast.getTextOfLatestToast()));

        codeView.setText(code);
        // Without this wait, the second login click falls within the debounce of the first and
        // could be dropped.
        pastDebounce();
        clickText(login.getWindow().getDecorView(), R.string.login_in);
        waitFor("the login", login::isFinishing);
        // mine_logged is formatted with the last four digits of the phone, 1234 for 13800001234.
        waitFor("the phone tail on Mine", () -> main.getString(R.string.mine_logged, "1234")
                .equals(account.getText().toString()));
    }
}
