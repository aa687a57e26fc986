/*
 * Fills one task row from a TaskItem and two click listeners. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes the bits under the lock, clears
 * them, and uses them to choose which views to touch. The condition bit or a full invalidate
 * rewrites every text, image, progress value and visibility, while a listener bit only reattaches
 * its click handler. On the way, the task's style, progress, maximum, coin count and finish flag
 * are folded into a few booleans that decide what each Group and button shows.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;

import app.bean.TaskItem;
import app.binding.BindingAdapters;
import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

public class ItemTaskConditionBindingImpl extends ItemTaskConditionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding expression; mapBindings stores them at slots 16 to 19
    // of the 20-slot array, while slots 0 to 15 hold the root and the views that executeBindings
    // writes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.task_condition_bg, 16);
    sViewsWithIds.put(R.id.ll_progress, 17);
    sViewsWithIds.put(R.id.ll_task_condition, 18);
    sViewsWithIds.put(R.id.fl_task_btn, 19);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Bound views reached only through their slot number: 12 follows the finished state, Groups 13
   * to 15 follow the ad and progress state, and 3, 4, 6 and 7 show progress, maximum and coin
   * text.
   */
  @NonNull
  public final TextView mboundView12;
  @NonNull
  public final Group mboundView13;
  @NonNull
  public final Group mboundView14;
  @NonNull
  public final Group mboundView15;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView4;
  @NonNull
  public final TextView mboundView6;
  @NonNull
  public final TextView mboundView7;

  // bit 0: condition, bit 1: action listener, bit 2: secondary listener, bit 3: rebind all
  public long mDirtyFlags = -1L;

  public ItemTaskConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 20-slot array that the second
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ItemTaskConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[19]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[18]
        , (ProgressBar) bindings[9]
        , (TextView) bindings[8]
        , (View) bindings[16]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        );
    // Clearing the tags removes the markers that located these views in the layout.
    this.ivTaskStatus.setTag(null);
    this.ivTaskImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (Group) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (Group) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (Group) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.progressBar.setTag(null);
    this.tvProgressMax.setTag(null);
    this.tvTaskDesc.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first executeBindings fills every view even if no variable
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of ORing into them, because bit 3 alone already passes every
        // mask executeBindings tests the incoming bits against.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings clears the flags, and again after
        // any setter runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids are the ones each setter passes to notifyPropertyChanged. Any other id returns
    // false, telling the caller this layout has no such variable. A value of the wrong type makes
    // the cast throw.
    if (70 == variableId) {
      setCondition((TaskItem) variable);
    }
    else if (42 == variableId) {
      setActionClickListener((View.OnClickListener) variable);
    }
    else if (46 == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCondition(@Nullable TaskItem Condition) {
    this.mCondition = Condition;
    // The bit is ORed in under the same lock that executeBindings holds while it reads and clears
    // mDirtyFlags.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public void setActionClickListener(@Nullable View.OnClickListener ActionClickListener) {
    this.mActionClickListener = ActionClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered. Changes made inside a TaskItem
    // therefore reach the views only when setCondition is called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so a setter that runs during this pass sets
      // a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String coinMString = null;
    String maxNumMString = null;
    String maxNumText = null;
    int maxNum = 0;
    int taskStyle = 0;
    boolean complete = false;
    int coin = 0;
    boolean coinZero = false;
    TaskItem Condition = mCondition;
    View.OnClickListener actionClickListener = mActionClickListener;
    View.OnClickListener secondaryClickListener = mSecondaryClickListener;
    boolean taskComplete = false;
    boolean taskWatchAd = false;
    int progress = 0;
    String progressMString = null;
    String iconUrl = null;
    String taskDesc = null;
    boolean watchAd = false;
    boolean progressComplete = false;

    // Runs when bit 0 or bit 3 is set. With a null condition every number stays 0, so progress
    // equals the maximum and the coin counts as zero.
    if ((dirtyFlags & 0x9L) != 0) {

        if (Condition != null) {
          taskStyle = Condition.getStyle();
          taskDesc = Condition.getName();
          coin = Condition.getCoin();
          iconUrl = Condition.getIconUrl();
          maxNum = Condition.getMaxNum();
          progress = Condition.getProgress();
        }

        // Only styles 2 and 3 are told apart here; any other style, including 0 from a null
        // condition, leaves both false.
        watchAd = (taskStyle) == (2);
        taskWatchAd = (taskStyle) == (3);
        coinZero = (coin) == (0);
        coinMString = String.valueOf(coin);
        maxNumMString = ("/") + (maxNum);
        // progressComplete and complete split on progress versus maximum: 2 of 5 gives false and
        // true, 5 of 5 gives true and false, and 6 of 5 makes both false.
        progressComplete = (progress) == (maxNum);
        progressMString = String.valueOf(progress);
        complete = (progress) < (maxNum);
    // These higher bits record which branch each choice took. They exist only in the local
    // dirtyFlags for this pass, and below they decide whether isFinish is read.
    if((dirtyFlags & 0x9L) != 0) {
        if(watchAd) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
    }
    if((dirtyFlags & 0x9L) != 0) {
        if(taskWatchAd) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
    }
    if((dirtyFlags & 0x9L) != 0) {
        if(progressComplete) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
        }
    }
        // For maxNum 5, maxNumMString is "/5" and maxNumText is "/5)".
        maxNumText = maxNumMString + ")";
    }

    boolean watchAdInProgress = false;
    boolean adTask = false;
    if ((dirtyFlags & 0x9L) != 0) {
          // For style 2 at 1 of 3, watchAdInProgress and adTask are both true; style 3 gives
          // adTask true and watchAdInProgress false.
          watchAdInProgress = watchAd ? complete : false;
          adTask = watchAd ? true : taskWatchAd;
    }

    boolean taskNotFinished = false;
    // Bits 0x2000 and 0x8000 are set only when progress equals the maximum, so isFinish is read
    // only then and taskNotFinished becomes its negation; otherwise both stay false.
    if ((dirtyFlags & 0xa000L) != 0) {

          if (Condition != null) {
              taskComplete = Condition.isFinish();
          }

          if((dirtyFlags & 0x8000L) != 0) {
              taskNotFinished = !taskComplete;
          }
    }

    // style 1 (only checked when the style is not 3) or style 3
    boolean plainTask = (dirtyFlags & 0x400L) != 0 && taskStyle == 1;
    // Bit 0x400 means the style is not 3, so the plainTask set above is true only for style 1, and
    // style 3 forces it true here; bit 0x20 or 0x10 records the result.
    if ((dirtyFlags & 0x9L) != 0) {
          if (taskWatchAd) {
              plainTask = true;
          }
          // Runs before plainTask overrides progressComplete below, so taskComplete and
          // taskNotFinished still follow the real progress: style 3 at 0 of 2 keeps both false.
          if (!progressComplete) {
              taskComplete = false;
              taskNotFinished = false;
          }
          dirtyFlags |= plainTask ? 0x20L : 0x10L;
    } else {
          // Without bit 0 or bit 3 none of these values reach a view, so they are reset to false.
          taskComplete = false;
          plainTask = false;
          taskNotFinished = false;
    }

    // from here on: progress reached the maximum, or a plain task
    if ((dirtyFlags & 0x9L) != 0) {
          // For style 1 or 3, progressComplete is forced true, so the value given to mboundView15
          // no longer means only that progress reached the maximum.
          if (plainTask) {
              progressComplete = true;
          }
    } else {
          progressComplete = false;
    }

    if ((dirtyFlags & 0x9L) != 0) {
        // Example: style 1, progress 3 of 3, coin 5, not finished. This writes "3", "/3)" and
        // "/3", coin "5", tvCancel visibility true and tvConfirm false, because progress is no
        // longer below the maximum.
        ViewBindingAdapters.setGone(this.ivTaskStatus, coinZero);
        ImageBindingAdapters.loadUrlWithThumb(this.ivTaskImage, iconUrl, null);
        BindingAdapters.bindVisibility(this.mboundView12, taskComplete);
        ViewBindingAdapters.setGone(this.mboundView13, watchAdInProgress);
        ViewBindingAdapters.setGone(this.mboundView14, adTask);
        ViewBindingAdapters.setGone(this.mboundView15, progressComplete);
        TextViewBindingAdapter.setText(this.mboundView3, progressMString);
        TextViewBindingAdapter.setText(this.mboundView4, maxNumText);
        ViewBindingAdapters.setGone(this.mboundView6, coinZero);
        TextViewBindingAdapter.setText(this.mboundView6, coinMString);
        TextViewBindingAdapter.setText(this.mboundView7, progressMString);
        // setMax runs before setProgress so that the progress is clamped against the new maximum,
        // not the old one.
        this.progressBar.setMax(maxNum);
        this.progressBar.setProgress(progress);
        TextViewBindingAdapter.setText(this.tvProgressMax, maxNumMString);
        TextViewBindingAdapter.setText(this.tvTaskDesc, taskDesc);
        BindingAdapters.bindVisibility(this.tvCancel, taskNotFinished);
        BindingAdapters.bindVisibility(this.tvConfirm, complete);
    }
    // Bit 2 or a full invalidate reattaches the cancel handler, and bit 1 or a full invalidate
    // does the same for confirm, so changing one listener leaves the other view untouched.
    if ((dirtyFlags & 0xcL) != 0) {
        ViewBindingAdapters.setOnClickDebounced(this.tvCancel, secondaryClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        ViewBindingAdapters.setOnClickDebounced(this.tvConfirm, actionClickListener);
    }
  }
}
