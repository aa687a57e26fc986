package com.prisavia.shimeji.module.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;

import org.robolectric.Robolectric;

import app.binding2.ViewBindingAdapters;

/** Steps of the account jobs' tests: the Mine tab, its entries, a login through the login screen. */
public abstract class MineTabSupport extends AppTestSupport {

    /** Starts the main screen and selects the Mine tab. */
    protected static MainActivity openMine() {
        MainActivity main = launch(MainActivity.class).get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(3).select();
        idle();
        return main;
    }

    protected static MineFragment mineFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Clicks the Mine entry that shows the string; returns the intent it started, or null. */
    protected static Intent clickEntry(Activity main, int stringId) {
        View label = findText(main.getWindow().getDecorView(), main.getString(stringId));
        ((View) label.getParent()).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Logs in from the Mine tab through the login screen, with the code the server sent. */
    protected static void logIn(MainActivity main, String phone) {
        main.findViewById(R.id.v_mine_login).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        clickText(login.getWindow().getDecorView(), R.string.login_send_code);
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.login_agree_check_box).performClick();
        clickText(login.getWindow().getDecorView(), R.string.login_in);
        waitFor("the login", login::isFinishing);
    }

    /** Clicks on one view are taken at most once per debounce interval. */
    protected static void pastDebounce() {
        try {
            Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
