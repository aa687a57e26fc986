/*
 * Task list screen. It builds a TaskAdapter and feeds it the task list from TaskViewModel. It
 * reloads the tasks on pull-to-refresh and whenever the task repository's refresh event fires. Row
 * clicks go to the view model: the action click calls onItemClick and the secondary click calls
 * receiveReward. The view model's refresh-finished event stops the refresh spinner after both
 * successful and failed loads. initData must set viewModel before onViewCreated runs initViews and
 * observeViewModel, because both use it.
 */
package com.prisavia.shimeji.module.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.FragmentTaskBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import app.bean.TaskItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.hatch.BaseHiltFragment;

@AndroidEntryPoint
public class TaskFragment extends BaseHiltFragment<FragmentTaskBinding> {

    public TaskViewModel viewModel;
    public TaskAdapter adapter;

    private void onRefreshFinished(Object _garbage) {
        // Ends the pull-to-refresh animation. loadTasks fires this event on both success and
        // error.
        binding.smartRefreshLayout.finishRefresh();
    }

    private void onRefresh(RefreshLayout it) {
        viewModel.loadTasks();
    }

    private void showTasks(List tasks) {
        adapter.submitList(tasks);
    }

    private void onDataChanged(Object _garbage) {
        // The repository has signalled changed data, so the whole list is fetched again.
        viewModel.loadTasks();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        observeViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModel().get(TaskViewModel.class);
        binding.setViewModel(viewModel);
    }

    public final void initViews() {
        applyTopMargin(binding.rootLayout);
        adapter = new TaskAdapter();

        adapter.setListener(new TaskAdapter.TaskItemListener() {
            @Override
            public void onReceiveClick(TaskItem taskItem) {
                viewModel.receiveReward(taskItem);
            }

            @Override
            public void onItemClick(TaskItem taskItem) {
                viewModel.onItemClick(taskItem);
            }
        });

        binding.taskRecyclerView.setAdapter(adapter);
        binding.taskRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.smartRefreshLayout.setOnRefreshListener(it -> onRefresh(it));
    }

    public final void observeViewModel() {
        // Observing with the view lifecycle owner removes the observers when the view is
        // destroyed. This keeps them from being added twice when the view is recreated while the
        // fragment stays alive.
        viewModel.getRefreshFinishEvent().observe(getViewLifecycleOwner(), o -> onRefreshFinished(o));
        viewModel.getTasks().observe(getViewLifecycleOwner(), tasks -> showTasks(tasks));
        viewModel.getTaskRepository().getRefreshEvent().observe(getViewLifecycleOwner(), o -> onDataChanged(o));
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        // Sets dark status-bar icons for this screen.
        immersionBar.statusBarDarkFont(true);
    }
}
