/*
 * Shows task entries in a RecyclerView as two kinds of row. TaskDetail items become title rows,
 * and every other TaskItem becomes a condition row with two clickable actions. Lists go through
 * submitList into an AsyncListDiffer, which diffs against the current list in the background and
 * then sends the changes to this adapter. Every position lookup reads differ.getCurrentList().
 * Clicks on condition rows are forwarded to the adapter's TaskItemListener, which may be null.
 */
package com.prisavia.shimeji.module.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.databinding.ItemTaskConditionBinding;
import com.prisavia.shimeji.databinding.ItemTaskTitleBinding;

import java.util.List;
import java.util.Objects;

import app.bean.TaskDetail;
import app.bean.TaskItem;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: getItemViewType returns them and onCreateViewHolder checks them.
     */
    public final int TYPE_CONDITION = 0;
    public final int TYPE_TITLE = 1;

    public final AsyncListDiffer<TaskItem> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<TaskItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskItem oldItem, @NonNull TaskItem newItem) {
            // Identity is the type value alone. Two entries with the same type count as the same
            // row and then have their contents compared; entries with different types are inserted
            // or removed.
            return Objects.equals(oldItem.getType(), newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskItem oldItem, @NonNull TaskItem newItem) {
            // 如果是 TaskDetail 类型，只比较 name
            if (oldItem instanceof TaskDetail && newItem instanceof TaskDetail) {
                // A title row is redrawn only when its name changes, and its other fields are
                // ignored. If only one side is a TaskDetail, the full field comparison below is
                // used.
                return Objects.equals(oldItem.getName(), newItem.getName());
            }

            // 其他类型比较所有字段
            return Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getCoin(), newItem.getCoin())
                    && Objects.equals(oldItem.getMaxNum(), newItem.getMaxNum())
                    && Objects.equals(oldItem.getProgress(), newItem.getProgress())
                    && Objects.equals(oldItem.isFinish(), newItem.isFinish())
                    && Objects.equals(oldItem.getStyle(), newItem.getStyle())
                    && Objects.equals(oldItem.getFunction(), newItem.getFunction())
                    && Objects.equals(oldItem.getIconUrl(), newItem.getIconUrl());
        }
    });

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A TaskDetail gets TYPE_TITLE (1) and anything else gets TYPE_CONDITION (0). The casts in
        // onBindViewHolder rely on this same split.
        if (differ.getCurrentList().get(position) instanceof TaskDetail) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONDITION;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskItem taskItem = differ.getCurrentList().get(position);
        // The holder's class decides which cast is used. It always matches, because a
        // TaskTitleViewHolder is created only for TYPE_TITLE, which only TaskDetail items get.
        if (holder instanceof TaskTitleViewHolder) {
            ((TaskTitleViewHolder) holder).bind((TaskDetail) taskItem);
        } else {
            ((TaskConditionViewHolder) holder).bind(taskItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TaskTitleViewHolder(ItemTaskTitleBinding.inflate(inflater, parent, false));
        } else {
            return new TaskConditionViewHolder(ItemTaskConditionBinding.inflate(inflater, parent, false));
        }
    }

    public void submitList(List<TaskItem> data) {
        // The differ computes changes asynchronously, so getCurrentList shows the new list only
        // after the diff finishes. Do not change the passed list after handing it over.
        differ.submitList(data);
    }

    /**
     * Read at click time, so it can be set or replaced after rows already exist. While it is null,
     * clicks are ignored.
     */
    public TaskItemListener listener;

    public void setListener(TaskItemListener listener) {
        this.listener = listener;
    }

    public interface TaskItemListener {
        void onReceiveClick(TaskItem taskItem);

        void onItemClick(TaskItem taskItem);
    }

    /**
     * An inner (non-static) class so its click handlers can reach the adapter's listener field.
     */
    public class TaskConditionViewHolder extends RecyclerView.ViewHolder {
        public final ItemTaskConditionBinding binding;

        public TaskConditionViewHolder(@NonNull ItemTaskConditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both handlers are attached once per holder and read binding.getCondition() on each
            // click. They therefore act on the item bound most recently, not on the one present
            // when the holder was created. The action click goes to onItemClick and the secondary
            // click goes to onReceiveClick.
            binding.setActionClickListener(v -> handleItemClick(binding, v));
            binding.setSecondaryClickListener(v -> handleReceiveClick(binding, v));
        }

        private void handleReceiveClick(ItemTaskConditionBinding binding, View view) {
            if (listener != null) {
                listener.onReceiveClick(binding.getCondition());
            }
        }

        private void handleItemClick(ItemTaskConditionBinding binding, View view) {
            if (listener != null) {
                listener.onItemClick(binding.getCondition());
            }
        }

        public void bind(TaskItem taskItem) {
            binding.setCondition(taskItem);
        }
    }

    public class TaskTitleViewHolder extends RecyclerView.ViewHolder {
        public final ItemTaskTitleBinding binding;

        public TaskTitleViewHolder(@NonNull ItemTaskTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TaskDetail taskDetail) {
            binding.setTitle(taskDetail);
        }
    }
}
