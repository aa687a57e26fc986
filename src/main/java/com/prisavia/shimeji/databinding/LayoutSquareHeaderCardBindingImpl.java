/*
 * Carries out the header card's bindings. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later copies only the dirty values into
 * the views. The title goes to titleView, the background drawable to cardImage and the image
 * drawable to imageView, both drawables through ImageBindingAdapters. Bit 0x8 marks a full refresh
 * set by invalidateAll, which the constructor calls, so the first pass writes all three views.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ImageBindingAdapters;

public class LayoutSquareHeaderCardBindingImpl extends LayoutSquareHeaderCardBinding {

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
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;

    public LayoutSquareHeaderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array, which the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutSquareHeaderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 of the mapped views is cardImage and goes to the superclass field; slots 0, 1 and
        // 3 are the container, imageView and titleView set below. Zero local fields means no value
        // here is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.cardImage.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending single-value bits are replaced by the
                // full-refresh bit 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves the binding untouched and returns false, telling the caller the
        // variable does not belong to this layout.
        if (73 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (4 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The value is stored before the bit is set, so the rebind that requestRebind schedules
        // already sees it.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setImageDrawable(@Nullable android.graphics.drawable.Drawable ImageDrawable) {
        this.mImageDrawable = ImageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            // Taking and clearing the flags in one locked step means a setter that runs after this
            // point marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable backgroundDrawable = mBackgroundDrawable;
        android.graphics.drawable.Drawable imageDrawable = mImageDrawable;

        // 0xa is background (0x2) or full refresh (0x8). For example, after only setTitle the
        // flags are 0x1, so this step and the imageView step are skipped and only the title is
        // written.
        if ((dirtyFlags & 0xaL) != 0) {
                ImageBindingAdapters.setImageDrawable(this.cardImage, backgroundDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                ImageBindingAdapters.setImageDrawable(this.imageView, imageDrawable);
        }
        // 0x9 is title (0x1) or full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): backgroundDrawable
        flag 2 (0x4L): imageDrawable
        flag 3 (0x8L): null
    flag mapping end*/
}
