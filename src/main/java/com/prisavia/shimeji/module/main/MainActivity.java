/*
 * Hosts the app's four-tab home screen: a ViewPager2 of fragments paired with a TabLayout whose
 * tabs use a custom icon-and-text view. onCreate builds the pager first and the tab layout second,
 * because the mediator linking them needs the adapter already set. onNewIntent can jump to a tab
 * named by a fragment class carried in the intent. Back is intercepted so that a first press shows
 * a hint toast and a second press within two seconds sends the user to the home screen. The
 * ViewModel is obtained in initData.
 */
package com.prisavia.shimeji.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityMainBinding;
import com.prisavia.shimeji.databinding.ItemMainTabLayoutBinding;
import com.prisavia.shimeji.utils.ToastHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

@dagger.hilt.android.AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity<ActivityMainBinding> {

    /**
     * Intent extra holding the Class of the fragment whose tab should be selected; onNewIntent
     * reads it back.
     */
    public static final String EXTRA_TO_TAB_FRAGMENT = "to_tab_fragment";

    public static void start(Context context) {
        MainActivity.startWithFragment(context, null);
    }

    public static void startWithFragment(Context context, @Nullable Class<? extends Fragment> targetFragment) {
        Intent starter = new Intent(context, MainActivity.class);
        // Starting an activity from a non-Activity context, such as an application or service,
        // requires the new-task flag.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (targetFragment != null) {
            // Class is Serializable, so the class object itself travels in the intent.
            starter.putExtra(EXTRA_TO_TAB_FRAGMENT, targetFragment);
        }
        context.startActivity(starter);

    }

    public MainPagerAdapter pagerAdapter;
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the mediator from listening to the pager and the tab layout. The null
        // check covers a destroy that happens before setupTabLayout has run.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a press is handled, so holding the back key does not
        // repeat the action. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // If the extra is absent, the class is null and indexOfFragment finds no match and
            // returns 0, so the first tab is selected.
            Class targetFragment = (Class) intent.getSerializableExtra(EXTRA_TO_TAB_FRAGMENT);
            binding.mainTabLayout.selectTab(binding.mainTabLayout.getTabAt(pagerAdapter.indexOfFragment(targetFragment)));
        }
    }

    public final void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(this);
        binding.mainViewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through tab selection.
        binding.mainViewPager.setUserInputEnabled(false);
        // The limit equals the tab count (4), which keeps every page created and alive instead of
        // recreating it on each switch.
        binding.mainViewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
    }

    public void handleBackPress() {
        // 双击退出应用
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastHelper.showRes(R.string.exit_application_text, Toast.LENGTH_LONG);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            try {
                // Launching the home screen moves the app to the background instead of finishing
                // this activity. Any failure to start it is ignored.
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    public final void initViews() {
        setupViewPager();
        setupTabLayout();
    }

    public final void setupTabLayout() {
        // TabLayout 选中状态监听
        binding.mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // configureTab sets this tag; the null check skips any tab that lacks one.
                ItemMainTabLayoutBinding tabBinding = (ItemMainTabLayoutBinding) tab.getTag();
                if (tabBinding != null) {
                    tabBinding.tabText.setSelected(true);
                    tabBinding.tabIcon.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemMainTabLayoutBinding tabBinding = (ItemMainTabLayoutBinding) tab.getTag();
                if (tabBinding != null) {
                    tabBinding.tabText.setSelected(false);
                    tabBinding.tabIcon.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 创建 TabLayoutMediator 以同步 ViewPager2 的切换与 TabLayout 的显示
        tabLayoutMediator = new TabLayoutMediator(
                binding.mainTabLayout,
                binding.mainViewPager,
                true,
                false,
                this::configureTab
        );
        // attach builds the tabs by calling configureTab for each adapter position, and it throws
        // if the pager has no adapter yet, which is why setupViewPager runs first. The flags ask
        // for the tabs to be rebuilt when the adapter's data changes and for pages to switch
        // without smooth scrolling.
        tabLayoutMediator.attach();
    }

    /**
     * 为每个 Tab 配置自定义视图
     */
    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position comes from the mediator and lies within the adapter count, which equals the
        // size of the tab list, so getTabItem does not return null here.
        MainPagerAdapter.MainTabItem item = pagerAdapter.getTabItem(position);
        ItemMainTabLayoutBinding tabBinding = ItemMainTabLayoutBinding.inflate(getLayoutInflater());
        tabBinding.tabText.setText(item.getTitleRes());
        tabBinding.tabIcon.setImageResource(item.getIconRes());
        tab.setCustomView(tabBinding.getRoot());
        // The binding is stored as the tab's tag so that the selection listener can toggle the
        // selected state of the tab's text and icon.
        tab.setTag(tabBinding);
    }

    public MainViewModel mainViewModel;

    @Override
    public void initData() {
        super.initData();
        // The first request in this activity's ViewModel store constructs MainViewModel, and its
        // constructor starts the ad request and the repository loads.
        mainViewModel = getViewModelProvider().get(MainViewModel.class);
    }

}
