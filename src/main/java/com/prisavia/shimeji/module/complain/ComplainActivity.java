package com.prisavia.shimeji.module.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivityComplainBinding;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class ComplainActivity extends Hilt_ComplainActivity<ActivityComplainBinding> {
    public ComplainViewModel viewModel;

    /**
     * Launches the complaint screen from the given navigation context.
     *
     * @param context context used to start the activity; if it is not an Activity, `Intent.FLAG_ACTIVITY_NEW_TASK` is added automatically
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ComplainActivity.class);
        // A context that is not an Activity has no task to launch into. Android rejects the start
        // unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Initializes the activity, configures the toolbar, and subscribes to complaint submission events.
     *
     * @param savedInstanceState if non-null, a bundle providing previously saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeSubmitted dereferences viewModel, which only initData assigns. initData must
        // therefore have run before this point.
        initToolbar();
        observeSubmitted();
    }

    /**
     * Configure the activity's immersion bar to use dark status bar icons.
     *
     * @param bar the ImmersionBar instance to configure
     */
    @Override
    public void configImmersionBar(@NonNull ImmersionBar bar) {
        super.configImmersionBar(bar);
        bar.statusBarDarkFont(true);
    }

    /**
     * Adds top margin to the toolbar and wires the toolbar's navigation click to finish the activity.
     */
    public final void initToolbar() {
        // Back navigation only finishes the activity. Any typed text is dropped without a prompt.
        applyTopMargin(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    /**
     * Subscribe to the view model's submitted event and finish the activity when the event fires.
     */
    public final void observeSubmitted() {
        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        viewModel.getSubmittedEvent().observe(this, this::onSubmittedEvent);
    }

    /**
     * Handle a complaint submission completion and close the screen.
     *
     * @param o optional submitted event payload or null
     */
    private void onSubmittedEvent(Object o) {
        // The payload is ignored. Any emission closes the screen.
        finish();
    }

    /**
     * Trigger finishing the activity in response to a navigation action.
     *
     * @param v the view that triggered the navigation back
     */
    private void onNavigateBack(View v) {
        finish();
    }

    /**
     * Initializes the activity and binds the ComplainViewModel to the layout.
     *
     * Calls the superclass data initialization, obtains the ComplainViewModel from the view model provider,
     * and assigns it to the view binding to enable data binding in the layout.
     */
    @Override
    public void initData() {
        super.initData();

        // The same instance is kept on the field for observeSubmitted and set on the binding for
        // the layout.
        viewModel = getViewModelProvider().get(ComplainViewModel.class);
        binding.setViewModel(viewModel);
    }

    /**
     * Indicates that activities of this type should use an immersive status bar configuration.
     *
     * @return `true` to enable ImmersionBar for this activity.
     */
    @Override
    public boolean useImmersionBar() {
        return true;
    }
}
