/*
 * Binds an Image's URI into an ImageView and a click listener onto the root layout of the enlarge
 * dialog. Only the Image is watched: setImage registers it in observable slot 0, so a whole-object
 * change notification from it sets the image bit, just as a new setImage call does. Changes
 * collect as bits in mDirtyFlags. executeBindings reloads the image only when bit 0x1 or the
 * invalidate bit 0x4 is set, and rebinds the click only for 0x2 or 0x4.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class DialogImageEnlargeBindingImpl extends DialogImageEnlargeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by ID; both slots are filled from the layout's own bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;

    public DialogImageEnlargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout in slot 0 and the image view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DialogImageEnlargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which setImage fills through updateRegistration(0, ...).
        super(bindingComponent, root,         1         );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both 0x5 and 0x6, so the next pass applies the image and the
                // listener.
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
        // IDs 39 and 23 are the same values the two setters pass to notifyPropertyChanged; any
        // other ID returns false.
        if (39 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setImage((com.prisavia.shimeji.module.picker.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.prisavia.shimeji.module.picker.Image Image) {
        // Registers the new Image as the object watched in slot 0, in place of any earlier one,
        // before the field is updated.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is watched, so a change reported for any other slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.prisavia.shimeji.module.picker.Image) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImage(com.prisavia.shimeji.module.picker.Image Image, int fieldId) {
        // Only a whole-object notification (BR._all) marks the image dirty. A change reported for
        // a single field ID returns false and triggers no rebind.
        if (fieldId == com.prisavia.shimeji.BR._all) {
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
        com.prisavia.shimeji.module.picker.Image image = mImage;
        // imageUri stays null when the image is null; loadUri then receives null.
        android.net.Uri imageUri = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {



                if (image != null) {
                    // read image.uri
                    imageUri = image.getUri();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the whole root layout, so a tap anywhere in the dialog reaches
            // it.
            ViewBindingAdapters.setOnClickListenerDebounced(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.loadUri(this.imageView, imageUri);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): clickListener
    flag mapping end*/
}
