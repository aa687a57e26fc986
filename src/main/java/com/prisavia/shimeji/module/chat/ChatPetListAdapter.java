/*
 * Renders PetChatMessage items through data-bound rows, with an AsyncListDiffer holding the
 * current list and computing updates off the main thread. Rows are matched by petId. They count as
 * unchanged when the pet's description, name and status and the message content are all equal, so
 * a change to any other field does not rebind a row. Each ViewHolder wires its three click
 * handlers once, at creation. At click time a handler reads whichever message is bound at that
 * moment and forwards it to the single listener set by setListener. Clicks made while no listener
 * is set are dropped.
 */
package com.prisavia.shimeji.module.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavia.shimeji.databinding.ItemChatPetListBinding;

import app.bean.PetChatMessage;

import java.util.List;
import java.util.Objects;

public class ChatPetListAdapter extends RecyclerView.Adapter<ChatPetListAdapter.ViewHolder> {


    public final LifecycleOwner lifecycleOwner;
    public final AsyncListDiffer<PetChatMessage> differ;
    public OnPetClickListener listener;

    public ChatPetListAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // The differ reports inserts, removals, moves and changes to this adapter on the main
        // thread.
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<PetChatMessage>() {
            @Override
            public boolean areItemsTheSame(@NonNull PetChatMessage oldItem, @NonNull PetChatMessage newItem) {
                // Objects.equals lets two null pet ids count as the same item rather than
                // throwing.
                return Objects.equals(oldItem.getPetId(), newItem.getPetId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PetChatMessage oldItem, @NonNull PetChatMessage newItem) {
                // getPetInfo() is dereferenced on both items, so every message must carry pet
                // info. The individual fields may be null, because Objects.equals compares them
                // safely.
                return Objects.equals(oldItem.getPetInfo().getDescription(), newItem.getPetInfo().getDescription())
                        && Objects.equals(oldItem.getPetInfo().getName(), newItem.getPetInfo().getName())
                        && Objects.equals(oldItem.getPetInfo().getStatus(), newItem.getPetInfo().getStatus())
                        && Objects.equals(oldItem.getContent(), newItem.getContent());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Stays at 0 until the first submitted list has been committed by the differ.
        return differ.getCurrentList().size();
    }

    public void submitList(List<PetChatMessage> datas, Runnable callback) {
        // The callback runs after commit. Resubmitting the very same List instance is ignored by
        // AsyncListDiffer, so changed data must arrive as a new list to be displayed.
        differ.submitList(datas, callback);
    }

    public void setListener(OnPetClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new ViewHolder(ItemChatPetListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions index the differ's committed list, never the list still being diffed.
        holder.bind(differ.getCurrentList().get(position));
    }

    /**
     * Action codes sent by the rows are 1 for the call button and 2 for the recall button.
     */
    public interface OnPetClickListener {
        /**
         * 点击了宠物卡片
         * @param chatPet 被点击的宠物
         */
        void onItemClick(PetChatMessage chatPet);

        /**
         * 点击了操作按钮
         * @param chatPet 被点击的宠物
         * @param action 操作类型
         */
        void onItemAction(PetChatMessage chatPet, int action);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemChatPetListBinding binding;

        public ViewHolder(@NonNull ItemChatPetListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Lets LiveData used in the row layout expressions update while the fragment's view is
            // alive.
            binding.setLifecycleOwner(lifecycleOwner);
            // The message is read from the binding when the click happens, so a recycled holder
            // reports the item currently bound to it, not the one it was created with.
            binding.setItemClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(binding.getChatPet());
                }
            });
            binding.setCallListener(v -> {
                if (listener != null) {
                    listener.onItemAction(binding.getChatPet(), 1);
                }
            });
            binding.setRecallListener(v -> {
                if (listener != null) {
                    listener.onItemAction(binding.getChatPet(), 2);
                }
            });
        }

        /**
         * Setting the binding variable both refreshes the row's layout expressions and supplies
         * the message that the click handlers read back.
         */
        public void bind(PetChatMessage chatMessage) {
            // 绑定数据
            binding.setChatPet(chatMessage);
        }
    }
}
