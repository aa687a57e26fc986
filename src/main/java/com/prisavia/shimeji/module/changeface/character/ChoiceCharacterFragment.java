/*
 * Shows two groups of selectable tag chips for the character page and turns chip taps into add and
 * remove calls on the activity-scoped ChangeFaceViewModel. initViewModel fetches the view model,
 * then observeViewModel rebuilds a FlexboxLayout each time either configuration LiveData emits.
 * Each chip toggles its checked state only when the view model accepts the change. onResume asks
 * the view model to load the pet configuration and show the next text, and onPause calls
 * stopPageSwitch.
 */
package com.prisavia.shimeji.module.changeface.character;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.FragmentChoiceCharacterBinding;
import com.prisavia.shimeji.databinding.ItemDiyLabelBinding;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.prisavia.shimeji.utils.ToastHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import base.TagType;
import app.hatch.BaseHiltFragment;

import app.bean.OptionRange;

@AndroidEntryPoint
public class ChoiceCharacterFragment extends BaseHiltFragment<FragmentChoiceCharacterBinding> {

    /**
     * Set in initViewModel; every other method here dereferences it, so they all rely on
     * initViewModel having run first.
     */
    public ChangeFaceViewModel viewModel;

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopPageSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadPetConfig();
        viewModel.showNextText();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        observeViewModel();
    }

    /**
     * Toggles one chip. Removal always goes through, but adding goes through addTag with the
     * option range's maximum, and the chip is marked checked only when addTag returns true. With a
     * max of 3, a refused add leaves the chip unchecked and the toast names 3.
     */
    private void onTagClicked(ItemDiyLabelBinding itemBinding, String tag, int label, OptionRange optionRange, View view) {
        if (NullSafeUnbox.unbox(itemBinding.getChecked())) {
            viewModel.removeTag(tag, label);
            itemBinding.setChecked(false);

        } else {
            boolean isAdded = viewModel.addTag(tag, label, optionRange.getMax());
            if (isAdded) {
                itemBinding.setChecked(true);
            } else {
                String notice = getString(R.string.diy_pet_tag_max, optionRange.getMax());
                ToastHelper.showText(notice, ToastHelper.SHORT);
            }
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The activity's view model, shared with the body page, which holds the chosen body.
        viewModel = getActivityViewModelProvider().get(ChangeFaceViewModel.class);
        binding.setChangeFaceViewModel(viewModel);
    }

    public final void addTags(FlexboxLayout flex, OptionRange optionRange, @TagType int label) {
        // Clears earlier chips first, because the observers call this again for every new
        // configuration value; without it the chips would pile up.
        flex.removeAllViews();
        String[] tags = optionRange.getOptions();

        for (String tag : tags) {
            ItemDiyLabelBinding itemBinding =
                    ItemDiyLabelBinding.inflate(LayoutInflater.from(getContext()), null, false);
            itemBinding.setLabel(tag);
            // Needed so LiveData expressions in the item layout update; it ties them to the
            // fragment's view lifecycle.
            itemBinding.setLifecycleOwner(getViewLifecycleOwner());
            flex.addView(itemBinding.getRoot());
            // The lambda captures this chip's binding, text and group label, so each click acts on
            // exactly the chip tapped.
            itemBinding.setClickListener(view -> onTagClicked(itemBinding, tag, label, optionRange, view));
        }
    }

    public final void initViews() {
    }

    private void showTopTags(OptionRange optionRange) {
        // A null configuration leaves the existing chips in place rather than clearing them.
        if (optionRange == null) {
            return;
        }
        // Tag configuration goes into flexTagsB with label 1 and character configuration into
        // flexTagsA with label 2; the label is passed to addTag and removeTag along with the tag
        // text.
        addTags(binding.flexTagsB, optionRange, 1);
    }

    private void showBottomTags(OptionRange optionRange) {
        if (optionRange == null) {
            return;
        }
        addTags(binding.flexTagsA, optionRange, 2);
    }

    /**
     * The observers use the view lifecycle owner, so they are dropped when the view is destroyed
     * and registered again on the next onViewCreated, with no duplicate callbacks.
     */
    public final void observeViewModel() {
        // 展示人设标签配置数据
        viewModel.getTagConfig().observe(getViewLifecycleOwner(), this::showTopTags);
        // 展示角色标签配置数据
        viewModel.getCharacterConfig().observe(getViewLifecycleOwner(), this::showBottomTags);
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        immersionBar.statusBarDarkFont(true);
    }
}
