/*
 * Hosts the chat screen with one pet. The two start helpers pack the pet's type, id, avatar and
 * name into the Intent. onCreate reads them back and hands them to ChatDetailViewModel.initChat,
 * which loads the first history page and the topic suggestions. The ViewModel's LiveData then
 * drives the screen: chat item lists go to ChatDetailItemAdapter, history-loaded events end the
 * pull-to-refresh, and the show-tips event opens the tips dialog. User actions (send from the
 * keyboard, pull to load older messages, tap on a pet reply) are forwarded straight to the
 * ViewModel, which owns all chat state.
 */
package com.prisavia.shimeji.module.chat.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.data.bean.ChatItem;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.databinding.ActivityPetChatDetailBinding;
import com.prisavia.shimeji.dialog.ChatDetailTipsDialog;
import com.prisavia.shimeji.module.pet.PetInfo;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@AndroidEntryPoint
public class ChatDetailActivity extends Hilt_ChatDetailActivity<ActivityPetChatDetailBinding> {

    /**
     * Intent extra keys shared by start, startFromDetail and readIntentExtras. A key renamed in
     * one place but not the others leaves the extra unread, and its default is used instead.
     */
    public static final String PET_ID_KEY = "pet_id";
    public static final String PET_TYPE_KEY = "pet_type";
    public static final String NAME_KEY = "name";
    public static final String AVATAR_KEY = "avatar";

    /**
     * Assigned in initData, not injected. readIntentExtras and observeViewModel dereference it, so
     * it must be set before they run in onCreate.
     */
    public ChatDetailViewModel viewModel;
    /**
     * Built on the first showTipsDialog call and reused afterwards, so its listener is attached
     * only once.
     */
    public ChatDetailTipsDialog tipsDialog;
    public ChatDetailItemAdapter adapter;

    /**
     * Opens the chat for a pet from a PetInfo. A non-Activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added, as Android requires. With a null petInfo no extras are put,
     * and readIntentExtras then gets petType 0 and a null id, avatar and name.
     */
    public static void start(Context context, PetInfo petInfo) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (petInfo != null) {
            intent.putExtra(PET_TYPE_KEY, petInfo.getPetType());
            intent.putExtra(PET_ID_KEY, petInfo.getId());
            intent.putExtra(AVATAR_KEY, petInfo.getCover());
            intent.putExtra(NAME_KEY, petInfo.getPetName());
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, but the fields come from a PetDetailBean: its image URL is used as the avatar
     * and its name as the pet name.
     */
    public static void startFromDetail(Context context, PetDetailBean petDetailBean) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (petDetailBean != null) {
            intent.putExtra(PET_TYPE_KEY, petDetailBean.getPetType());
            intent.putExtra(PET_ID_KEY, petDetailBean.getId());
            intent.putExtra(AVATAR_KEY, petDetailBean.getImageUrl());
            intent.putExtra(NAME_KEY, petDetailBean.getName());
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readIntentExtras starts the ViewModel's loads. setupViews must run before
        // observeViewModel, because the chat list observer calls into the adapter that setupViews
        // creates.
        readIntentExtras();
        setupViews();
        observeViewModel();
    }

    public final void readIntentExtras() {
        // Missing extras fall back to petType 0 and null strings, which are passed to initChat
        // unchanged.
        int petType = getIntent().getIntExtra(PET_TYPE_KEY, 0);
        String petId = getIntent().getStringExtra(PET_ID_KEY);
        String avatar = getIntent().getStringExtra(AVATAR_KEY);
        String name = getIntent().getStringExtra(NAME_KEY);
        viewModel.initChat(petType, petId, name, avatar);
    }

    public final void showTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new ChatDetailTipsDialog(this);
            // The ViewModel persists only a dontShowAgain of true. Otherwise the tips are offered
            // again the next time the ViewModel is created.
            tipsDialog.setListener(dontShowAgain -> {
                viewModel.dismissTips(dontShowAgain);
            });
        }
        tipsDialog.show();
    }

    public final void observeViewModel() {
        // historyLoadedEvent fires after every history load, whether it succeeded or failed, so the
        // refresh layout is always called back.
        viewModel.getHistoryLoadedEvent().observe(this, this::onHistoryLoaded);
        viewModel.getChatItems().observe(this, chatDetailBeans -> {
            onChatListChanged(chatDetailBeans);
        });
        // The event carries no data that is used; any emission opens, or reopens, the tips dialog.
        viewModel.getShowTipsEvent().observe(this, any -> onShowTipsEvent(any));
    }

    public final void setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //设置View为浅色模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding.chatToolbar.setNavigationOnClickListener(v -> onBackClick(v));

        binding.chatInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Passing the activity as the LifecycleOwner lets the pet item bindings observe
        // lifecycle-aware values for as long as this screen lives.
        adapter = new ChatDetailItemAdapter(this);
        adapter.setOnItemClickListener(item -> onPetItemClick(item));
        binding.chatContentList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置列表从底部开始排列
        linearLayoutManager.setStackFromEnd(true);

        // 设置 LayoutManager 到 RecyclerView
        binding.chatContentList.setLayoutManager(linearLayoutManager);

        // Pulling down loads the next page of older history. Only onHistoryLoaded stops the
        // refresh spinner.
        binding.smartRefreshLayout.setOnRefreshListener(event -> {
            onLoadMoreClick(event);
        });
    }

    private void onLoadMoreClick(RefreshLayout event) {
        viewModel.loadMoreChat();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the IME send action or a hardware Enter key-down. Returning true consumes
        // the event. An Enter key-up falls through and returns false.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // sendMessage ignores empty text. If a reply is still streaming, it only shows a
            // toast.
            viewModel.sendInputMessage(String.valueOf(binding.chatInput.getText()));
            return true;
        }
        return false;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Handing the ViewModel to the layout binding is what connects the layout's expressions to
        // it.
        viewModel = getViewModelProvider().get(ChatDetailViewModel.class);
        binding.setViewModel(viewModel);
    }

    private void onPetItemClick(ChatItem item) {
        viewModel.openPetDetail(item);
    }

    private void onChatListChanged(List<ChatItem> chatDetailBeans) {
        // The scroll runs in the commit callback, after the differ has applied the new list, so
        // the last position exists. It happens only while a reply is generating, so loading older
        // pages at the top does not jump the list to the bottom.
        adapter.submitList(chatDetailBeans, () -> {
            if (viewModel.isGenerating()) {
                binding.chatContentList.scrollToPosition(chatDetailBeans.size() - 1);
            }
        });
    }

    private void onShowTipsEvent(Object any) {
        showTipsDialog();
    }

    private void onHistoryLoaded(String s) {
        binding.smartRefreshLayout.finishRefresh();
    }
}
