/*
 * Fills a daily sign-in item from a SignInStatus and a Boolean signed flag: the day title, coin
 * count, coin drawable, two text colors, and the visibility of the two marks, the divider and the
 * reward image. Both setters only store the value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits and updates the matching views. Bit 0x1 is the
 * signed flag, 0x2 the status object and 0x4 a full invalidation. Nothing is observed, so edits
 * made inside a SignInStatus that is already set show only after it is set again or the binding is
 * invalidated.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.sign.SignCoinDrawables;

import app.binding2.ImageBindingAdapters;
import app.binding2.TextViewBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.bean.SignInStatus;

public class ItemSignTaskBindingImpl extends ItemSignTaskBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_container, 9);
        sViewsWithIds.put(R.id.ll_sign_count, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivSignedMark;
    @NonNull
    public final android.widget.ImageView ivStatusMark;
    @NonNull
    public final android.widget.ImageView ivCoin;
    @NonNull
    public final android.widget.TextView tvSignDay;
    @NonNull
    public final android.widget.TextView tvCoinCount;
    @NonNull
    public final android.widget.TextView tvSignTitle;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.widget.ImageView ivReward;
    public long mDirtyFlags = -1L;

    public ItemSignTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, eight bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("this-escape")
    public ItemSignTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is ever registered, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSignedMark = (android.widget.ImageView) bindings[1];
        this.ivSignedMark.setTag(null);
        this.ivStatusMark = (android.widget.ImageView) bindings[2];
        this.ivStatusMark.setTag(null);
        this.ivCoin = (android.widget.ImageView) bindings[3];
        this.ivCoin.setTag(null);
        this.tvSignDay = (android.widget.TextView) bindings[4];
        this.tvSignDay.setTag(null);
        this.tvCoinCount = (android.widget.TextView) bindings[5];
        this.tvCoinCount.setTag(null);
        this.tvSignTitle = (android.widget.TextView) bindings[6];
        this.tvSignTitle.setTag(null);
        this.viewDivider = (android.view.View) bindings[7];
        this.viewDivider.setTag(null);
        this.ivReward = (android.widget.ImageView) bindings[8];
        this.ivReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6 and is the only bit behind the font step,
                // so one full pass updates every view.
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
        // No observer is registered for the status, so changes to its fields after this call are
        // not seen until it is set again.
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
            // Reading and zeroing under the lock means a setter that runs during this pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean signed = mSigned;
        SignInStatus signItem = mSignItem;
        boolean ViewDataBindingSafeUnboxSigned = false;
        boolean ViewDataBindingSafeUnboxNotSigned = false;
        int colorIdWithSignedPrimaryColor = 0;
        int colorIdWithSignedPrimaryColor1 = 0;
        boolean signItemIsNotSign = false;
        java.lang.String stringValueOf = null;
        java.lang.String signDayText = null;
        int SignItemGetDay = 0;
        boolean SignItemIsSign = false;
        int signItemGetCoin = 0;
        android.graphics.drawable.Drawable AppCompatResourcesCallGetDrawableBoundViewIvCoinContextCallBoundViewIvCoinValue = null;

        // Mask 0x5 is a changed signed flag or a full pass. safeUnbox turns a null Boolean into
        // false, so an unset flag is shown as not signed.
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
                if(ViewDataBindingSafeUnboxSigned) {
                    // Signed true gives both texts colorTxtPrimaryVariant; false or null gives
                    // colorPrimary. Each color is resolved through its own view.
                    colorIdWithSignedPrimaryColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvSignDay, R.color.colorTxtPrimaryVariant);
                }
                else {
                    colorIdWithSignedPrimaryColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvSignDay, R.color.colorPrimary);
                }

                if(ViewDataBindingSafeUnboxSigned) {
                    colorIdWithSignedPrimaryColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(tvCoinCount, R.color.colorTxtPrimaryVariant);
                }
                else {
                    colorIdWithSignedPrimaryColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(tvCoinCount, R.color.colorPrimary);
                }

                // read !safeUnbox(signed)
                ViewDataBindingSafeUnboxNotSigned = !ViewDataBindingSafeUnboxSigned;
        }
        // Mask 0x6 is a new status or a full pass. A null status leaves day and coin at 0 and
        // isSignIn false, so the item shows the day-0 drawable, a title formatted with 0 and a
        // coin text of "0".
        if ((dirtyFlags & 0x6L) != 0) {
                if (signItem != null) {
                    // read SignItem.isSign()
                    SignItemIsSign = signItem.isSignIn();
                    // read SignItem.day
                    SignItemGetDay = signItem.getDay();
                    // read SignItem.coin
                    signItemGetCoin = signItem.getCoin();
                }

                // read !SignItem.isSign()
                signItemIsNotSign = !SignItemIsSign;
                // The coin drawable is picked by day number alone, not by either signed state.
                AppCompatResourcesCallGetDrawableBoundViewIvCoinContextCallBoundViewIvCoinValue = SignCoinDrawables.getCoinDrawable(SignItemGetDay);
                // read tvSignTitle.getResources().getString(R.string.sign_sign_day, SignItem.day)
                signDayText = tvSignTitle.getResources().getString(R.string.sign_sign_day, Integer.valueOf(SignItemGetDay));
                // read String.valueOf(SignItem.coin)
                stringValueOf = java.lang.String.valueOf(signItemGetCoin);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // ivSignedMark gets setGone(signed) and ivStatusMark gets setGone(!signed), so for
            // each flag value exactly one of the two marks receives true.
            ViewBindingAdapters.setGone(this.ivSignedMark, ViewDataBindingSafeUnboxSigned);
            ViewBindingAdapters.setGone(this.ivStatusMark, ViewDataBindingSafeUnboxNotSigned);
            // These colors come from the signed flag, not from the status's own isSignIn.
            this.tvSignDay.setTextColor(colorIdWithSignedPrimaryColor);
            this.tvCoinCount.setTextColor(colorIdWithSignedPrimaryColor1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.setImageDrawable(this.ivCoin, AppCompatResourcesCallGetDrawableBoundViewIvCoinContextCallBoundViewIvCoinValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinCount, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignTitle, signDayText);
            // Divider and reward image both get the inverse of isSignIn, so they always share one
            // visibility.
            ViewBindingAdapters.setGone(this.viewDivider, signItemIsNotSign);
            ViewBindingAdapters.setGone(this.ivReward, signItemIsNotSign);
        }
        // The coin font is applied only on a full pass, because neither setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapters.setAssetFont(this.tvCoinCount, "fonts/coin_700.ttf");
        }
    }
}
