/*
 * Checks the quick chat popup over the floating pet. After login it records the overlay's show and
 * hide calls through the pet service controller's callback, fetches pet p1001 from the repository
 * and starts the popup with it. Building the popup must hide the overlay, and tapping the
 * suggestion must bring a reply built from it. Pausing must finish the popup, and once it is
 * destroyed the overlay must be shown again. The callback is cleared after each test.
 */
package com.prisavia.shimeji.module.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.databinding.ActivityPetConversationBindingImpl;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.PetResult;
import pet.overlay.PetServiceController;

/** The quick chat popup over the floating pet: the overlay hides while it is open, a suggestion gets a streamed reply. */
@RunWith(RobolectricTestRunner.class)
public class PetConversationActivityTest extends AppTestSupport {

    @Test
    public void popupHidesTheOverlayAnswersASuggestionAndShowsTheOverlayOnClose() throws Exception {
        launch(MainActivity.class);
        login("13700000008");
        // Calls are appended in order, so comparing with a list checks both which calls happened
        // and their order.
        List<String> overlay = new ArrayList<>();
        PetServiceController.getInstance().setCallback(new PetServiceController.ShowCallback() {
            @Override
            public void onShow() {
                overlay.add("show");
            }

            @Override
            public void onHide() {
                overlay.add("hide");
            }
        });
        PetResult[] pet = new PetResult[1];
        // pet[0] is set only when the fetch succeeds, so the wait below holds until the pet has
        // arrived.
        PetTaskRepository.getInstance().fetchPetInfo("p1001", 1).subscribe(result -> pet[0] = result);
        waitFor("the pet", () -> pet[0] != null);
        Application app = RuntimeEnvironment.getApplication();
        PetConversationActivity.start(app, PetInfo.fromDetailBean(pet[0].getPet()));
        // start only records an intent, which the popup is then built from.
        Intent intent = shadowOf(app).getNextStartedActivity();

        ActivityController<PetConversationActivity> popup = Robolectric.buildActivity(PetConversationActivity.class, intent).setup();
        // Only hide so far: setting up the popup hides the overlay once.
        assertEquals(Arrays.asList("hide"), overlay);
        ActivityPetConversationBindingImpl binding = (ActivityPetConversationBindingImpl) popup.get().binding;
        waitFor("a suggestion", () -> binding.emptyText.isShown() && binding.emptyText.length() > 0);
        String suggestion = binding.emptyText.getText().toString();
        binding.emptyText.performClick();
        // The expected reply embeds the suggestion's text inside the quote marks of a fixed
        // sentence.
        String reply = "小橘猫听到你说「" + suggestion + "」啦！我会一直陪着你。";
        waitFor("the reply", () -> binding.bottomBarLayout.isShown() && reply.contentEquals(binding.headerText.getText()));

        // Pausing alone must finish the popup; after stop and destroy, the list must read hide
        // then show.
        popup.pause();
        assertTrue(popup.get().isFinishing());
        popup.stop().destroy();
        assertEquals(Arrays.asList("hide", "show"), overlay);
    }

    @After
    public void forgetOverlay() {
        // The controller is a shared instance, so the callback holding this test's list is cleared
        // after each test.
        PetServiceController.getInstance().setCallback(null);
    }
}
