/*
 * Binds a PetChatMessage row: the message content and its formatted chat time go to two text
 * views. The nested pet record supplies the image URL, the name, a status string, and which click
 * listener the status text gets. Each setter records a bit in mDirtyFlags and requests a rebind;
 * executeBindings later snapshots and clears those bits, then updates only the views whose mask
 * overlaps them. The nested PetDetailBean is registered as local field 0, so its changes come back
 * through onFieldChange and set bit 0x1 for the next pass.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.utils.TextFormatter;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.bean.PetChatMessage;

public class ItemChatPetListBindingImpl extends ItemChatPetListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final View mboundView5;

    public ItemChatPetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from the inflated tree into the array that the second
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemChatPetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the nested pet record watched in executeBindings. Indexes
        // 1, 4, 6, 3 and 7 become petImage, nameText, detailText, infoText and statusText.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the layout markers left on each bound view after mapping.
        this.petImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a fresh row shows its data once pending bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 overlaps every mask tested in executeBindings (0x3d, 0x31, 0x30 and 0x22),
                // so the next pass rewrites all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or field change has left bits unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 51, 54, 50 and 3 match the ids each setter sends through notifyPropertyChanged; any
        // other id sets nothing and returns false.
        if (51 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setRecallListener((View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setCallListener((View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setChatPet((PetChatMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallListener(@Nullable View.OnClickListener CallListener) {
        this.mCallListener = CallListener;
        synchronized(this) {
            // Bit 0x8 only meets the 0x3d mask, so a new call listener just re-picks the status
            // text's click handler and leaves the texts and image alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 only meets the 0x22 mask, so only the click target at index 5 is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setRecallListener(@Nullable View.OnClickListener RecallListener) {
        this.mRecallListener = RecallListener;
        synchronized(this) {
            // Bit 0x4, like 0x8, only feeds the choice of status text listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setChatPet(@Nullable PetChatMessage ChatPet) {
        this.mChatPet = ChatPet;
        synchronized(this) {
            // Bit 0x10 meets every mask except 0x22, so a new message refreshes the texts, the
            // image, the status and its listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the PetDetailBean registered in executeBindings.
                return onChangeBean((PetDetailBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(PetDetailBean Bean, int fieldId) {
        // Field id 0 marks a change to the whole bean; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies within 0x31 and 0x3d, so the image, name, status text and
                    // status click handler are recomputed on the next pass.
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass marks new
            // bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener itemClickListener = mItemClickListener;
        String statusTextGetRe = null;
        String detailTextFormatTim = null;
        boolean bindBeanPetStatusEqual0 = false;
        View.OnClickListener recallListenerCallListenerRec = null;
        String chatPetGetContent = null;
        PetDetailBean bindBean = null;
        View.OnClickListener callListener = mCallListener;
        PetChatMessage chatPet = mChatPet;
        int bindBeanPetStatus = 0;
        String bindBeanName = null;
        String bindBeanImageUrl = null;
        boolean bindBeanPetStatusNotEqual1 = false;
        View.OnClickListener recallListener = mRecallListener;

        // 0x3d covers every input except the item click listener (0x2).
        if ((dirtyFlags & 0x3dL) != 0) {
            // Content and time depend only on the message itself (0x10) or on a full rebind
            // (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                String chatPetChatTime = null;
                if (chatPet != null) {
                    // read chatPet.content
                    chatPetGetContent = chatPet.getContent();
                    // read chatPet.chatTime
                    chatPetChatTime = chatPet.getChatTime();
                }
                // read TextFormatter.formatTime(chatPet.chatTime)
                detailTextFormatTim = TextFormatter.formatTime(chatPetChatTime);
            }

            // read chatPet.PetInfo
            bindBean = (chatPet != null) ? chatPet.getPetInfo() : null;
            // Registers the current bean as local field 0 on each pass through this block, so a
            // replaced bean is the one observed.
            updateRegistration(0, bindBean);

            // Image URL and name stay null when there is no bean, and null is what gets passed to
            // those views.
            if ((dirtyFlags & 0x31L) != 0) {
                if(bindBean != null) {
                        // read bind.imageUrl
                        bindBeanImageUrl = bindBean.getImageUrl();
                        // read bind.name
                        bindBeanName = bindBean.getName();
                }
            }
            // read bind.PetStatus
            bindBeanPetStatus = (bindBean != null) ? bindBean.getPetStatus() : 0;
            // read bind.PetStatus != 1
            bindBeanPetStatusNotEqual1 = (dirtyFlags & 0x31L) != 0 && bindBeanPetStatus != 1;
            // read bind.PetStatus == 0
            bindBeanPetStatusEqual0 = bindBeanPetStatus == 0;
            // Bits 0x40 to 0x200 only record which branch of the status test was taken; none of
            // the later masks reads them.
            if ((dirtyFlags & 0x3dL) != 0) {
                dirtyFlags |= bindBeanPetStatusEqual0 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                dirtyFlags |= bindBeanPetStatusEqual0 ? 0x200L : 0x100L;
            }
            // Status 0 picks chat_pet_status_call. A missing bean or message also picks it,
            // because the status then defaults to 0. Any other status picks
            // chat_pet_status_recall.
            if ((dirtyFlags & 0x31L) != 0) {
                // read bind.PetStatus == 0 ? R.string.chat_pet_status_call : R.string.chat_pet_status_recall
                statusTextGetRe = statusText.getResources().getString(bindBeanPetStatusEqual0 ? R.string.chat_pet_status_call : R.string.chat_pet_status_recall);
            }
        }
        // Same rule as the status string: status 0 gives callListener, while status 2 gives
        // recallListener. This works on a listener-only change too, because the status was still
        // read from the current message above.
        if ((dirtyFlags & 0x3dL) != 0) {
            // read bind.PetStatus == 0 ? callListener : recallListener
            recallListenerCallListenerRec = bindBeanPetStatusEqual0 ? callListener : recallListener;
        }
        // Runs when the message, its bean, or a full rebind changed.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageBindingAdapters.loadUrlWithThumb(this.petImage, bindBeanImageUrl, null);
            // The flag is true whenever the status is not 1, so status 0, status 2 and a missing
            // bean all pass true.
            ViewBindingAdapters.setGone(this.mboundView2, bindBeanPetStatusNotEqual1);
            TextViewBindingAdapter.setText(this.infoText, bindBeanName);
            TextViewBindingAdapter.setText(this.statusText, statusTextGetRe);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The item listener goes on the plain View at index 5, not on the root.
            ViewBindingAdapters.setOnClickDebounced(this.mboundView5, itemClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, chatPetGetContent);
            // detailText gets the output of TextFormatter.formatTime, which is called with null
            // when there is no message.
            TextViewBindingAdapter.setText(this.detailText, detailTextFormatTim);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // Runs on any of the 0x3d bits, so it picks up both listener swaps and status changes.
            ViewBindingAdapters.setOnClickDebounced(this.statusText, recallListenerCallListenerRec);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatPet.PetInfo
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): recallListener
        flag 3 (0x8L): callListener
        flag 4 (0x10L): chatPet
        flag 5 (0x20L): null
        flags 6-9 (0x40L-0x200L): branches of bind.PetStatus == 0
    flag mapping end*/
}
