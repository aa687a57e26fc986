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

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

/**
 * Shows the thumbnail, name and price of bean, and the lock layer while bean is locked. bean is
 * a plain value, so a change inside it shows only after setBean is called again.
 */
public class ItemSquarePetListBindingImpl extends ItemSquarePetListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout tags only its root, so every child view is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pet_thumb, 1);
        sViewsWithIds.put(R.id.v_pet_thumb_lock, 2);
        sViewsWithIds.put(R.id.iv_lock, 3);
        sViewsWithIds.put(R.id.tv_pet_name, 4);
        sViewsWithIds.put(R.id.iv_coin, 5);
        sViewsWithIds.put(R.id.tv_coin, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSquarePetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 mapped views: bindings[0] is the root and 1 to 6 the children in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSquarePetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setBean((PetDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable PetDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PetDetailBean bean = mBean;
        String beanThumbUrl = null;
        String beanName = null;
        int beanPrice = 0;
        boolean beanLocked = false;
        boolean beanLockedNot = false;
        String beanPriceString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.thumbUrl
                beanThumbUrl = bean.getThumbUrl();
                // read bean.name
                beanName = bean.getName();
                // read bean.price
                beanPrice = bean.getPrice();
                // read bean.locked
                beanLocked = bean.isLocked();
            }
            // read !bean.locked; a missing bean counts as unlocked.
            beanLockedNot = !beanLocked;
            // read String.valueOf(bean.price)
            beanPriceString = java.lang.String.valueOf(beanPrice);
        }
        // 0x3 covers the bean bit and the first-pass bit.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadUrlWithThumb(this.ivPetThumb, beanThumbUrl, null);
            ViewBindingAdapters.setGone(this.vPetThumbLock, beanLockedNot);
            ViewBindingAdapters.setGone(this.ivLock, beanLockedNot);
            TextViewBindingAdapter.setText(this.tvPetName, beanName);
            TextViewBindingAdapter.setText(this.tvCoin, beanPriceString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
