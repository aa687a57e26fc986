/*
 * Supplies one SquarePetListFragment page per NamedItem group to a ViewPager2 and keeps the group
 * list in an AsyncListDiffer. submitList hands a new list to the differ, which works out the
 * changes and then notifies this adapter. getItemCount, createFragment and getItemId all read the
 * differ's current list. Each page's stable id is the hash code of its item id.
 */
package com.prisavia.shimeji.module.square.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bean.NamedItem;

import com.prisavia.shimeji.module.square.list.SquarePetListFragment;

import java.util.List;
import java.util.Objects;

public class SquarePetFragmentAdapter extends FragmentStateAdapter {

    /**
     * Items match by item id, and their contents are compared by name only.
     */
    public final AsyncListDiffer<NamedItem> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<NamedItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull NamedItem oldItem, @NonNull NamedItem newItem) {
            return Objects.equals(oldItem.getItemId(), newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull NamedItem oldItem, @NonNull NamedItem newItem) {
            return Objects.equals(oldItem.getItemName(), newItem.getItemName());
        }
    });

    public SquarePetFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (NamedItem item : differ.getCurrentList()) {
            // This must use the same hashCode derivation as getItemId, or the pager would treat
            // pages that are kept as removed.
            if (item.getItemId().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return SquarePetListFragment.newInstance(differ.getCurrentList().get(position).getItemId());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        return differ.getCurrentList().get(position).getItemId().hashCode();
    }

    public void submitList(List<NamedItem> list) {
        differ.submitList(list);
    }
}
