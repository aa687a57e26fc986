/*
 * Renders the chat list with two row kinds, user messages and pet replies, chosen by each item's
 * role string. Items are held by an AsyncListDiffer: submitList hands it a new list, it computes
 * the diff off the main thread and then notifies this adapter. getItemCount, getItemViewType and
 * onBindViewHolder all read the differ's current list. Pet rows bind with the given LifecycleOwner
 * and report taps through the optional OnItemClickListener.
 */
package com.prisavia.shimeji.module.chat.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.data.bean.ChatItem;
import com.prisavia.shimeji.data.bean.ProgressingChatItem;
import com.prisavia.shimeji.databinding.ItemChatPetDetailPetContentBinding;
import com.prisavia.shimeji.databinding.ItemChatPetDetailUserContentBinding;

import java.util.List;
import java.util.Objects;

public class ChatDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. A role other
     * than "user" or "assistant" has no type.
     */
    public final int VIEW_TYPE_USER = 1;
    public final int VIEW_TYPE_PET = 2;

    public final AsyncListDiffer<ChatItem> differ;
    public final LifecycleOwner lifecycleOwner;

    public ChatDetailItemAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Items with equal ids count as the same row, so the row is updated in place rather than
        // removed and re-added. Contents count as changed only when content, role or selected flag
        // differ, so a change to any other field, such as the image URL, is not reported.
        differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ChatItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ChatItem oldItem, @NonNull ChatItem newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ChatItem oldItem, @NonNull ChatItem newItem) {
                return Objects.equals(oldItem.getContent(), newItem.getContent()) &&
                        Objects.equals(oldItem.getRole(), newItem.getRole()) &&
                        Objects.equals(oldItem.isSelected(), newItem.isSelected())
                        ;
            }
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatItem item = differ.getCurrentList().get(position);
        if (Objects.equals(item.getRole(), "user")) {
            return VIEW_TYPE_USER;
        } else if (Objects.equals(item.getRole(), "assistant")) {
            return VIEW_TYPE_PET;
        }
        // An item whose role is neither value, including a null role, fails here instead of being
        // shown. The message reports the position, not the role.
        throw new IllegalStateException("Unknown type: " + position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatItem item = differ.getCurrentList().get(position);
        // The holder's class already follows from getItemViewType, so each branch binds the row
        // kind that was created for this position.
        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bind(item);
        } else if (holder instanceof PetViewHolder) {
            ((PetViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (VIEW_TYPE_USER == viewType) {
            return new UserViewHolder(ItemChatPetDetailUserContentBinding.inflate(inflater, parent, false));
        } else if (VIEW_TYPE_PET == viewType) {
            return new PetViewHolder(ItemChatPetDetailPetContentBinding.inflate(inflater, parent, false));
        } else {
            throw new IllegalStateException("Unknown type: " + viewType);
        }
    }

    /**
     * The callback runs once the differ has committed the list to the adapter. The activity uses
     * it to scroll after new messages land.
     */
    public void submitList(List<ChatItem> chatDetailBeans, Runnable commitCallback) {
        differ.submitList(chatDetailBeans, commitCallback);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public final ItemChatPetDetailUserContentBinding binding;

        public UserViewHolder(@NonNull ItemChatPetDetailUserContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ChatItem item) {
            binding.setChatItem(item);
        }

    }

    public class PetViewHolder extends RecyclerView.ViewHolder {
        public final ItemChatPetDetailPetContentBinding binding;

        public PetViewHolder(@NonNull ItemChatPetDetailPetContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, so the pet layout's bindings can observe lifecycle-aware values
            // while the owner is active.
            binding.setLifecycleOwner(lifecycleOwner);
            binding.setClickListener(this::onPetClick);
        }

        public void bind(ChatItem item) {
            binding.setChatItem(item);
            // Only a progressing reply sets the second binding variable. A plain ChatItem binds
            // through setChatItem alone.
            if(item instanceof ProgressingChatItem) {
                binding.setProgressingChatItem((ProgressingChatItem) item);
            }
        }

        /**
         * Reads the item that is bound now rather than one captured at creation, because a holder
         * is reused for different positions.
         */
        private void onPetClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(binding.getChatItem());
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ChatItem item);
    }

    /**
     * Optional. While it is null, taps on pet rows are ignored.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
