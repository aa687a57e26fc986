/*
 * Binds the change-face step item: the icon view shows the selected or unselected drawable, and
 * the label text takes the primary colour or the black50 colour depending on whether the step is
 * checked. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is checked, 0x2 the unselected icon, 0x4 the label, 0x8 the selected icon, and
 * 0x10 a full refresh.
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;

public class ItemChangeFaceStepBindingImpl extends ItemChangeFaceStepBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelView;

  /**
   * Pending-change bit mask, read and written under the instance lock; the constructor replaces
   * the -1 start value through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ItemChangeFaceStepBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three bound views: index 0 the root, 1 the icon, 2 the label; no view is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemChangeFaceStepBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass set every view even though no setter has run yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings, so a full refresh redraws the
        // icon, the text and the text colour.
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
    // The ids are the same ones each setter passes to notifyPropertyChanged; an unknown id returns
    // false so the caller can tell the variable does not belong to this layout.
    if (27 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (68 == variableId) {
      setUnselectedIcon((Drawable) variable);
    }
    else if (67 == variableId) {
      setLabel((String) variable);
    }
    else if (66 == variableId) {
      setSelectedIcon((Drawable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedIcon(@Nullable Drawable SelectedIcon) {
    this.mSelectedIcon = SelectedIcon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setUnselectedIcon(@Nullable Drawable UnselectedIcon) {
    this.mUnselectedIcon = UnselectedIcon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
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
      // Reading and clearing under one lock means a setter that runs during this pass leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean checked = mChecked;
    Drawable unselectedIcon = mUnselectedIcon;
    String label = mLabel;
    Drawable selectedIcon = mSelectedIcon;

    int checkedViewMboundView2ColorColorPrimaryColorBlackInt = 0;
    boolean ifcheckedGetValueSafeUnbox = false;
    Drawable ifcheckedGetValueSafeUnboxIconViewAndroidDrawableSelectedIconIconViewAndroidDrawableUnselectedIcon = null;

    // 0x1b covers checked, both icons and full refresh, the inputs to the icon choice; a dirty
    // mask of only the label bit 0x4 skips this block.
    if ((dirtyFlags & 0x1bL) != 0) {
        // safeUnbox turns a null checked into false, so an unset flag shows the unselected icon
        // and the black50 label colour.
        ifcheckedGetValueSafeUnbox = ViewDataBinding.safeUnbox(checked);
        if((dirtyFlags & 0x11L) != 0) {
            if(ifcheckedGetValueSafeUnbox) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x1bL) != 0) {
            if(ifcheckedGetValueSafeUnbox) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            // checked shows the selected icon, otherwise the unselected one
            ifcheckedGetValueSafeUnboxIconViewAndroidDrawableSelectedIconIconViewAndroidDrawableUnselectedIcon = ((ifcheckedGetValueSafeUnbox) ? (selectedIcon) : (unselectedIcon));
        if((dirtyFlags & 0x11L) != 0) {
                // Computed only when checked or full refresh is dirty; for example, a dirty mask
                // of 0x8 (new selected icon) swaps the image but leaves the text colour as it was.
                checkedViewMboundView2ColorColorPrimaryColorBlackInt = ((ifcheckedGetValueSafeUnbox) ? (getColorFromResource(labelView, R.color.colorPrimary)) : (getColorFromResource(labelView, com.prisavia.app.base.R.color.black50)));
        }
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.iconView, ifcheckedGetValueSafeUnboxIconViewAndroidDrawableSelectedIconIconViewAndroidDrawableUnselectedIcon);
    }
    // 0x14 is label or full refresh, so setting only the checked flag never re-sets the text.
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.labelView.setTextColor(checkedViewMboundView2ColorColorPrimaryColorBlackInt);
    }
  }
}
