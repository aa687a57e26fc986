/*
 * Supplies the home screen's pages from a fixed list of tab entries, each pairing a title string,
 * an icon selector and a fragment class. The list order sets both the page order and the tab order
 * (square, chat, task, mine). Fragments are created by reflection from the stored class. Lookups
 * by position and by fragment class let the activity configure the tabs and jump to a tab.
 */
package com.prisavia.shimeji.module.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.mine.MineFragment;
import com.prisavia.shimeji.module.square.SquareFragment;
import com.prisavia.shimeji.module.task.TaskFragment;

import java.util.Arrays;
import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed at runtime.
     */
    public final List<MainTabItem> tabItems = Arrays.asList(
            new MainTabItem(R.string.main_pager_square, R.drawable.selector_icon_main_tab_square, SquareFragment.class),
            new MainTabItem(R.string.main_pager_chat, R.drawable.selector_icon_main_tab_chat, ChatFragment.class),
            new MainTabItem(R.string.main_pager_task, R.drawable.selector_icon_main_tab_task, TaskFragment.class),
            new MainTabItem(R.string.main_pager_mine, R.drawable.selector_icon_main_tab_mine, MineFragment.class)
    );

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return createFragmentInstance(tabItems.get(position).getFragmentClass());
    }

    @Override
    public int getItemCount() {
        return tabItems.size();
    }

    public final Fragment createFragmentInstance(Class<? extends Fragment> fragmentClass) {
        try {
            // Each fragment class needs an accessible no-argument constructor. If it lacks one,
            // the stack trace is printed and a RuntimeException is thrown.
            return fragmentClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    public MainTabItem getTabItem(int position) {
        // Positions out of range return null, for example 4 or -1 with the four entries here.
        return position >= 0 && position < tabItems.size() ? tabItems.get(position) : null;
    }

    /**
     * Linear search by class identity. For example, ChatFragment.class returns 1, while a null or
     * unlisted class returns 0, the same as the first tab.
     */
    public int indexOfFragment(Class<? extends Fragment> targetFragment) {
        if (tabItems == null || tabItems.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < tabItems.size(); i++) {
            if (MainTabItem.fragmentClassOf(tabItems.get(i)) == targetFragment) {
                return i;
            }
        }
        return 0;
    }

    public static class MainTabItem {
        public final int titleRes;
        public final int iconRes;
        public final Class<? extends Fragment> fragmentClass;

        public MainTabItem(int titleRes, int iconRes, Class<? extends Fragment> fragmentClass) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.fragmentClass = fragmentClass;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public static Class fragmentClassOf(MainTabItem item) {
            return item.fragmentClass;
        }
    }
}
