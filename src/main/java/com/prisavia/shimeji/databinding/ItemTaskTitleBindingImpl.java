/*
 * Fills a task title row from a TaskDetail. setTitle stores the value, sets bit 0 and requests a
 * rebind; executeBindings later clears the flags under the lock and writes two strings from the
 * detail into two TextViews. invalidateAll sets bit 1, which runs the same pass in full.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bean.TaskDetail;

public class ItemTaskTitleBindingImpl extends ItemTaskTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no includes and no id-only views, mapBindings fills just the three slots the
    // constructor reads: 0 for the root, 1 for tvTaskTitle and 2 for the second TextView.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView2;

  // bit 0: title, bit 1: rebind all
  public long mDirtyFlags = -1L;

  public ItemTaskTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemTaskTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTaskTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone passes the 0x3 mask in executeBindings, so a full invalidate rewrites both
        // texts.
        mDirtyFlags = 2L;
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
    // Any id other than 71 returns false, telling the caller this layout has no such variable.
    if (71 == variableId) {
      setTitle((TaskDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable TaskDetail Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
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
      // Reading and clearing the flags together under the lock keeps a setTitle made during the
      // pass from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TaskDetail Title = mTitle;
    String taskSubTitle = null;
    String taskTitle = null;

    // With a null title both strings stay null and are still written, so both views are cleared.
    if ((dirtyFlags & 0x3L) != 0) {

          if (Title != null) {
            // mboundView2 receives getActionUrl and tvTaskTitle receives getSubtitle, as the
            // setText calls below show.
            taskSubTitle = Title.getActionUrl();
            taskTitle = Title.getSubtitle();
          }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, taskSubTitle);
        TextViewBindingAdapter.setText(this.tvTaskTitle, taskTitle);
    }
  }
}
