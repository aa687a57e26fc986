/*
 * Checks the chat detail screen reached through the chat tab: the tips dialog on the first visit,
 * a suggestion, and a typed message answered by a reply that arrives in several pieces. It also
 * checks that an empty send is ignored and that a coin message appears once the server sets the
 * user's coins to zero. openChatFromTheChatTab logs in, opens the chat tab and builds the detail
 * activity from the intent the main screen started. lastPetText reads the newest row's message
 * only when it is a pet row. clickAfterThrottle sleeps past the click debounce before each later
 * send.
 */
package com.prisavia.shimeji.module.chat.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityPetChatDetailBindingImpl;
import com.prisavia.shimeji.databinding.ItemChatPetDetailPetContentBinding;
import com.prisavia.shimeji.dialog.ChatDetailTipsDialog;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.main.MainActivity;

import app.binding2.ViewBindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

/** Chat with a pet: the tips on the first visit, a suggestion, a streamed reply, and the coin message. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest extends AppTestSupport {
    /**
     * One phone for the whole test, so the later coin reset targets the same account that logged
     * in.
     */
    static final String PHONE = "13700000007";

    @Test
    public void replyStreamsInChunksAndWithoutCoinsTheCoinMessageShows() throws Exception {
        ChatDetailActivity chat = openChatFromTheChatTab();
        // Any other dialog is dismissed as soon as it shows, so the tips dialog ends up the latest
        // showing one and the wait ends.
        waitFor("the tips on the first visit", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ChatDetailTipsDialog && dialog.isShowing()) return true;
            if (dialog != null && dialog.isShowing()) dialog.dismiss(); // the login's coin reward, queued first
            return false;
        });
        // At this point the latest dialog is the tips dialog the wait just found, and its know
        // button closes it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.know);
        ActivityPetChatDetailBindingImpl binding = (ActivityPetChatDetailBindingImpl) chat.binding;
        // A suggestion counts as shown once the load-more layout is visible and the name text is
        // not empty.
        waitFor("a suggestion", () -> binding.loadMoreLayout.isShown() && binding.nameText.length() > 0);

        RecyclerView list = binding.chatContentList;
        binding.chatInput.setText("你好");
        // Clicking inputDivider sends the typed text; the wait below then watches the last pet
        // row.
        binding.inputDivider.performClick();
        // A LinkedHashSet keeps each distinct non-empty text of the last pet row in the order
        // seen, so repeated polls of the same partial text count once.
        Set<String> shown = new LinkedHashSet<>();
        String whole = "小橘猫听到你说「你好」啦！我会一直陪着你。";
        waitFor("the whole reply", () -> {
            String text = lastPetText(list);
            if (text != null && !text.isEmpty()) shown.add(text);
            return whole.equals(text);
        });
        // More than one distinct text means the reply grew in steps; for example, one partial text
        // and then the whole sentence give a size of 2.
        assertTrue("chunks seen: " + shown, shown.size() > 1);
        assertEquals("", binding.chatInput.getText().toString());

        // The item count before the empty click, against which the count after it is compared.
        int items = list.getAdapter().getItemCount();
        // Without waiting out the debounce, this click could be dropped by the throttle, and the
        // unchanged count would then prove nothing about empty input.
        clickAfterThrottle(binding.inputDivider);
        idle();
        assertEquals("an empty message is not sent", items, list.getAdapter().getItemCount());

        // With zero coins on the server for this phone, the next send must end with the
        // insufficient-coin text as the last pet row.
        server.setCoins(PHONE, 0);
        binding.chatInput.setText("再见");
        clickAfterThrottle(binding.inputDivider);
        String noCoins = chat.getString(R.string.chat_pet_coin_insufficient);
        waitFor("the coin message", () -> noCoins.equals(lastPetText(list)));
    }

    /** The app's clicks let one through per ViewBindingAdapters.DEBOUNCE_INTERVAL_MS of real time. */
    static void clickAfterThrottle(View view) {
        try {
            Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so callers need no checked exception.
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /**
     * Returns null when the newest row has no bound holder or is not a pet row, for example the
     * user's own message, so callers simply poll again.
     */
    static String lastPetText(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(last);
        if (!(holder instanceof ChatDetailItemAdapter.PetViewHolder)) return null;
        ItemChatPetDetailPetContentBinding item = ((ChatDetailItemAdapter.PetViewHolder) holder).binding;
        return item.messageView.getText().toString();
    }

    ChatDetailActivity openChatFromTheChatTab() throws Exception {
        MainActivity main = launch(MainActivity.class).get();
        login(PHONE);
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        tabs.getTabAt(main.pagerAdapter.indexOfFragment(ChatFragment.class)).select();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) tab = fragment.requireView();
        }
        // The loop reassigns tab, so it is copied into an effectively final variable for the
        // lambda; with several ChatFragments, the last one's view is kept.
        View chatTab = tab;
        waitFor("my pet in the list", () -> findText(chatTab, "小橘猫") != null);
        chatTab.findViewById(R.id.v_bottom).performClick();
        idle();
        // Robolectric records the start instead of performing it, so the detail activity is built
        // from the recorded intent.
        return Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
