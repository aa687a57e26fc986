/*
 * Keeps the chat screen's list container visibility and one text view's click in step with the
 * ChatViewModel. Setting the model sets bit 0x2 and requests a rebind. executeBindings then reads
 * viewModel.getPetList() and registers that LiveData as local field 0, so later value changes
 * reach onFieldChange and set bit 0x1. It passes whether the list has any elements to setGone on
 * mboundView1. The click listener is a ClickDispatcher created once in the constructor and bound
 * only on a full invalidate; its taps call viewModel.openSquare when a model is set.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

import app.bean.PetChatMessage;

/**
 * Implements PositionClickListener so clicks on mboundView2 arrive in onItemClick
 * with source id 1.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 are the views with ids; slots 0 to 2 are the root and the two views driven
        // by expressions, so mapBindings is asked for 13 entries.
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.mew_coin_view, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.smart_refresh_header, 6);
        sViewsWithIds.put(R.id.ry_pet_list, 7);
        sViewsWithIds.put(R.id.iv_no_pet, 8);
        sViewsWithIds.put(R.id.space1, 9);
        sViewsWithIds.put(R.id.tv_no_pet_tip1, 10);
        sViewsWithIds.put(R.id.tv_no_pet_tip2, 11);
        sViewsWithIds.put(R.id.space2, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Created once with source id 1 and kept for the binding's lifetime, so every binding pass
     * attaches the same listener object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the petList LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.prisavia.shimeji.widget.MewCoinView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first binding pass, which is the only kind of
        // pass that attaches it (bit 0x4).
        mCallback2 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the petList branch still runs because that branch tests
                // mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.prisavia.shimeji.module.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the petList LiveData, because that is the only slot
                // executeBindings registers.
                return onChangeViewModelPetList((androidx.lifecycle.LiveData<java.util.List<PetChatMessage>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPetList(androidx.lifecycle.LiveData<java.util.List<PetChatMessage>> ViewModelPetList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id leaves the flags as they were and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<PetChatMessage> viewModelPetListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<PetChatMessage>> viewModelPetList = null;
        int viewModelPetListGetValueSize = 0;
        com.prisavia.shimeji.module.chat.ChatViewModel viewModel = mViewModel;
        boolean viewModelPetListGetValueSizeInt0 = false;

        // Any of the three bits makes the list be read again: a new model, a new list value, or a
        // full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.petList
                viewModelPetList = viewModel.getPetList();
            }
            // Runs even when viewModelPetList is null, so that a LiveData registered earlier stops
            // being observed when the model or its list is gone.
            updateLiveDataRegistration(0, viewModelPetList);

            if (viewModelPetList != null) {
                // read viewModel.petList.getValue()
                viewModelPetListGetValue = viewModelPetList.getValue();
            }


            // A null model, LiveData or list leaves the size at 0, so the flag below is false; for
            // example, 3 items give true and an empty list gives false.
            if (viewModelPetListGetValue != null) {
                // read viewModel.petList.getValue().size()
                viewModelPetListGetValueSize = viewModelPetListGetValue.size();
            }


            // read viewModel.petList.getValue().size() > 0
            viewModelPetListGetValueSizeInt0 = (viewModelPetListGetValueSize) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value passed is true only for a non-empty list.
            ViewBindingAdapters.setGone(this.mboundView1, viewModelPetListGetValueSizeInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound only on bit 0x4, since mCallback2 never changes after construction.
            ViewBindingAdapters.setOnClickDebounced(this.mboundView2, mCallback2);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavia.shimeji.module.chat.ChatViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call; sourceId is not consulted, and with no model a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModel.openSquare();
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor resets them to 0x4 before any binding
     * pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.petList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
