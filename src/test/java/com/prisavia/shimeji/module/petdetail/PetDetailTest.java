/*
 * Exercises the pet detail screen against the stub server. Each test opens PetDetailActivity for a
 * pet id with type 1 and waits on the text of the unlock button, which moves through unlocked,
 * unused and using. logIn goes through the app's whole account flow — the session check, the SMS
 * code, the phone login and the coin counts — so purchases and equips reach the server as that
 * user's. A second tap on the same button waits out the binding debounce interval first. The last
 * test counts the server's assistant-reply requests over 130 seconds of clock.
 */
package com.prisavia.shimeji.module.petdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.prisavia.shimeji.App;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.service.PetService;
import com.prisavia.shimeji.module.task.TaskFragment;

import app.base.DialogQueue;
import app.binding2.ViewBindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Pet detail: buy with coins, not enough coins, equip and unequip as the floating pet. */
@RunWith(RobolectricTestRunner.class)
public class PetDetailTest extends AppTestSupport {

    @Test
    public void buyingAPetLowersTheCoinsAndMarksItOwned() {
        AccountRepository accounts = logIn("13800000061");
        server.setCoins("13800000061", 100);
        PetDetailActivity detail = open("p1002"); // price 30
        TextView action = detail.binding.unlockTextView;
        // The button shows the unlocked status while the pet is still for sale.
        waitFor("the pet to buy", () -> text(R.string.pet_status_unlocked).equals(action.getText().toString()));

        action.performClick();
        waitFor("the pet owned", () -> text(R.string.pet_status_unused).equals(action.getText().toString()));
        // 100 coins minus the price of 30 leaves 70 on the server; the app's own count catches up
        // separately, hence the next wait.
        assertEquals(70, server.coins("13800000061"));
        // extractItemCount reads the coin count out of the repository's live item counts.
        waitFor("the app's coins", () -> AccountRepository.extractItemCount(accounts.itemCountsData.getValue()) == 70);
    }

    @Test
    public void buyingLoggedOutAsksToLogInAndWithTooFewCoinsOpensTheDialogThatLeadsToTheTaskTab() throws Exception {
        // The SDK is set up with no login, so the first tap happens logged out.
        App.initSdkConfig();
        PetDetailActivity detail = open("p1002");
        TextView action = detail.binding.unlockTextView;
        waitFor("the pet to buy", () -> text(R.string.pet_status_unlocked).equals(action.getText().toString()));
        action.performClick();
        // Logged out, the tap only shows the no-login toast and buys nothing.
        waitFor("the login hint", () -> text(R.string.account_no_login).equals(ShadowToast.getTextOfLatestToast()));

        logIn("13800000062"); // 20 coins
        // Waits the debounce interval so the second click is not dropped as a repeat.
        Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS);
        action.performClick();
        // Dialogs go through a queue, so the coin dialog may sit behind earlier ones and not show
        // yet.
        waitFor("the coin dialog", () -> DialogQueue.dialogQueue.stream().anyMatch(d -> d instanceof CoinInsufficientDialog));
        // Dialogs queued before it (the login's coin rewards) are closed as the user would.
        while (!(DialogQueue.dialogQueue.peek() instanceof CoinInsufficientDialog)) {
            DialogQueue.dialogQueue.peek().dismiss();
            // Idling lets the queue show its next dialog before the loop peeks again.
            idle();
        }
        Dialog dialog = DialogQueue.dialogQueue.peek();
        assertTrue(dialog.isShowing());
        // The dialog shows the user's 20 coins, and the server balance is untouched, since 20 is
        // below the price of 30.
        assertTrue(findText(dialog.getWindow().getDecorView(), "20") != null);
        assertEquals(20, server.coins("13800000062"));

