/*
 * Binds a checkable text label item. Three variables are stored by their setters: a checked
 * Boolean, a label String and a click listener. Each setter ORs its own bit into mDirtyFlags and
 * requests a rebind. Later, executeBindings takes a snapshot of the flags and updates only the
 * views whose inputs changed. The checked state picks the label's text color and background
 * drawable, and its negation is passed to ViewBindingAdapters.setGone for the image view. The
 * constructor ends with invalidateAll so that the first pass applies every view.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class ItemDiyLabelBindingImpl extends ItemDiyLabelBinding  {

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
    public final android.widget.ImageView mboundView2;

    public ItemDiyLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three tagged views of the inflated layout into an array and hands it to the
        // other constructor: index 0 is the root ConstraintLayout, 1 the label TextView and 2 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDiyLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none of the variables is observed, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is part of each of the masks 0x9, 0xc and 0xa,
                // so the next pass rewrites every view whichever variable bits were set before.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the value
        // was not taken; a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the same id that setVariable maps to this setter, then schedules a rebind; the
        // view itself changes only in executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter that runs while the views are
        // being updated sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.String label = mLabel;
        android.view.View.OnClickListener clickListener = mClickListener;

        boolean checkedGetValue = false;
        int labelLabelTextColorAndroidColorColorTxtPrimaryLabelTextColorAndroidColorDiyTagSelectedColor = 0;
        boolean checkedViewBindingAdaptersSetGoneImageView = false;
        android.graphics.drawable.Drawable checkedAppCompatResourcesGetDrawableLabelTextContextCheckedBgDiyLabelSelectedLabelTextContextBgDiyLabelUnselect = null;

        // Example: after setChecked(Boolean.TRUE) the snapshot is 0x1. Since 0x1 & 0x9 is nonzero,
        // this branch yields the selected color and bg_diy_label_selected, and setGone receives
        // false. Since 0x1 & 0xc and 0x1 & 0xa are zero, the listener and text are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null checked leaves checkedGetValue false, so null renders like unchecked;
                // safeUnbox also turns null into false, so setGone then receives true.
                if (checked != null) {
                    // read checked.booleanValue()
                    checkedGetValue = checked.booleanValue();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(checkedGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read the label text color for the checked state
                labelLabelTextColorAndroidColorColorTxtPrimaryLabelTextColorAndroidColorDiyTagSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(labelText, checkedGetValue ? R.color.diy_tag_selected_color : R.color.colorTxtPrimary);
                // read !(checked)
                checkedViewBindingAdaptersSetGoneImageView = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(checked) == false);
            if((dirtyFlags & 0x9L) != 0) {
                if(checkedGetValue) {

                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), R.drawable.bg_diy_label_selected)
                        checkedAppCompatResourcesGetDrawableLabelTextContextCheckedBgDiyLabelSelectedLabelTextContextBgDiyLabelUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), R.drawable.bg_diy_label_selected);
                }
                else {

                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), R.drawable.bg_diy_label_unselect)
                        checkedAppCompatResourcesGetDrawableLabelTextContextCheckedBgDiyLabelSelectedLabelTextContextBgDiyLabelUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelText.getContext(), R.drawable.bg_diy_label_unselect);
                }
            }
        }
        // Color, background and the image view's gone state all depend only on checked, so one
        // mask covers all three.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters.setGone(this.mboundView2, checkedViewBindingAdaptersSetGoneImageView);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, checkedAppCompatResourcesGetDrawableLabelTextContextCheckedBgDiyLabelSelectedLabelTextContextBgDiyLabelUnselect);
            this.labelText.setTextColor(labelLabelTextColorAndroidColorColorTxtPrimaryLabelTextColorAndroidColorDiyTagSelectedColor);
        }
        // 0xc is the clickListener bit 0x4 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setOnClickDebounced(this.labelText, clickListener);
        }
        // 0xa is the label bit 0x2 plus the invalidate-all bit 0x8; a null label is passed to
        // setText unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): label
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): checked false
        flag 5 (0x20L): checked true
        flag 6 (0x40L): checked false
        flag 7 (0x80L): checked true
    flag mapping end*/
}
