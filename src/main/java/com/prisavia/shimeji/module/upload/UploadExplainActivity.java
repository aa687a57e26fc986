/*
 * Screen that explains uploading. start launches it from any context. onCreate sets up the toolbar
 * and a text view that can handle links. initData gets UploadExplainViewModel and binds it to the
 * layout. The toolbar's back arrow finishes the activity, and the status bar uses dark icons.
 */
package com.prisavia.shimeji.module.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.databinding.ActivityUploadExplainBinding;
import com.gyf.immersionbar.ImmersionBar;

@dagger.hilt.android.AndroidEntryPoint
public class UploadExplainActivity extends Hilt_UploadExplainActivity<ActivityUploadExplainBinding> {

    public UploadExplainViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadExplainActivity.class);
        // A non-activity context has no task to join, so the intent needs FLAG_ACTIVITY_NEW_TASK
        // or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
    }

    public final void setupViews() {
        applyTopMargin(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
        // Without LinkMovementMethod, clickable spans in the bound text, such as the view model's
        // copy span, would not respond to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(UploadExplainViewModel.class);
        binding.setViewModel(viewModel);
    }
}
