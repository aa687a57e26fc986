/*
 * Screen for submitting a suggestion. Its toolbar's navigation button closes the screen, and it
 * binds SuggestionViewModel into the layout. It finishes itself when the view model's submit event
 * fires after a successful submission. initData obtains the view model, and observeViewModel in
 * onCreate needs that field to be set already.
 */
package com.prisavia.shimeji.module.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivitySuggestionBinding;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class SuggestionActivity extends Hilt_SuggestionActivity<ActivitySuggestionBinding> {
    public SuggestionViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void onSubmitted(Object _garbage) {
        finish();
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        observeViewModel();
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        // Dark status-bar icons are applied after the base settings, so they override the base
        // settings.
        immersionBar.statusBarDarkFont(true);
    }

    public final void initToolbar() {
        applyTopMargin(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    public final void observeViewModel() {
        // The activity is the lifecycle owner, so the event is delivered only while the activity
        // is started, and the observer is removed when it is destroyed.
        viewModel.getSubmitEvent().observe(this, o -> onSubmitted(o));
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(SuggestionViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }
}
