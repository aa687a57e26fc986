/*
 * Logs a user in with ads turned off in the served config, opens the task tab and waits for the
 * task list, the starting coin balance and the login reward's coin popup. After that popup is
 * dismissed, the test claims a reward from the list, confirms it in the coin dialog, and checks
 * both the shown and the server's balance and the success toast. The @After method turns ads back
 * on in the stub config for the tests that follow.
 */
package com.prisavia.shimeji.module.task;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.App;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.databinding.TaskToastSuccessBinding;
import com.prisavia.shimeji.dialog.CoinReceiveDialog;
import com.prisavia.shimeji.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.PetStubServer;

/**
 * The task centre: a finished task's reward, offered by itself on the start or claimed from the
 * list, comes through the coin dialog and a reward video.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends AppTestSupport {

    @After
    public void adsBackOn() {
        // Puts the stub's advertisement config back to enabled, undoing the change the test makes.
        server.putConf("advertisement", Collections.singletonMap("enable", true));
    }

    @Test
    public void receivingATaskRewardAddsItsCoins() throws Exception {
        server.putConf("advertisement", Collections.singletonMap("enable", false));
        // The stub keeps coins per phone number, which is why the same number is passed to
        // server.coins below.
        loggedIn("13800000201");
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(2).select();
        View root = main.getWindow().getDecorView();
        TextView coins = root.findViewById(R.id.mew_coin_view).findViewById(R.id.tv_mine_coin);
        String claim = main.getString(R.string.task_receive);
        // All four must hold together: the claim button is shown, the balance shows START_COINS,
        // the update check reports blocked and the latest dialog is the login reward's
        // CoinReceiveDialog.
        waitFor("the tasks, coins and the login reward's popup", () -> findText(root, claim) != null
                && String.valueOf(PetStubServer.START_COINS).contentEquals(coins.getText())
                && AppConfigRepository.isUpdateBlocked() && ShadowDialog.getLatestDialog() instanceof CoinReceiveDialog);
        // Closes the login reward popup so the next dialog found is the one opened by the claim.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        idle();

        clickText(root, R.string.task_receive);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), R.string.coin_receive_btn);
        // Expected balance is the starting coins plus the new-user reward the stub grants.
        int total = PetStubServer.START_COINS + PetStubServer.NEW_USER_COIN;
        waitFor("the reward", () -> String.valueOf(total).contentEquals(coins.getText()));
        assertEquals(total, server.coins("13800000201"));
        // The success toast's view is the root of a data binding; executePendingBindings fills its
        // texts now instead of on the next frame.
        TaskToastSuccessBinding toast = DataBindingUtil.getBinding(ShadowToast.getLatestToast().getView());
        toast.executePendingBindings();
        // The title is formatted with the task name as the stub serves it.
        assertEquals(main.getString(R.string.task_receive_desc, "新人奖励"), toast.titleView.getText().toString());
        assertEquals("+" + PetStubServer.NEW_USER_COIN, toast.bonusView.getText().toString());
    }
}
