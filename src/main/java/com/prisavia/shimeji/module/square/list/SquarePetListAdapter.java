/*
 * Shows a grid of PetDetailBean cells through data binding and applies list changes with an
 * AsyncListDiffer. submitList passes a new list to the differ, which works out the changes and
 * notifies this adapter. onBindViewHolder then reads the differ's current list by position. Each
 * holder binds its layout to the lifecycle owner passed to the constructor. It also forwards root
 * clicks, with the bean currently set on its binding, to the optional ItemClickListener.
 */
package com.prisavia.shimeji.module.square.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.databinding.ItemSquarePetListBinding;

import java.util.List;
import java.util.Objects;

public class SquarePetListAdapter extends RecyclerView.Adapter<SquarePetListAdapter.ViewHolder> {

    public final LifecycleOwner lifecycleOwner;
    public final AsyncListDiffer<PetDetailBean> differ;
    public ItemClickListener itemClickListener;

    public SquarePetListAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Items match by id. A cell is redrawn only when its name, price, thumbnail URL or locked
        // state differ, so changes to other fields keep the old content.
        differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<PetDetailBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PetDetailBean oldItem, @NonNull PetDetailBean newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PetDetailBean oldItem, @NonNull PetDetailBean newItem) {
                return Objects.equals(oldItem.getName(), newItem.getName()) &&
                        Objects.equals(oldItem.getPrice(), newItem.getPrice()) &&
                        Objects.equals(oldItem.getThumbUrl(), newItem.getThumbUrl()) &&
                        Objects.equals(oldItem.isLocked(), newItem.isLocked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<PetDetailBean> list) {
        differ.submitList(list);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ItemSquarePetListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemSquarePetListBinding binding;

        public ViewHolder(@NonNull ItemSquarePetListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Lets the layout observe LiveData with the owner's lifecycle.
            binding.setLifecycleOwner(lifecycleOwner);
            // The listener is set once per holder and reads the bean from the binding at click
            // time, so a recycled holder reports whatever bean was bound to it last.
            binding.getRoot().setOnClickListener(v -> onRootClick(binding, v));
        }

        private void onRootClick(ItemSquarePetListBinding binding, View v) {
            // With no listener set, clicks are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(binding.getBean());
            }
        }

        public void bind(PetDetailBean bean) {
            binding.setBean(bean);
        }
    }

    public interface ItemClickListener {

        void onItemClick(PetDetailBean bean);

    }
}
