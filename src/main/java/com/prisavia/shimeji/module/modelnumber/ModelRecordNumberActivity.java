/*
 * Displays the model record number screen, whose content comes from its layout binding. The
 * toolbar's navigation button closes the activity, and the status bar uses dark icons under the
 * immersion bar.
 */
package com.prisavia.shimeji.module.modelnumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivityModelRecordNumberBinding;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class ModelRecordNumberActivity extends Hilt_ModelRecordNumberActivity<ActivityModelRecordNumberBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ModelRecordNumberActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar reads binding, so it runs after the superclass onCreate.
        initToolbar();
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        super.configImmersionBar(immersionBar);
        immersionBar.statusBarDarkFont(true);
    }

    public final void initToolbar() {
        applyTopMargin(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Returning true opts this screen into the immersion bar styling set in configImmersionBar.
     */
    @Override
    public boolean useImmersionBar() {
        return true;
    }
}
