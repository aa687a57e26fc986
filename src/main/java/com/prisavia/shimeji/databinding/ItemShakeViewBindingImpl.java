/*
 * Binds a shake row layout to a ShakeBean and two LiveData strings, pushing their values into an
 * ImageView, a ShakeView and a separator View. The setters and the change callbacks only record
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose inputs changed. Bit 0x1 marks the bean, 0x2 the secondary
 * text, 0x4 the primary text, 0x8 a change of the bean's field 58 and 0x10 a full invalidation.
 * The two strings are LiveData, so their updates reach onFieldChange only while the binding has a
 * lifecycle owner.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ViewBindingAdapters;

import app.util.ScreenUtils;

public class ItemShakeViewBindingImpl extends ItemShakeViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10 before
     * the first binding pass.
     */
    public long mDirtyFlags = -1L;

    public ItemShakeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 4-slot array by index, with no included layouts and
        // no id-only views: slot 0 is the root, 1 separatorView, 2 shakeView and 3 imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemShakeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: slot 0 holds the bean, and slots 1 and 2 hold
        // the two LiveData texts, matching the ids used by the setters and by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (com.prisavia.shimeji.widget.ShakeView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the tags the layout gave these views so they could be found during mapping.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shakeView.setTag(null);
        this.separatorView.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes it, so a full pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or callback ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id. Any other id returns false and changes nothing,
        // so the caller can tell that this layout has no such variable.
        if (59 == variableId) {
            setShakeBean((com.prisavia.shimeji.data.bean.ShakeBean) variable);
        }
        else if (31 == variableId) {
            setSecondaryText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (56 == variableId) {
            setPrimaryText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShakeBean(@Nullable com.prisavia.shimeji.data.bean.ShakeBean ShakeBean) {
        // Moves the observer in local field 0 from the previous bean to this one, so onFieldChange
        // hears only the current bean; passing null just drops the old registration.
        updateRegistration(0, ShakeBean);
        this.mShakeBean = ShakeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable androidx.lifecycle.LiveData<java.lang.String> SecondaryText) {
        // The LiveData observer placed in slot 1 fires only once a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(1, SecondaryText);
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable androidx.lifecycle.LiveData<java.lang.String> PrimaryText) {
        updateLiveDataRegistration(2, PrimaryText);
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change by its local field slot. Returning true marks the binding
        // dirty and schedules executeBindings; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((com.prisavia.shimeji.data.bean.ShakeBean) object, fieldId);
            case 1 :
                return onLeftTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onRightTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLeftTextChanged(androidx.lifecycle.LiveData<java.lang.String> LeftText, int fieldId) {
        // Field id 0 means the LiveData value itself changed. It sets the same 0x2 bit as
        // setSecondaryText, so the left text of shakeView is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onRightTextChanged(androidx.lifecycle.LiveData<java.lang.String> RightText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBeanChanged(com.prisavia.shimeji.data.bean.ShakeBean Bean, int fieldId) {
        // Field 0 (the whole bean) sets 0x1 and field 58 sets 0x8. Both fall inside mask 0x19, so
        // either one only re-reads isShaking; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The bits are read and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavia.shimeji.data.bean.ShakeBean bean = mShakeBean;
        androidx.lifecycle.LiveData<java.lang.String> secondaryText = mSecondaryText;
        androidx.lifecycle.LiveData<java.lang.String> primaryText = mPrimaryText;
        java.lang.String secondaryTextGetValue = null;
        java.lang.String primaryTextGetValue = null;
        boolean beanIsShaking = false;
        boolean beanIsNotShaking = false;

        // Mask 0x19 covers a new bean, a change to bean field 58, or a full pass. A null bean
        // counts as not shaking, so beanIsNotShaking becomes true.
        if ((dirtyFlags & 0x19L) != 0) {
                if (bean != null) {
                    // read bean.isShaking
                    beanIsShaking = bean.isShaking();
                }

                // read !bean.isShaking
                beanIsNotShaking = !beanIsShaking;
        }
        // Mask 0x12 is secondary text or a full pass. A null LiveData, or one that holds no value
        // yet, leaves the text null, and that null is still passed on.
        if ((dirtyFlags & 0x12L) != 0) {
                if (secondaryText != null) {
                    // read secondaryText.getValue()
                    secondaryTextGetValue = secondaryText.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (primaryText != null) {
                    // read primaryText.getValue()
                    primaryTextGetValue = primaryText.getValue();
                }
        }
        // imageView receives the inverse of the shaking state, while shakeView receives the state
        // itself; for example, shaking true passes false to setGone and true to setPlay.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setGone(this.imageView, beanIsNotShaking);
            this.shakeView.setPlay(beanIsShaking);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.shakeView.setLeftTxt(secondaryTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.shakeView.setRightTxt(primaryTextGetValue);
        }
        // Runs only on a full pass, since no setter sets 0x10. A 1080-pixel-wide screen gives a
        // width of about 312.
        if ((dirtyFlags & 0x10L) != 0) {
            // separator width is a fixed fraction of ScreenUtils.getScreenWidth()
            ViewBindingAdapters.setLayoutWidth(this.separatorView, ScreenUtils.getScreenWidth() * 0.2888889F);
        }
    }
}
