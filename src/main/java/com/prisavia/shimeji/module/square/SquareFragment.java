/*
 * Shows the square page: a banner carousel, a tab strip linked to a ViewPager2 of pet pages, and a
 * toolbar whose background fades in as the app bar collapses. Data flows from SquareViewModel: its
 * pet list feeds the pager adapter and its banner list feeds the banner adapter, while banner
 * clicks go back to the ViewModel. initData must assign viewModel before onViewCreated, because
 * observeData and configureTab read it.
 */
package com.prisavia.shimeji.module.square;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.FragmentSquareBinding;
import com.prisavia.shimeji.databinding.ItemSquareTabViewBinding;
import com.prisavia.shimeji.module.square.adapter.SquareBannerAdapter;
import com.prisavia.shimeji.module.square.adapter.SquarePetFragmentAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import app.bean.JumpTarget;
import app.bean.NamedItem;

import app.util.AppContext;

import square.di.HiltFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SquareFragment extends HiltFragment<FragmentSquareBinding> {

    public SquarePetFragmentAdapter petFragmentAdapter;

    public TabLayoutMediator tabLayoutMediator;

    public SquareViewModel viewModel;

    /**
     * Read once when the fragment is constructed, and used as the opaque base color for the
     * toolbar fade.
     */
    public final int primaryColor = AppContext.getContext().getResources().getColor(R.color.colorPrimary);

    public SquareBannerAdapter bannerAdapter;

    private void setPetFragments(List<NamedItem> pets) {
        petFragmentAdapter.submitList(pets);
    }

    private void setBannerData(List<JumpTarget> positions) {
        bannerAdapter.setDatas(positions);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置视图
        setupViews();
        // 监听数据变化
        observeData();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(SquareViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void observeData() {
        viewModel.getPets().observe(getViewLifecycleOwner(), this::setPetFragments);
        viewModel.getBanners().observe(getViewLifecycleOwner(), this::setBannerData);
    }

    /**
     * The pager must receive its adapter before setupTabs, because TabLayoutMediator.attach throws
     * if the ViewPager2 has no adapter.
     */
    public final void setupViews() {
        setupBanner();
        setupViewPager();
        setupTabs();
        setupAppBarListener();
    }

    public final void setupViewPager() {
        // Pet Fragments
        petFragmentAdapter = new SquarePetFragmentAdapter(requireActivity());
        binding.viewPager.setAdapter(petFragmentAdapter);
        // Keeps two pages on each side of the current one alive, so nearby pet pages do not
        // rebuild when swiped to.
        binding.viewPager.setOffscreenPageLimit(2); // 预加载前后2个页面
    }

    public final void setupTabs() {
        // 连接TabLayout和ViewPager2
        tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout, binding.viewPager, true, true,
                (tab, position) -> configureTab(tab, position)
        );
        tabLayoutMediator.attach();

        // 添加Tab选择监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup parent = (ViewGroup) tab.view.getParent();
                if (parent != null) {
                    // Disables clipping on the tab's parent so the enlarged selected title can
                    // draw outside its bounds.
                    parent.setClipChildren(false);
                    parent.setClipToPadding(false);
                }

                Object tag = tab.getTag();
                // The tag holds the binding stored by configureTab. Tabs without one are skipped
                // rather than cast wrongly.
                ItemSquareTabViewBinding itemBinding = tag instanceof ItemSquareTabViewBinding ? (ItemSquareTabViewBinding) tag : null;
                if (itemBinding != null) {
                    // 选中状态的tab文字更大，加粗
                    itemBinding.titleView.setTextSize(15);
                    itemBinding.setSelected(true);
                    itemBinding.titleView.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                ItemSquareTabViewBinding itemBinding = tag instanceof ItemSquareTabViewBinding ? (ItemSquareTabViewBinding) tag : null;
                if (itemBinding != null) {
                    // 未选中状态的tab恢复默认状态
                    itemBinding.titleView.setTextSize(14);
                    itemBinding.setSelected(false);
                    itemBinding.titleView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // 为每个tab创建自定义视图
        List<NamedItem> pets = viewModel.getPets().getValue();
        ItemSquareTabViewBinding itemBinding = ItemSquareTabViewBinding.inflate(getLayoutInflater());
        itemBinding.setLifecycleOwner(this);
        if (pets != null) {
            itemBinding.setItem(pets.get(position));
        }
        tab.view.setClipChildren(false);
        tab.view.setClipToPadding(false);
        tab.setCustomView(itemBinding.getRoot());
        // Stores the binding so the selection listener can restyle the title later without
        // searching the view tree.
        tab.setTag(itemBinding);
    }

    public final void setupBanner() {
        // 设置轮播图生命周期关联
        binding.banner.addBannerLifecycleObserver(this);
        
        // Banner Adapter
        bannerAdapter = new SquareBannerAdapter();
        bannerAdapter.setOnBannerListener((data, position) -> {
            onBannerClick(data, position);
        });
        binding.banner.setAdapter(bannerAdapter);
    }

    private void onBannerClick(JumpTarget data, int position) {
        // 处理轮播图点击
        viewModel.onItemClick(data);
    }

    /**
     * Keeps the base color's RGB and scales its alpha. Example: with an opaque base (alpha 255)
     * and alpha 0.5, the result alpha is (int) 127.5, which is 127.
     */
    public int blendColorAlpha(int baseColor, float alpha) {
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int targetAlpha = (int) (Color.alpha(baseColor) * alpha);
        return Color.argb(targetAlpha, red, green, blue);
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
    }

    public final void setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 (expanded) down to minus the total scroll range
            // (collapsed), so progress goes from 0 to 1. Example: an offset of -150 with a range
            // of 300 gives 0.5.
            float progress = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            binding.toolbar.setBackgroundColor(blendColorAlpha(primaryColor, progress));
        });
    }
}
