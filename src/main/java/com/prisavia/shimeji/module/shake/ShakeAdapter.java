/*
 * RecyclerView adapter for `ShakeBean` rows. Each row binds a bean plus two shared text LiveData
 * values, and the row binding observes them through the supplied lifecycle owner. A tap on a row
 * reports the bean bound to it at that moment to the optional `OnItemClickListener`.
 */
package com.prisavia.shimeji.module.shake;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.data.bean.ShakeBean;
import com.prisavia.shimeji.databinding.ItemShakeViewBinding;

import java.util.List;

public class ShakeAdapter extends RecyclerView.Adapter<ShakeAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference. `getItemCount` and binding read it directly, and no
     * change notification is sent from here.
     */
    public List<ShakeBean> items;

    public final LiveData<String> primaryText;

    public final LiveData<String> secondaryText;

    public final LifecycleOwner lifecycleOwner;

    public OnItemClickListener itemClickListener;

    public ShakeAdapter(LifecycleOwner lifecycleOwner, @NonNull List<ShakeBean> initialItems, LiveData<String> primaryText, LiveData<String> secondaryText) {
        this.lifecycleOwner = lifecycleOwner;
        items = initialItems;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemShakeViewBinding binding = ItemShakeViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemShakeViewBinding binding;

        public ViewHolder(@NonNull ItemShakeViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Without a lifecycle owner the binding would not observe the LiveData texts.
            this.binding.setLifecycleOwner(lifecycleOwner);
            // The listener is attached once per holder rather than per bind.
            this.binding.getRoot().setOnClickListener(v -> onItemViewClicked(binding, v));
        }

        private void onItemViewClicked(ItemShakeViewBinding binding, View v) {
            // Clicks before a listener is set are ignored.
            if (itemClickListener != null) {
                // The bean is read from the binding at click time, so a recycled holder reports
                // its current row's bean, not the one it was created for.
                itemClickListener.onItemClick(binding.getShakeBean());
            }
        }

        public void bind(ShakeBean shakeBean) {
            // Only the bean and its shake type differ between rows. The texts are the same LiveData
            // for every row.
            binding.shakeView.setType(shakeBean.getShakeType());
            binding.setShakeBean(shakeBean);
            binding.setSecondaryText(secondaryText);
            binding.setPrimaryText(primaryText);
        }
    }

    /**
     * Receives the tapped row's bean; `ShakeActivity` passes it to the view model.
     */
    public interface OnItemClickListener {
        void onItemClick(ShakeBean bean);
    }
}
