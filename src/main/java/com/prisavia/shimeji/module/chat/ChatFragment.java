/*
 * Shows a pull-to-refresh, paged list of pet chat messages whose data lives in ChatRepository,
 * reached through ChatViewModel. Refresh and load-more gestures call into the view model, and the
 * repository's list, completion, all-loaded and clear events come back through observers. Those
 * observers feed the adapter and the refresh layout. After each list update is applied, the list
 * jumps to the top only when the repository is on page 1. Card taps and action buttons go from the
 * adapter's listener to openDetail and onPetAction.
 */
package com.prisavia.shimeji.module.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.FragmentChatBinding;
import com.prisavia.shimeji.utils.NullSafeUnbox;
import com.gyf.immersionbar.ImmersionBar;

import app.bean.PetChatMessage;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.chat.di.HiltBindingFragment;

@AndroidEntryPoint
public class ChatFragment extends HiltBindingFragment<FragmentChatBinding> {

    public ChatViewModel viewModel;
    public ChatPetListAdapter adapter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        observeViewModel();

    }

    @Override
    public void initData() {
        super.initData();
        // ChatViewModel already requests the first page in its constructor, so no explicit load is
        // made here.
        viewModel = getViewModel().get(ChatViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void initView() {
        applyTopMargin(binding.layoutRoot);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        binding.ryPetList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The view lifecycle owner is handed to every row binding, so LiveData inside the row
        // layouts stops updating once this fragment's view is destroyed.
        adapter = new ChatPetListAdapter(getViewLifecycleOwner());
        adapter.setListener(new ChatPetListAdapter.OnPetClickListener() {
            @Override
            public void onItemClick(PetChatMessage message) {
                viewModel.openDetail(message);
            }

            @Override
            public void onItemAction(PetChatMessage message, int action) {
                viewModel.onPetAction(message, action);
            }

        });
        binding.ryPetList.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        // The second handler asks the repository, through ChatViewModel, for its
        // next page.
        binding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
    }

    /**
     * 刷新回调：重新加载宠物列表
     */
    private void onRefreshRequested(RefreshLayout event) {
        // Restarts from the first page via repository.refresh. The spinner is not closed here;
        // finishRefresh runs only when the repository's completion event arrives.
        viewModel.loadPets();
    }

    /**
     * 加载更多回调
     */
    private void onLoadMoreRequested(RefreshLayout event) {
        viewModel.loadNextPage();
    }

    public final void observeViewModel() {
        // Each clear signal from the repository triggers a fresh reload, the same path a
        // pull-to-refresh takes.
        viewModel.getRepository().getClearEvent().observe(getViewLifecycleOwner(), this::onReloadSignal);
        viewModel.getPetList().observe(getViewLifecycleOwner(), this::onPetListChanged);
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), this::onHideLoading);
        viewModel.getAllLoaded().observe(getViewLifecycleOwner(), this::onAllLoadedChanged);
    }

    private void onAllLoadedChanged(Boolean allLoaded) {
        // A null value is treated as false.
        if (NullSafeUnbox.toBooleanOrFalse(allLoaded)) {
            // Disables further load-more triggers until resetNoMoreData is called. The false
            // branch calls it, for example when a refresh reports that more pages exist again.
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.smartRefreshLayout.resetNoMoreData();
        }
    }

    private void onHideLoading(Void aVoid) {
        // The event carries no value. Its arrival alone ends the refresh animation.
        binding.smartRefreshLayout.finishRefresh();
    }

    private void onPetListChanged(List<PetChatMessage> messages) {
        // The differ computes the diff off the main thread and runs the callback only after the
        // new list is committed, so the scroll check sees the list that is actually shown.
        adapter.submitList(messages, this::scrollToTopIfNeeded);
    }

    private void onReloadSignal(Object obj) {
        viewModel.loadPets();
    }

    private void scrollToTopIfNeeded() {
        // Page 1 means a refresh or the initial load, so the view returns to the top. After
        // loadNextPage moves to page 2, the scroll position is kept.
        if (viewModel.needsScrollToTop()) {
            binding.ryPetList.scrollToPosition(0);
        }
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        // Only the dark status-bar font is set. The base implementation is not called here.
        immersionBar.statusBarDarkFont(true);
    }
}
