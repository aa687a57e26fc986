/*
 * Shows ThemePackage bodies in a RecyclerView and records the tapped one in a MutableLiveData
 * owned by the caller. Each row binding observes that LiveData through the given lifecycle owner,
 * so every row can reflect the current selection. A click stores the row's bound item. submitList
 * swaps in the new list, selects its first entry when there is one, and redraws everything.
 */
package com.prisavia.shimeji.module.changeface.body;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.ThemePackage;

import com.prisavia.shimeji.databinding.ItemChoiceBodyBinding;

import java.util.List;

public class ChoiceBodyAdapter extends RecyclerView.Adapter<ChoiceBodyAdapter.ViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Null until submitList is first called; getItemCount treats null as an empty list.
     */
    public List<ThemePackage> items;
    public final MutableLiveData<ThemePackage> selectedItem;

    public ChoiceBodyAdapter(LifecycleOwner lifecycleOwner, MutableLiveData<ThemePackage> selectedItem) {
        this.lifecycleOwner = lifecycleOwner;
        this.selectedItem = selectedItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemChoiceBodyBinding binding;

        public ViewHolder(@NonNull ItemChoiceBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The binding needs a lifecycle owner to observe choiceLiveData; without one, rows
            // would not update when the selection changes.
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setChoiceLiveData(selectedItem);

            binding.setClickListener(v -> onItemClick(binding, v));
        }

        private void onItemClick(ItemChoiceBodyBinding binding, View v) {
            // Reads the item from the binding rather than from the adapter position, so a recycled
            // holder selects whatever it was last bound to.
            selectedItem.setValue(binding.getChoice());
        }

        public void bind(ThemePackage item) {
            binding.setChoice(item);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitList(List<ThemePackage> items) {
        this.items = items;
        if (items != null && !items.isEmpty()) {
            // Every non-empty submission resets the selection to the first body and overwrites any
            // earlier pick. In ChoiceBodyFragment this reaches selectBody and so generates a
            // preview.
            selectedItem.setValue(items.get(0));
        }
        // The whole list is redrawn because there is no diffing, hence the lint suppression.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemChoiceBodyBinding binding = ItemChoiceBodyBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThemePackage item = items.get(position);
        holder.bind(item);
    }
}
