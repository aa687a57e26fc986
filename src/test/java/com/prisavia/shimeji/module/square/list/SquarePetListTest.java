/*
 * Opens the third group tab on the main screen and checks its pet grid against the stub server.
 * The test waits for that group's list fragment and its first page of 40 pets, triggers load more
 * and waits for the 45 pets of both pages. It then clicks the first row and checks that the
 * started intent opens PetDetailActivity with that pet's id.
 */
package com.prisavia.shimeji.module.square.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.App;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.petdetail.PetDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pet group's grid: pages of 40 from /pet/group/info/page, load more, a tap opens the pet. */
@RunWith(RobolectricTestRunner.class)
public class SquarePetListTest extends AppTestSupport {

    @Test
    public void aGroupListsItsPetsPageByPageAndATapOpensThePet() {
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        TabLayout tabs = main.findViewById(R.id.square_tab_layout);
        waitFor("the group tabs", () -> tabs.getTabCount() == 3);
        // Tab index 2 is the third group, served by the stub as g3.
        tabs.getTabAt(2).select();

        SquarePetListFragment[] page = new SquarePetListFragment[1];
        // The list fragment is created only after the tab is chosen, so it is looked up again on
        // each poll until it exists and holds the first page of 40.
        waitFor("the third group's list", () -> (page[0] = listOf(main, "g3")) != null
                && page[0].adapter.getItemCount() == 40);
        // autoLoadMore returns false while it cannot start a load, so it is retried until the
        // second page is requested.
        waitFor("the pull up to load more", () -> page[0].binding.smartRefreshLayout.autoLoadMore());
        // 45 is the first page of 40 plus the 5 pets of the second page.
        waitFor("the second page", () -> page[0].adapter.getItemCount() == 45);

        RecyclerView list = page[0].binding.petList;
        // A view holder exists only once the RecyclerView has laid that row out.
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("星星1", ((TextView) first.itemView.findViewById(R.id.tv_pet_name)).getText().toString());
        first.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3001", next.getStringExtra(PetDetailActivity.EXTRA_PET_ID));
    }

    /**
     * Returns the list fragment of groupId whose view already exists, or null; fragments without a
     * view are skipped because the test reads their binding.
     */
    private static SquarePetListFragment listOf(MainActivity main, String groupId) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SquarePetListFragment && fragment.getView() != null
                    && groupId.equals(fragment.requireArguments().getString(SquarePetListFragment.ARG_PET_GROUP_ID))) {
                return (SquarePetListFragment) fragment;
            }
        }
        return null;
    }
}
