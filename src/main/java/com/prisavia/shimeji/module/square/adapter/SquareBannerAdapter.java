/*
 * Shows a banner carousel of JumpTarget entries and picks each row's layout from the entry's skip
 * type. getItemViewType reports the skip type, onCreateHolder maps it to a holder, and onBindView
 * hands the entry to that holder's bind, which stores it on the data-binding layout. Skip types 1
 * and 2 share the image banner layout, and type 3 uses the animated layout. Any other type gets an
 * empty full-size view whose bind does nothing.
 */
package com.prisavia.shimeji.module.square.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.JumpTarget;

import com.prisavia.shimeji.databinding.ItemSquareMagicBannerBinding;
import com.prisavia.shimeji.databinding.ItemSuqareImgBannerBinding;
import com.prisavia.shimeji.widget.ShakeView;
import com.youth.banner.adapter.BannerAdapter;

public class SquareBannerAdapter extends BannerAdapter<JumpTarget, SquareBannerAdapter.BaseHolder> {

    public SquareBannerAdapter() {
        // Passes no initial list to the base adapter.
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses getRealData rather than the raw position, so the type comes from the actual entry.
        return getRealData(position).getSkipType();
    }

    @NonNull
    @Override
    public BaseHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        if (viewType == 3) {
            return new MagicHolder(ItemSquareMagicBannerBinding.inflate(inflater, parent, false));
        } else if (viewType == 1) {
            return new TaskHolder(ItemSuqareImgBannerBinding.inflate(inflater, parent, false));
        } else if (viewType == 2) {
            return new ChangeFaceHolder(ItemSuqareImgBannerBinding.inflate(inflater, parent, false));
        } else {
            // Unknown skip types get a blank view that fills the parent, and BaseHolder.bind
            // ignores the data given to it.
            View view = new View(ctx);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseHolder(view);
        }
    }

    @Override
    public void onBindView(BaseHolder holder, JumpTarget data, int position, int size) {
        // Dispatches through the holder's override, so each holder subclass decides how the entry
        // is shown.
        holder.bind(data);
    }

    public static class MagicHolder extends BaseHolder {

        public ItemSquareMagicBannerBinding binding;

        public MagicHolder(@NonNull ItemSquareMagicBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The shake view is set up once per holder, at creation, with the cat style and fixed
            // left and right labels, and then started; bind only swaps the item.
            binding.banner.setType(ShakeView.ShakeType.TYPE_CAT);
            binding.banner.setLeftTxt("无助");
            binding.banner.setRightTxt("弱小");
            binding.banner.setPlay(true);
        }

        @Override
        public void bind(JumpTarget data) {
            binding.setItem(data);
        }
    }

    public static class TaskHolder extends BaseHolder {

        public ItemSuqareImgBannerBinding binding;

        public TaskHolder(@NonNull ItemSuqareImgBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(JumpTarget data) {
            binding.setItem(data);
        }

    }

    public static class ChangeFaceHolder extends BaseHolder {

        public ItemSuqareImgBannerBinding binding;

        public ChangeFaceHolder(@NonNull ItemSuqareImgBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(JumpTarget data) {
            binding.setItem(data);
        }
    }

    public static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The default bind ignores the data. The blank holder used for unknown skip types keeps it
         * as it is.
         */
        public void bind(JumpTarget data) {

        }
    }
}
