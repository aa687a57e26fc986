/*
 * Hosts one paged grid of pets for the group id passed in the arguments and wires a
 * SquarePetListViewModel to a pull-to-refresh layout. onViewCreated gives the view model its group
 * id, then builds the adapter and listeners, then subscribes to the view model's LiveData. Pulling
 * down reloads page one, and pulling up asks for the next page. Finished loads stop both refresh
 * indicators, and the has-more flag toggles the no-more-data state. The first page starts from
 * resume: until a page has arrived, the view model fires the initial-load event, which triggers
 * autoRefresh and so the normal refresh path.
 */
package com.prisavia.shimeji.module.square.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.databinding.FragmentSquarePetListBinding;
import com.prisavia.shimeji.utils.GridLayoutItemDecoration;
import com.prisavia.shimeji.utils.NullSafeUnbox;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.hatch.BaseHiltFragment;

@AndroidEntryPoint
public class SquarePetListFragment extends BaseHiltFragment<FragmentSquarePetListBinding>  {

    public SquarePetListViewModel viewModel;

    public SquarePetListAdapter adapter;

    public final static String ARG_PET_GROUP_ID = "pet_group_id";

    /**
     * The group id is stored in the arguments so it survives fragment recreation; applyGroupId
     * reads it back.
     */
    public static SquarePetListFragment newInstance(String groupId) {
        SquarePetListFragment fragment = new SquarePetListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PET_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every resume fires the initial-load event as long as the first page has not come yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadFirstPageIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The group id goes to the view model before any observer is attached, because every load
        // reads it.
        applyGroupId();
        setupViews();
        observeData();
    }


    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(SquarePetListViewModel.class);
    }

    public void applyGroupId() {
        // Without arguments, the group id stays at whatever the view model already holds, which is
        // null on a fresh one.
        if (getArguments() != null) {
            String groupId = getArguments().getString(ARG_PET_GROUP_ID);
            viewModel.setGroupId(groupId);
        }
    }

    public final void observeData() {
        viewModel.getPetList().observe(getViewLifecycleOwner(), this::updatePetList);
        viewModel.getLoadFinishedEvent().observe(getViewLifecycleOwner(), this::finishLoading);
        viewModel.getHasMoreEvent().observe(getViewLifecycleOwner(), this::updateLoadMoreState);
        // The initial-load event (sent on resume until the first page has come) starts a refresh,
        // which loads the first page.
        viewModel.getInitialLoadEvent().observe(getViewLifecycleOwner(), this::startRefreshing);
    }

    public final void setupViews() {
        adapter = new SquarePetListAdapter(getViewLifecycleOwner());
        adapter.setItemClickListener(this::onPetClicked);
        binding.petList.setAdapter(adapter);
        // The grid has three columns, and the decoration below is given the same column count of
        // 3.
        binding.petList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.petList.addItemDecoration(
                new GridLayoutItemDecoration(3, 40 / 1800f, 60 / 1800f)
        );
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        binding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void updatePetList(List<PetDetailBean> list) {
        adapter.submitList(list);
    }

    private void finishLoading(Void unused) {
        // Both are called because the same event ends either a refresh or a load-more.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    private void startRefreshing(Void unused) {
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * A null value counts as false: no more data.
     */
    private void updateLoadMoreState(Boolean hasMore) {
        if (!NullSafeUnbox.toBooleanOrFalse(hasMore)) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.smartRefreshLayout.resetNoMoreData();
        }
    }

    private void onPetClicked(PetDetailBean bean) {
        viewModel.openPetDetail(bean);
    }

    private void onRefresh(RefreshLayout event) {
        viewModel.reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        viewModel.loadNextPage();
    }
}
