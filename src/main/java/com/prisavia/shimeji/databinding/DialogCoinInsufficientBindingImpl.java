/*
 * Concrete binding for the insufficient-coins dialog. It maps the view tree into fields, observes
 * the coin-count LiveData through local field slot 0, and records changed values in a bit set that
 * executeBindings consumes. Setters and LiveData emissions only set bits and request a rebind. The
 * rebind pass reads and clears the bits under the instance lock, then updates the count text and
 * the two debounced click listeners. It applies the count font only on a full invalidation. The
 * count is shown as a decimal string, and a missing LiveData or value shows as 0.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;

import app.binding2.TextViewBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class DialogCoinInsufficientBindingImpl extends DialogCoinInsufficientBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 13 hold views found by id. Slots 0 to 3 are the bound views (root, close icon,
   * count text, firstText) and are not listed.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.space_1, 4);
    sViewsWithIds.put(R.id.v_container, 5);
    sViewsWithIds.put(R.id.iv_coin_bg, 6);
    sViewsWithIds.put(R.id.space_2, 7);
    sViewsWithIds.put(R.id.iv_coin, 8);
    sViewsWithIds.put(R.id.tv_coin, 9);
    sViewsWithIds.put(R.id.space_3, 10);
    sViewsWithIds.put(R.id.tv_tips, 11);
    sViewsWithIds.put(R.id.space_4, 12);
    sViewsWithIds.put(R.id.space_5, 13);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView coinCountText;

  public DialogCoinInsufficientBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size, one past the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public DialogCoinInsufficientBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, used for coinCount. Indices must match sViewsWithIds,
    // for example [8] coinIcon, [6] coinBackground, [9] coinText, [11] tipsText and [5] container.
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[6], (android.widget.Space) bindings[4], (android.widget.Space) bindings[7], (android.widget.Space) bindings[10], (android.widget.Space) bindings[12], (android.widget.Space) bindings[13], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11], (android.view.View) bindings[5]);

    this.firstText.setTag(null);

    rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    closeIcon = (ImageView) bindings[1];
    this.closeIcon.setTag(null);

    coinCountText = (TextView) bindings[2];
    this.coinCountText.setTag(null);

    setRootTag(root);
    // The full-refresh bit also applies the asset font, which no setter ever triggers.
    invalidateAll();
  }

  // bit 0: coinCount, bit 1: secondClickListener, bit 2: firstClickListener, bit 3: everything
  public long dirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // A nonzero value, including the initial -1, means a pass is pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Each ID matches the one its setter passes to notifyPropertyChanged. The LiveData cast is
        // unchecked, so a LiveData of another element type fails only later, when executeBindings
        // reads its value as an Integer.
        if (13 == variableId) {
          setCoinCount((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        } else if (41 == variableId) {
          setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (38 == variableId) {
          setSecondClickListener((android.view.View.OnClickListener) variable);
        } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoinCount(@Nullable LiveData<Integer> CoinCount) {
    // Moves the observer in slot 0 from the previous LiveData to this one before the field
    // changes. With null, the old registration is simply released.
    updateLiveDataRegistration(0, (LiveData<Integer>) CoinCount);
    this.coinCount = CoinCount;
    synchronized (this) {
      // Bit 0 alone makes the next pass rewrite only the count text, leaving the listeners and the
      // font untouched.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
    this.firstClickListener = FirstClickListener;
    synchronized (this) {
      // Bit 2 belongs to firstClickListener and is matched by mask 0xc below, while
      // secondClickListener uses bit 1.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
    this.secondClickListener = SecondClickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener scClickListener = secondClickListener;
    androidx.lifecycle.LiveData<java.lang.Integer> coinCount = this.coinCount;
    android.view.View.OnClickListener fClickListener = firstClickListener;
    java.lang.Integer coinCountGetValue = null;
    java.lang.String coinCountString = null;

    if ((dirtyFlags & 0x9L) != 0) {
      // Example: with flags 0x1, 0x1 & 0x9 is nonzero. A LiveData holding 25 gives "25", while a
      // null LiveData or a null value unboxes to 0 and gives "0".
      coinCountString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(coinCount != null ? coinCount.getValue() : coinCountGetValue));
    }

    // 0xc means firstClickListener (bit 2) or everything, and 0xa below means secondClickListener
    // (bit 1) or everything.
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapters.setOnClickDebounced(this.firstText, fClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The second listener goes on the close icon.
      ViewBindingAdapters.setOnClickDebounced(this.closeIcon, scClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinCountText, coinCountString);
    }
    // Only bit 3 reaches this branch, and no setter sets 0x8, so the font is applied on the first
    // pass or after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapters.setAssetFont(this.coinCountText, "fonts/coin_700.ttf");
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one registered in setCoinCount. No other slot is in use, so every other
        // case returns false.
        return onCoinCountChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  public final boolean onCoinCountChanged(LiveData<Integer> CoinCount, int fieldId) {
    switch (fieldId) {
      // A LiveData emission arrives here with fieldId 0. Setting bit 0 and returning true tells
      // the base class to schedule a pass that rewrites the count text.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
          return true;
        }
    }
    return false;
  }

}
