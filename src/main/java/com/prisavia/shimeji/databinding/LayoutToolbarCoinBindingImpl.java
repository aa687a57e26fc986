/*
 * Keeps the toolbar coin text in step with a LiveData<Integer>. setCoinCount registers that
 * LiveData in local field slot 0, and each change it reports comes back through onFieldChange and
 * onLiveDataChanged, which mark the coin bit dirty. executeBindings then reads the current value,
 * turns it into text and writes it to coinText; a full refresh also sets the coin font from
 * assets. mDirtyFlags uses 0x1 for the coin count and 0x2 for a full refresh, which invalidateAll
 * sets from the constructor.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.TextViewBindingAdapters;

public class LayoutToolbarCoinBindingImpl extends LayoutToolbarCoinBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView coinText;

    public LayoutToolbarCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutToolbarCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching slot 0 used by updateLiveDataRegistration in setCoinCount.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.coinText = (android.widget.TextView) bindings[1];
        this.coinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, the only bit that sets the font, so the
                // font is applied on the first pass and after every invalidateAll.
                mDirtyFlags = 0x2L;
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
        if (34 == variableId) {
            setCoinCount((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoinCount(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> CoinCount) {
        // Registering in slot 0 moves observation from the previous LiveData to this one before
        // the field is updated.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Integer>) CoinCount);
        this.mCoinCount = CoinCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> CoinCount, int fieldId) {
        switch (fieldId) {
            // Returning true tells the base class a rebind is needed with 0x1 set, so the next
            // executeBindings rereads getValue.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.lifecycle.LiveData<java.lang.Integer> coinCount = mCoinCount;
        java.lang.Integer coinCountInt = null;
        java.lang.String coinCountInt1AndroidxDatabindingViewDataBindingSafeUnboxIntegerStringF = null;
        int androidxDatabindingViewDataBindingSafeUnboxCoinCountInt = 0;

        // 0x3 is coin count (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // A null LiveData and a null value both leave coinCountInt null, and safeUnbox
                // turns null into 0. For example, a value of 120 shows "120" and no value shows
                // "0".
                if (coinCount != null) {
                    // read coinCount.getValue()
                    coinCountInt = coinCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(coinCount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxCoinCountInt = androidx.databinding.ViewDataBinding.safeUnbox(coinCountInt);

            coinCountInt1AndroidxDatabindingViewDataBindingSafeUnboxIntegerStringF = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxCoinCountInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, coinCountInt1AndroidxDatabindingViewDataBindingSafeUnboxIntegerStringF);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh, because setCoinCount and LiveData changes set only 0x1.
            TextViewBindingAdapters.setAssetFont(this.coinText, "fonts/coin_700.ttf");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coinCount
        flag 1 (0x2L): null
    flag mapping end*/
}
