/*
 * Concrete binding for the chat-detail tips dialog. It maps the inflated view tree into fields,
 * keeps a bit set of which bindable values changed, and pushes only those changes to the views
 * when executeBindings runs. Each setter stores its value, sets its own dirty bit, notifies
 * property observers and requests a rebind. executeBindings then takes and clears the bits under
 * the instance lock and applies the debounced click listeners and the checkbox drawable. Every
 * read and write of dirtyFlags is synchronized on the instance.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

public class DialogChatDetailTipsBindingImpl extends DialogChatDetailTipsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 hold the views that carry
   * bindings (root, tipsContainer, checkIcon, firstText) and are not listed here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.space1, 4);
    sViewsWithIds.put(R.id.dialog_bg, 5);
    sViewsWithIds.put(R.id.dialog_tips_title, 6);
    sViewsWithIds.put(R.id.space2, 7);
    sViewsWithIds.put(R.id.dialog_tips_content, 8);
    sViewsWithIds.put(R.id.space3, 9);
    sViewsWithIds.put(R.id.space4, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView checkIcon;

  public DialogChatDetailTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the bindings array size, one past the highest slot, 10, used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public DialogChatDetailTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices must match sViewsWithIds and the layout: [5] dialogBg, [3] firstText, [8]
    // tipsContent, [6] tipsTitle, [1] tipsContainer, then the four spaces. A wrong index yields
    // the wrong view or a ClassCastException.
    super(bindingComponent, root, 0, (android.view.View) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[1], (android.widget.Space) bindings[4], (android.widget.Space) bindings[7], (android.widget.Space) bindings[9], (android.widget.Space) bindings[10]);

    this.firstText.setTag(null);
    this.tipsContainer.setTag(null);

    rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    checkIcon = (ImageView) bindings[2];
    this.checkIcon.setTag(null);

    setRootTag(root);
    // Marks everything dirty, so the first pass writes every binding even if no setter is ever
    // called.
    invalidateAll();
  }

  // bit 0: firstClickListener, bit 1: checked, bit 2: secondClickListener, bit 3: everything
  public long dirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 3 alone is enough, because each mask in executeBindings includes 0x8, so all three
        // bindings refresh.
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit, including the initial -1, means a rebind pass is still due.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Each ID is the same one its setter passes to notifyPropertyChanged. An unknown ID
        // returns false so the caller learns the variable is not part of this layout.
        if (30 == variableId) {
          setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (26 == variableId) {
          setChecked((java.lang.Boolean) variable);
        } else if (10 == variableId) {
          setSecondClickListener((android.view.View.OnClickListener) variable);
        } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
    this.firstClickListener = FirstClickListener;
    synchronized (this) {
      // Sets only bit 0, so the next pass resets the first listener and leaves the icon and the
      // second listener alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.checked = Checked;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
    this.secondClickListener = SecondClickListener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear happen in one locked step. A setter that runs afterwards sets its bit again
      // and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener fClickListener = firstClickListener;
    java.lang.Boolean fChecked = checked;
    android.graphics.drawable.Drawable checkIconCheckedState = null;
    android.view.View.OnClickListener scClickListener = secondClickListener;
    boolean tmpChecked = false;

    // 0xa means checked (bit 1) or everything (bit 3). For example, after only setChecked the
    // flags are 0x2. 0x2 & 0xa is 0x2, so the icon is recomputed, while 0x2 & 0x9 and 0x2 & 0xc
    // are 0, so neither listener is touched.
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null checked into false, which selects the unselected icon.
      tmpChecked = ViewDataBinding.safeUnbox(fChecked);
      if((dirtyFlags & 0xaL) != 0) {
        if(tmpChecked) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }

      // true picks icon_checkbox_selected and false picks icon_checkbox_un_select, loaded with the
      // icon view's context.
      checkIconCheckedState = tmpChecked ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_checkbox_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_checkbox_un_select));
    }

    if ((dirtyFlags & 0x9L) != 0) {
      // The listener goes through the debounced adapter and is passed unchanged, null included.
      ViewBindingAdapters.setOnClickDebounced(this.firstText, fClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc means secondClickListener (bit 2) or everything; this listener is attached to the
      // whole tipsContainer.
      ViewBindingAdapters.setOnClickDebounced(this.tipsContainer, scClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconCheckedState);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is never
    // anything to react to here.
    return false;
  }
}
