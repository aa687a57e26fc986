/*
 * Implements the image picker item binding. Setters store the Image, click listener and action
 * listener and OR bits into mDirtyFlags, and executeBindings later applies only the changed parts.
 * Unlike the listeners, the Image is observed: setImage registers it as local field 0, and its
 * change callbacks reach onFieldChange, which sets the image or selected bit. The selected state
 * drives two setInvisible calls, the Uri is loaded into a third image view, and expandTouchArea
 * runs only on the invalidate-all bit.
 */
package com.prisavia.shimeji.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class ItemImagePickerBindingImpl extends ItemImagePickerBinding  {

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
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public ItemImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: index 0 is the root, 1 and 2 are ImageViews, and 3 is the
        // imageView passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used for the Image.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask in executeBindings, and it is the only bit that passes
                // the 0x10 mask guarding expandTouchArea.
                mDirtyFlags = 0x10L;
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
        if (23 == variableId) {
            setImage((com.prisavia.shimeji.module.picker.Image) variable);
        }
        else if (44 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setActionListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable android.view.View.OnClickListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable com.prisavia.shimeji.module.picker.Image Image) {
        // Registers the new Image in slot 0 before storing it, so change notifications from this
        // object reach onFieldChange.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public final boolean onImageFieldChanged(com.prisavia.shimeji.module.picker.Image Image, int fieldId) {
        // Field id 0 sets the same 0x1 bit as setImage. Field id 58 sets 0x8, which feeds the
        // visibility mask 0x19 but not the Uri mask 0x11, so a selection change does not reload
        // the image. Any other field id returns false.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onImageFieldChanged((com.prisavia.shimeji.module.picker.Image) object, fieldId);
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
        com.prisavia.shimeji.module.picker.Image image = mImage;
        boolean imageGetSelected = false;
        Uri imageGetUri = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener actionListener = mActionListener;
        boolean ViewBindingAdaptersSetInvisibleImageViewImageGetSelected = false;
        boolean ViewBindingAdaptersSetInvisibleBadgeViewImageGetSelected = false;

        if ((dirtyFlags & 0x19L) != 0) {



                // A null image leaves selected false and the Uri null, and both values are still
                // pushed to the views.
                if (image != null) {
                    // read image.getSelected()
                    imageGetSelected = image.isSelected();
                }
                // read !(image.getSelected())
                ViewBindingAdaptersSetInvisibleImageViewImageGetSelected = !(imageGetSelected);
                // read image.getSelected()
                ViewBindingAdaptersSetInvisibleBadgeViewImageGetSelected = imageGetSelected;

            // The Uri is read only when the image itself changed or everything was invalidated,
            // matching the 0x11 mask that applies it below.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (image != null) {
                        // read image.getUri()
                        imageGetUri = image.getUri();
                    }
            }
        }
        // Example: a change to the selected field leaves a snapshot of 0x8. Since 0x8 & 0x19 is
        // nonzero, imageView gets setInvisible with !selected and mboundView2 gets it with
        // selected. Since 0x8 & 0x11 is zero, loadRoundedUri is skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setInvisible(this.imageView, ViewBindingAdaptersSetInvisibleImageViewImageGetSelected);
            ViewBindingAdapters.setInvisible(this.mboundView2, ViewBindingAdaptersSetInvisibleBadgeViewImageGetSelected);
        }
        // 0x12 is the clickListener bit plus invalidate-all; this listener goes on the root view.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapters.loadRoundedUri(this.mboundView1, imageGetUri, 8);
        }
        // 0x14 is the actionListener bit plus invalidate-all; that listener goes on mboundView2,
        // the same view whose touch area is expanded below.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapters.setOnClickListenerDebounced(this.mboundView2, actionListener);
        }
        // Runs only after invalidateAll, including the call in the constructor, because no setter
        // or field callback sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.expandTouchArea(this.mboundView2, 10);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): actionListener
        flag 3 (0x8L): image.selected
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
