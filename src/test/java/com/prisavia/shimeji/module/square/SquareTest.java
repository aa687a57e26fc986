/*
 * Runs the real main screen under Robolectric against the stub server from AppTestSupport, and
 * checks the square on it. The first test waits for the group tabs to load, checks the default
 * banners, then finds the page bound as the task banner and checks that clicking it restarts
 * MainActivity aimed at the task tab. The second test serves one more banner with no skipType and
 * pages through every banner, passing as long as binding it does not throw.
 */
package com.prisavia.shimeji.module.square;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisavia.shimeji.App;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.square.adapter.SquareBannerAdapter;
import com.prisavia.shimeji.module.task.TaskFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home square: banners and the pet-group tabs from /home/info; a banner tap by its skipType. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest extends AppTestSupport {

    @Test
    public void squareShowsTheServersGroupsAndTheTaskBannerOpensTheTaskTab() {
        App.initSdkConfig();
        MainActivity main = launch(MainActivity.class).get();
        TabLayout tabs = main.findViewById(R.id.square_tab_layout);
        // The tabs arrive after the server's answer, so waitFor polls until the three groups the
        // stub serves are there.
        waitFor("the group tabs", () -> tabs.getTabCount() == 3);
        // The group name sits in each tab's custom view under tv_title, not in the tab's own text.
        assertEquals("萌宠", String.valueOf(((android.widget.TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText()));

        Banner<?, ?> banner = main.findViewById(R.id.square_banner);
        assertEquals(3, banner.getRealCount());
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which is what
        // gives access to the pages' view holders.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A one-element array lets the lambda hand the found view out, since a lambda may only
        // capture effectively final locals.
        View[] task = new View[1];
        waitFor("the task banner", () -> (task[0] = taskBanner(pages)) != null);
        task[0].performClick();
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be checked here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TaskFragment.class, next.getSerializableExtra(MainActivity.EXTRA_TO_TAB_FRAGMENT));
    }

    /** A banner with a skipType the square has no page for (0 when the server sends none) turns as an empty page. */
    @Test
    public void aBannerOfAnUnknownSkipTypeTurnsAsAnEmptyPage() {
        // A banner map with no skipType key; added to the three default banners, this makes the
        // four awaited below.
        server.putBanners(List.of(Map.of("id", "banner-plain", "url", server.baseUrl() + "/files/images/banner-plain.png")));
        try {
            App.initSdkConfig();
            MainActivity main = launch(MainActivity.class).get();
            Banner<?, ?> banner = main.findViewById(R.id.square_banner);
            waitFor("four banners", () -> banner.getRealCount() == 4);
            for (int i = 0; i < 4; i++) {
                // Moves one page at a time without smooth scrolling, and idle() runs the pending
                // work, so each of the four pages gets bound.
                banner.setCurrentItem(banner.getCurrentItem() + 1, false);
                idle();
            }
        } finally {
            // Restores the stub's banner list even when the test fails, so the extra banner does
            // not reach later tests.
            server.putBanners(Collections.emptyList());
        }
    }

    /**
     * Returns the first laid-out page whose holder is a TaskHolder, or null while none is
     * attached, which makes waitFor try again.
     */
    private static View taskBanner(RecyclerView pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (pages.getChildViewHolder(child) instanceof SquareBannerAdapter.TaskHolder) return child;
        }
        return null;
    }
}
