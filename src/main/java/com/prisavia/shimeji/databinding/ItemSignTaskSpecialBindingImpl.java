/*
 * Fills the special sign-in item from a SignInStatus and a Boolean signed flag: day text and its
 * background, coin count, icon, and the visibility of the divider and check image. The setters
 * store the value, set a dirty bit and request a rebind. executeBindings reads and clears the bits
 * and touches only the views whose inputs changed. Bit 0x1 is the signed flag, 0x2 the status and
 * 0x4 a full invalidation. Nothing is observed, so a SignInStatus edited in place is redrawn only
 * after it is set again or the binding is invalidated.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.prisavia.shimeji.R;

import app.binding2.TextViewBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.bean.SignInStatus;

public class ItemSignTaskSpecialBindingImpl extends ItemSignTaskSpecialBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_container, 6);
        sViewsWithIds.put(R.id.space4, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.widget.ImageView ivCheck;
    public long mDirtyFlags = -1L;

    public ItemSignTaskSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, five bound views and the two Space views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("this-escape")
    public ItemSignTaskSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable is registered and onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvDay = (android.widget.TextView) bindings[2];
        this.tvDay.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[3];
        this.tvCount.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        this.ivCheck = (android.widget.ImageView) bindings[5];
        this.ivCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside masks 0x5 and 0x6 and alone selects the font step, so a full
                // pass updates every view.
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
        // Dispatches on the numeric variable id; an unknown id returns false and changes nothing.
        if (63 == variableId) {
            setSignItem((SignInStatus) variable);
        }
        else if (28 == variableId) {
            setSigned((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignItem(@Nullable SignInStatus SignItem) {
        // Only this setter marks the status dirty, because no observer is attached to the object.
        this.mSignItem = SignItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setSigned(@Nullable Boolean Signed) {
        this.mSigned = Signed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Reading and zeroing under the lock lets changes made during this pass set new bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean signed = mSigned;
        SignInStatus signItem = mSignItem;
        android.graphics.drawable.Drawable boundViewApplyBackgroundValue = null;
        android.graphics.drawable.Drawable boundViewApplyIvIconValue = null;
        boolean ViewDataBindingSafeUnboxSigned = false;
        java.lang.String stringValueOf = null;
        java.lang.String signDayText = null;
        boolean SignItemIsSign = false;
        boolean signItemIsNotSign = false;
        int SignItemGetDay = 0;
        int signItemGetCoin = 0;

        // Mask 0x5 is a changed signed flag or a full pass. safeUnbox maps a null Boolean to
        // false, so an unset flag uses the not-signed drawables.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read safeUnbox(signed)
                    ViewDataBindingSafeUnboxSigned = androidx.databinding.ViewDataBinding.safeUnbox(signed);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(ViewDataBindingSafeUnboxSigned) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }

                // Signed true picks bg_sign_special_day for tvDay and
                // img_sign_task_special_prepare_sign for the icon; false or null picks the
                // not-signed pair. Each drawable loads through its target view's context.
                if(ViewDataBindingSafeUnboxSigned) {
                    boundViewApplyBackgroundValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDay.getContext(), R.drawable.bg_sign_special_day);
                }
                else {
                    boundViewApplyBackgroundValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDay.getContext(), R.drawable.bg_not_sign_special_day);
                }
                if(ViewDataBindingSafeUnboxSigned) {
                        // read AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.img_sign_task_special_prepare_sign)
                        boundViewApplyIvIconValue = AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.img_sign_task_special_prepare_sign);
                }
                else {
                        // read AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.img_sign_task_special_not_signed)
                        boundViewApplyIvIconValue = AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.img_sign_task_special_not_signed);
                }
        }
        // Mask 0x6 is a new status or a full pass. A null status leaves coin and day at 0 and
        // isSignIn false, giving a coin text of "0" and a title formatted with 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (signItem != null) {
                    // read SignItem.coin
                    signItemGetCoin = signItem.getCoin();
                    // read SignItem.isSign()
                    SignItemIsSign = signItem.isSignIn();
                    // read SignItem.day
                    SignItemGetDay = signItem.getDay();
                }

                // read String.valueOf(SignItem.coin)
                stringValueOf = java.lang.String.valueOf(signItemGetCoin);
                // read tvDay.getResources().getString(R.string.sign_sign_day, SignItem.day)
                signDayText = tvDay.getResources().getString(R.string.sign_sign_day, Integer.valueOf(SignItemGetDay));

                // read !(SignItem.isSign())
                signItemIsNotSign = !SignItemIsSign;
        }

        // Icon and day background depend only on the signed flag, never on the status's own
        // isSignIn.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, boundViewApplyIvIconValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDay, boundViewApplyBackgroundValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // tvDay takes its text from the status and its background from the signed flag, so
            // each part is refreshed only when its own input changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, signDayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringValueOf);
            // Divider and check image both get the inverse of isSignIn, so they always share one
            // visibility.
            ViewBindingAdapters.setGone(this.viewDivider, signItemIsNotSign);
            ViewBindingAdapters.setGone(this.ivCheck, signItemIsNotSign);
        }
        // The coin font is set only on a full pass, because neither setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapters.setAssetFont(this.tvCount, "fonts/coin_700.ttf");
        }
    }
}
