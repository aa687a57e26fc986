/*
 * Checks the rules login rests on without going through the UI: the view model's phone check, and
 * the account repository against the stub server for a repeated SMS request and repeated wrong
 * codes. The repository calls are asynchronous, so each result lands in a one-element array and
 * the test polls or idles before asserting.
 */
package com.prisavia.shimeji.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.module.mine.MineTabSupport;
import com.prisavia.shimeji.utils.ResponseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules login rests on: the phone number rule, the SMS throttle, the lock after wrong codes. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends MineTabSupport {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        // Built with nulls; only isValidPhone is exercised.
        LoginViewModel model = new LoginViewModel(null, null);
        // Surrounding spaces are accepted; each bad case breaks one rule: null, empty, a wrong
        // first digit, ten or twelve digits, a plus sign, or a letter.
        assertTrue(model.isValidPhone(" 13800001234 "));
        for (String bad : new String[]{null, "", "23800001234", "1380000123", "138000012345", "+13800001234", "1380000123a"}) {
            assertFalse(bad, model.isValidPhone(bad));
        }
    }

    @Test
    public void aSecondCodeWithinAMinuteIsRefusedAndFiveWrongCodesLock() {
        AccountRepository repository = AccountRepository.getInstance();
        String phone = "13900003333";
        // A one-element array, because lambdas can only write through an effectively final holder.
        Object[] result = new Object[1];
        repository.sendSmsCode(phone).subscribe(v -> result[0] = "sent", e -> result[0] = e);
        waitFor("the code", () -> result[0] != null);
        assertEquals("sent", result[0]);
        String code = server.lastSmsCode(phone);

        // A second request right after the first must fail with RequestTooFrequentException, and
        // the server's last code stays the same, so no new code went out.
        repository.sendSmsCode(phone).subscribe(v -> result[0] = "sent again", e -> result[0] = e);
        idle();
        assertTrue(result[0] instanceof AccountRepository.RequestTooFrequentException);
        assertEquals(code, server.lastSmsCode(phone));

        // The wrong code must differ from the real one: 000000, unless that is the real code, in
        // which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 5; i++) {
            result[0] = null;
            repository.loginWithPhone(phone, wrong).subscribe(v -> result[0] = v, e -> result[0] = e);
            waitFor("the answer", () -> result[0] != null);
            // Each of the five wrong tries must fail with ApiException code 2002.
            assertEquals(2002, ((ResponseUtil.ApiException) result[0]).getCode());
        }
        // After five failures, even the right code is refused with TooManyAttemptsException.
        repository.loginWithPhone(phone, code).subscribe(v -> result[0] = v, e -> result[0] = e);
        idle();
        assertTrue(result[0] instanceof AccountRepository.TooManyAttemptsException);
    }
}
