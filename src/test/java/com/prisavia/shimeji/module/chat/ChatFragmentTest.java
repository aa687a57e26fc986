/*
 * Drives the chat tab end to end under Robolectric. With overlay permission granted, it launches
 * the main screen, logs in and selects the chat tab. It then checks that the user's pet appears in
 * the list, that calling it up flips the button to recall and starts the pet service, and that
 * tapping the bottom area opens the chat detail screen for that pet. The static chatTab helper
 * finds the tab's fragment among those the activity's fragment manager holds.
 */
package com.prisavia.shimeji.module.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.service.PetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The chat tab: the user's pets from the server, calling one up as the floating pet, opening its chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest extends AppTestSupport {

    @Test
    public void chatTabListsMyPetsCallsOneAndOpensItsChat() throws Exception {
        // Overlay permission is granted before launch, since the call step below is expected to
        // start the floating pet service.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = launch(MainActivity.class).get();
        login("13700000006");
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // The tab index comes from the pager adapter rather than a fixed number.
        tabs.getTabAt(main.pagerAdapter.indexOfFragment(ChatFragment.class)).select();
        View tab = chatTab(main).requireView();
        // The pet list loads asynchronously, so the test polls until the expected pet name shows
        // in the tab's views.
        waitFor("my pet in the list", () -> findText(tab, "小橘猫") != null);

        clickText(tab, R.string.chat_pet_status_call);
        waitFor("the pet called up", () -> findText(tab, main.getString(R.string.chat_pet_status_recall)) != null);
        // The application shadow records started services instead of running them; the next one
        // must be the pet service.
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(PetService.class.getName(), service.getComponent().getClassName());

        tab.findViewById(R.id.v_bottom).performClick();
        idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent must carry the pet's id, p1001, under PET_ID_KEY.
        assertEquals("p1001", chat.getStringExtra(ChatDetailActivity.PET_ID_KEY));
    }

    /**
     * Returns the first ChatFragment the fragment manager holds; throwing AssertionError turns a
     * missing tab into a test failure instead of a null.
     */
    static ChatFragment chatTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) return (ChatFragment) fragment;
        }
        throw new AssertionError("no chat tab");
    }
}
