/*
 * Stores four plain values (coin amount, message, close listener and confirm listener) and writes
 * them into the inflated dialog views. Each setter stores its value, sets one bit in dirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and writes only the views whose mask matches. The constructor finds the views by id and then
 * calls invalidateAll, so the first pass writes all four bindings even if no setter has run.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;

import app.binding2.ViewBindingAdapters;

/**
 * Binds the received coin amount and the message text, plus the close and confirm listeners. No
 * variable is observed.
 */
public class DialogCoinReceiveBindingImpl extends DialogCoinReceiveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The layout tags only its root, so every other view, bound or not, is found by id. Slot 0 is
   * the root; the size 16 passed to mapBindings must stay above the highest slot.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is the index that the constructor reads back from the bindings array, so
    // changing a slot here means changing the matching cast there.
    sViewsWithIds.put(R.id.tv_coin, 1);
    sViewsWithIds.put(R.id.tv_coin_tip, 2);
    sViewsWithIds.put(R.id.iv_cancel, 3);
    sViewsWithIds.put(R.id.tv_receive, 4);
    sViewsWithIds.put(R.id.v_bg, 5);
    sViewsWithIds.put(R.id.ll_container, 6);
    sViewsWithIds.put(R.id.space_1, 7);
    sViewsWithIds.put(R.id.iv_coin_bg, 8);
    sViewsWithIds.put(R.id.iv_coin, 9);
    sViewsWithIds.put(R.id.space_2, 10);
    sViewsWithIds.put(R.id.space_3, 11);
    sViewsWithIds.put(R.id.space_4, 12);
    sViewsWithIds.put(R.id.v_divider, 13);
    sViewsWithIds.put(R.id.tv_tips, 14);
    sViewsWithIds.put(R.id.space_5, 15);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView closeIcon;

  public DialogCoinReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public DialogCoinReceiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed slots: coinAmount and message are plain values.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[6], (android.widget.Space) bindings[7], (android.widget.Space) bindings[10], (android.widget.Space) bindings[11], (android.widget.Space) bindings[12], (android.widget.Space) bindings[15], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[14], (android.view.View) bindings[13]);

    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it, which leaves the tag free.
    this.rootLayout.setTag(null);

    messageText = (TextView) bindings[2];

    closeIcon = (ImageView) bindings[3];

    // Registers this binding on root, where DataBindingUtil.getBinding(root) finds it.
    setRootTag(root);
    // Replaces the initial -1 with 0x10, so the first pass applies everything.
    invalidateAll();
  }

  // bit 0: coinAmount, bit 1: message, bit 2: closeClickListener, bit 3: confirmClickListener,
  // bit 4: everything
  public long dirtyFlags = -1L;

  /**
   * Replaces any pending bits with the full-refresh bit 4. Every mask in executeBindings includes
   * 0x10, so the next pass rewrites all four bindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set: after a setter or invalidateAll, until executeBindings clears the
   * flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Dispatches by variable id: 13 is the amount, 15 the message, 12 close and 46 confirm. An
   * unknown id returns false and changes nothing. A known id given a value of the wrong type
   * throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        if (13 == variableId) {
          setCoinAmount((java.lang.Integer) variable);
        } else if (15 == variableId) {
          setMessage((java.lang.String) variable);
        } else if (12 == variableId) {
          setCloseClickListener((android.view.View.OnClickListener) variable);
        } else if (46 == variableId) {
          setConfirmClickListener((android.view.View.OnClickListener) variable);
        } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoinAmount(@Nullable Integer CoinAmount) {
    // The field is written before the bit is set, so a pass that sees 0x1 also reads the new
    // amount. The other three setters follow the same order: store, mark the bit, notify the same
    // id that setVariable uses, request a rebind.
    this.coinAmount = CoinAmount;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.message = Message;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener) {
    this.closeClickListener = CloseClickListener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setConfirmClickListener(@Nullable View.OnClickListener ConfirmClickListener) {
    this.confirmClickListener = ConfirmClickListener;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and clears under the lock, so changes marked during this pass are kept for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are read after the lock is released. A setter running now sets its bit again, so a
    // later pass picks up the newer value.
    java.lang.Integer coinAmount = this.coinAmount;
    java.lang.String message = this.message;
    android.view.View.OnClickListener closeClickListener = this.closeClickListener;
    android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
    java.lang.String coinAmountString = null;

    if ((dirtyFlags & 0x11L) != 0) {
      // A null amount unboxes to 0, so the text reads "0".
      coinAmountString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(coinAmount));
    }

    // Example: after only setMessage, dirtyFlags is 0x2. 0x2 & 0x11 is 0, so the amount text is
    // left as is, while 0x2 & 0x12 is nonzero, so the message is written.
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.amountText, coinAmountString);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, message);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      ViewBindingAdapters.setOnClickDebounced(this.closeIcon, closeClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      ViewBindingAdapters.setOnClickDebounced(this.confirmText, confirmClickListener);
    }
  }

  /**
   * Returns false for every slot, since the constructor registered zero observable fields.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