        // Its button leads to the main screen opened on the task tab.
        clickText(dialog.getWindow().getDecorView(), R.string.coin_insufficient_btn);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TaskFragment.class, next.getSerializableExtra(MainActivity.EXTRA_TO_TAB_FRAGMENT));
    }

    @Test
    public void equippingStartsPetServiceWithThePetAndUnequippingStopsIt() throws Exception {
        logIn("13800000063");
        // Needed before equipping, because the service shows the pet over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        PetDetailActivity detail = open("p1001"); // free, so owned
        TextView action = detail.binding.unlockTextView;
        // The loading layout is hidden once the pet's frames are ready; only then does the button
        // show its final state.
        waitFor("the pet's frames", () -> detail.binding.rootLayout.getVisibility() == View.GONE);
        assertEquals(text(R.string.pet_status_unused), action.getText().toString());

        action.performClick();
        waitFor("the pet in use", () -> text(R.string.pet_status_using).equals(action.getText().toString()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PetService.class.getName(), started.getComponent().getClassName());
        // The pet travels to the service as a parcelable under "pet_info".
        assertEquals("p1001", ((PetInfo) started.getParcelableExtra("pet_info")).getId());

        // Waits the debounce interval so the unequip tap is taken.
        Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS);
        action.performClick();
        waitFor("the pet put away", () -> text(R.string.pet_status_unused).equals(action.getText().toString()));
        // Unequipping stops the same service that equipping started.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(PetService.class.getName(), stopped.getComponent().getClassName());
    }

    /** The pet on the screen asks for its next words once per configured interval (120 s by default), bubbles or not. */
    @Test
    public void petOnTheScreenTalksOncePerInterval() throws Exception {
        // Counted from the server's existing total, because the request log still holds earlier
        // requests.
        long before = assistantReplies();
        PetDetailActivity detail = open("p1001");
        waitFor("the pet's frames", () -> detail.binding.rootLayout.getVisibility() == View.GONE);
        long start = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() - start < 130_000) { // Robolectric's frames move the clock on as well
            // Each pass moves the looper's clock one second and sleeps 20 ms of real time so
            // background replies can be delivered; the loop ends on uptime, not on a count of
            // passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // At least two asks are expected in 130 seconds: one at the start and one after the
        // 120-second interval.
        waitFor("the second ask", () -> assistantReplies() - before >= 2);
        long asked = assistantReplies() - before;
        // The upper bound is one ask plus one per full 120 s elapsed. For example, 130 s allows at
        // most 2, so asks made for each bubble would fail it.
        assertTrue(asked + " asks", asked <= 1 + (SystemClock.uptimeMillis() - start) / 120_000);
    }

    private static long assistantReplies() {
        // Keeps the recorded requests whose path field ends with the assistant-reply endpoint.
        return server.requestBodies().stream()
                .filter(body -> body.get("path").getAsString().endsWith("/chat/assistant/reply")).count();
    }

    private static PetDetailActivity open(String petId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetDetailActivity.class)
                .putExtra(PetDetailActivity.EXTRA_PET_ID, petId)
                .putExtra(PetDetailActivity.EXTRA_PET_TYPE, 1);
        // setup takes the activity through creation to resumed and visible before it is returned.
        return Robolectric.buildActivity(PetDetailActivity.class, intent).setup().get();
    }

    /** Logs the phone in through the app's account repository with the code the server sent. */
    private static AccountRepository logIn(String phone) {
        App.initSdkConfig();
        AccountRepository accounts = AccountRepository.getInstance();
        // The app's start checks the session first; a user logs in after that.
        waitFor("the session check", () -> !accounts.isRefreshing);
        // The server records the code it sent for each phone, so the test reads it instead of
        // receiving an SMS.
        accounts.sendSmsCode(phone).subscribe();
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        Object[] login = new Object[1];
        // Both success and error are stored, so the wait ends either way and the assertion below
        // prints the error.
        accounts.loginWithPhone(phone, server.lastSmsCode(phone)).subscribe(r -> login[0] = r, e -> login[0] = e);
        waitFor("the login", () -> login[0] != null);
        assertTrue(String.valueOf(login[0]), !(login[0] instanceof Throwable));
        // Waiting for the item counts makes sure coin checks read a loaded balance.
        waitFor("the coins", () -> accounts.itemCountsData.getValue() != null);
        return accounts;
    }

    /**
     * Resolves a string resource against the application, for comparing the button's text.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
