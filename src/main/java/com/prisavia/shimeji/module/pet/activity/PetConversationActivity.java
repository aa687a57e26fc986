/*
 * Shows a full-screen chat with one pet, launched through start with a PetInfo extra. initData
 * obtains the PetConversationViewModel and binds it to the layout. onCreate then hands the
 * intent's PetInfo to it, focuses the message box and observes close and reply events. The screen
 * finishes itself on pause or on a close event, and leaves no history entry.
 */
package com.prisavia.shimeji.module.pet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivityPetConversationBinding;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.utils.KeyBoardUtil;

@AndroidEntryPoint
public class PetConversationActivity extends Hilt_PetConversationActivity<ActivityPetConversationBinding> {
    private static final String EXTRA_PET_INFO = "key_pet_info";
    private PetConversationViewModel viewModel;
    private void scrollToBottom(String replyText) {
        // The reply text is ignored; each reply update, including each streamed chunk, scrolls the
        // view to the end.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void finishActivity(Object event) {
        finish();
    }
    public static void start(Context context,PetInfo info) {
        Intent intent = new Intent(context, PetConversationActivity.class);
        // NEW_TASK is needed when context is not an Activity, such as an application or service
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
       intent.putExtra(EXTRA_PET_INFO,info);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Requires initData to have assigned viewModel already.
        readPetInfoFromIntent();
        focusInput();
        observeViewModel();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as another app coming to the front, ends the conversation.
        finish();
    }

    private void focusInput() {
        binding.messageInput.requestFocus();
    }

    private void observeViewModel() {

        viewModel.getCloseEvent().observe(this, this::finishActivity);
        viewModel.getReplyText().observe(this, this::scrollToBottom);
    }

    private void readPetInfoFromIntent() {
        PetInfo petInfo = getIntent().getParcelableExtra(EXTRA_PET_INFO);
        // setPetInfo ignores a null extra, leaving the screen without a pet.
        viewModel.setPetInfo(petInfo);
    }
    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModelProvider().get(PetConversationViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }


}
