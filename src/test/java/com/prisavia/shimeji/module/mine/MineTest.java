/*
 * Covers the Mine tab's account header and account actions against the stub server. One test shows
 * the new-user reward while logged out, then after login the phone tail and the server's coin
 * count, and a sign-in entry that starts SignActivity; logging out returns to the reward and zero
 * coins. Another keeps a login the server then deletes, and checks that the start-up requests
 * raise no unhandled RxJava error. The last deletes the account through its confirm dialog.
 * headerShows checks which header views are visible in each state, and asked looks for a request
 * path among the bodies the server recorded.
 */
package com.prisavia.shimeji.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.FragmentMineBinding;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import stubserver.PetStubServer;

/** The Mine tab's account part: reward text and the login groups, phone tail, sign-in entry and coins, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MineTabSupport {

    @Test
    public void loggedInShowsTailAndCoinsAndLogOutClearsThem() {
        MainActivity main = openMine();
        TextView reward = mineFragment(main).binding.textSecond;
        // The reward text is the string formatted with the server's new-user coin amount, and the
        // header must also be in its logged-out state.
        waitFor("the new-user reward", () -> main.getString(R.string.mine_first_login_reward,
                String.valueOf(PetStubServer.NEW_USER_COIN)).equals(reward.getText().toString())
                && headerShows(main, false));
        String phone = "13700005678";
        logIn(main, phone);
        TextView account = mineFragment(main).binding.textFifth;
        TextView coins = mineFragment(main).binding.textFourth;
        // 5678 is the last four digits of the phone, and the coin text must equal what the server
        // holds for that phone.
        waitFor("the phone tail and the coins", () -> main.getString(R.string.mine_logged, "5678")
                .equals(account.getText().toString())
                && String.valueOf(server.coins(phone)).equals(coins.getText().toString()) && headerShows(main, true));
        mineFragment(main).binding.getRoot().findViewById(R.id.v_mine_sign).performClick();
        // Only the recorded start is checked; SignActivity itself is not built.
        assertEquals(SignActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_mine_login_out).performClick();
        waitFor("logged out", () -> main.getString(R.string.mine_no_login_txt).equals(account.getText().toString())
                && headerShows(main, false));
        // Once logged out, the coin text reads 0.
        assertEquals("0", coins.getText().toString());
    }

    /** The header's groups: logged out the reward hint and its arrow, logged in the coins. */
    private static boolean headerShows(MainActivity main, boolean loggedIn) {
        FragmentMineBinding binding = mineFragment(main).binding;
        // The hint and coin groups are opposites: logged in, the hint is GONE and the coins
        // VISIBLE; logged out, the reverse.
        int hint = loggedIn ? View.GONE : View.VISIBLE;
        int coins = loggedIn ? View.VISIBLE : View.GONE;
        return binding.textSecond.getVisibility() == hint && binding.ivSixthIcon.getVisibility() == hint
                && binding.ivSecondIcon.getVisibility() == coins && binding.textFourth.getVisibility() == coins;
    }

    /** A kept login that the server no longer knows: the start's session and item-count requests log out or fail with no error left unhandled. */
    @Test
    public void aLoginTheServerDroppedFailsQuietly() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Every error RxJava routes to its global handler is collected here, so the test can
        // assert that none occurred.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            loggedIn("13700007890");
            // Deleting the account on the server while the app keeps its login leaves the next
            // start with a login the server no longer knows.
            post("/central/open/v1/user/deprecate", "{}");
            openMine();
            // Requests are matched by the path field of each recorded body.
            waitFor("the session and the item counts asked", () -> asked("/project/pet/v1/user/info") && asked("/project/pet/v1/props"));
            // A further idle step lets late failures of those requests reach the handler before
            // the check.
            idleFor(1);
            assertTrue(unhandled.toString(), unhandled.isEmpty());
        } finally {
            // Reset in finally, so the collecting handler does not carry over into later tests.
            RxJavaPlugins.reset();
        }
    }

    private static boolean asked(String path) {
        // Each recorded body is a JSON object whose path field names the endpoint called.
        return server.requestBodies().stream().anyMatch(body -> path.equals(body.get("path").getAsString()));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        MainActivity main = openMine();
        String phone = "13700006789";
        logIn(main, phone);
        TextView account = main.findViewById(R.id.tv_mine_name);
        waitFor("logged in", () -> main.getString(R.string.mine_logged, "6789").equals(account.getText().toString()));

        clickEntry(main, R.string.mine_fun_cancel_account);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.account_deprecate_confirm);
        waitFor("the account deleted", () -> main.getString(R.string.mine_no_login_txt).equals(account.getText().toString()));
        assertEquals(main.getString(R.string.account_deprecate_success), ShadowToast.getTextOfLatestToast());
        // The server reports -1 coins for the phone once the account is gone.
        assertEquals(-1, server.coins(phone));
    }
}
