/*
 * Binds a ChangeFaceViewModel to the change-face screen. The model's step LiveData sets which of
 * three included step items are checked and sets the seek bar's progress, and its max tag count
 * sets the seek bar's maximum. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes values to the views. The three step bindings share this binding's lifecycle owner,
 * invalidation and pending state, and they execute after the parent has set their values.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.changeface.ChangeFaceViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityChangeFaceBindingImpl extends ActivityChangeFaceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots are filled from the root. Slot 1, the tags flexbox, holds three
        // included step layouts that land in slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_change_face_step", "item_change_face_step", "item_change_face_step"},
            new int[] {5, 6, 7},
            new int[] {R.layout.item_change_face_step, R.layout.item_change_face_step, R.layout.item_change_face_step});
        // Views that have ids but no bound expressions are found by id and stored in slots 8 to
        // 12, which the constructor casts into the base class's typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.space2, 11);
        sViewsWithIds.put(R.id.step_view_pager, 12);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final ItemChangeFaceStepBinding step1;
    @Nullable
    public final ItemChangeFaceArrowBinding arrow1;
    @Nullable
    public final ItemChangeFaceStepBinding step2;
    @Nullable
    public final ItemChangeFaceArrowBinding arrow2;
    @Nullable
    public final ItemChangeFaceStepBinding step3;

    public ActivityChangeFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityChangeFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; the step LiveData is local
        // field 0 in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (FlexboxLayout) bindings[1]
            , (Space) bindings[10]
            , (Space) bindings[11]
            , (SeekBar) bindings[2]
            , (ViewPager2) bindings[12]
            , (Toolbar) bindings[8]
            );
        // Clearing these tags removes the markers that were used to locate the views while the
        // slots were being mapped.
        this.faceTagsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.step1 = (ItemChangeFaceStepBinding) bindings[5];
        // Registering each step binding as contained links it to this parent binding.
        setContainedBinding(this.step1);
        // the arrow layouts are only present in some layout variants
        this.arrow1 = bindings[3] != null ? ItemChangeFaceArrowBinding.bind((View) bindings[3]) : null;
        this.step2 = (ItemChangeFaceStepBinding) bindings[6];
        setContainedBinding(this.step2);
        this.arrow2 = bindings[4] != null ? ItemChangeFaceArrowBinding.bind((View) bindings[4]) : null;
        this.step3 = (ItemChangeFaceStepBinding) bindings[7];
        setContainedBinding(this.step3);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still passes every 0x7 and 0x6 check in executeBindings. A full
                // invalidate therefore recomputes the step state, the labels and icons, and the
                // seek bar max.
                mDirtyFlags = 0x4L;
        }
        step1.invalidateAll();
        step2.invalidateAll();
        step3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any step item counts as pending for the whole screen.
        if (step1.hasPendingBindings()) {
            return true;
        }
        if (step2.hasPendingBindings()) {
            return true;
        }
        if (step3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id, the same id used by notifyPropertyChanged in
        // setViewModel. Any other id is reported as unhandled by returning false.
        if (6 == variableId) {
            setViewModel((ChangeFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeFaceViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the seek bar max and also fetch the step
            // LiveData again, because the new model may supply a different one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        step1.setLifecycleOwner(lifecycleOwner);
        step2.setLifecycleOwner(lifecycleOwner);
        step3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step LiveData, is observed; changes reported for any other slot
        // are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelStepLiveData((LiveData<Integer>) object, fieldId);
    }
    public final boolean onChangeModelStepLiveData(LiveData<Integer> StepLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other id
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. Changes that arrive during the
            // rest of this pass then set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeFaceViewModel model = viewModel;
        boolean step1Selected = false;
        boolean step2Selected = false;
        boolean step3Selected = false;
        int mboundView2Max = 0;
        int step = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // When only bit 0x1 is set, mboundView2Max stays 0. That value is never applied,
            // because the 0x6 check further down also fails.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                mboundView2Max = model.getMaxTags();
            }
            LiveData<Integer> stepLiveData = null;
            if (model != null) {
                stepLiveData = model.getStep();
            }
            // This points the slot-0 observer at the current model's LiveData, or drops the
            // observer when the model is null.
            updateLiveDataRegistration(0, stepLiveData);
            // A null model or a null value unboxes to 0, which unchecks every step. For example, a
            // step of 2 gives true, true, false, so the first two items are checked and the seek
            // bar progress becomes 2.
            step = ViewDataBinding.safeUnbox(stepLiveData != null ? stepLiveData.getValue() : null);
            step1Selected = step >= 1;
            step2Selected = step >= 2;
            step3Selected = step >= 3;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.step1.setChecked(step1Selected);
            this.step2.setChecked(step2Selected);
            this.step3.setChecked(step3Selected);
            SeekBarBindingAdapter.setProgress(this.seekBar, step);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The labels and icons are fixed resources, so they are set only on a full invalidate
            // (bit 0x4).
            this.step1.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step1_selected));
            this.step1.setLabel(getRoot().getResources().getString(R.string.change_face_step1));
            this.step1.setUnselectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step1_selected));
            this.step2.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step2_selected));
            this.step2.setLabel(getRoot().getResources().getString(R.string.change_face_step2));
            this.step2.setUnselectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step2_un_select));
            this.step3.setSelectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step3_selected));
            this.step3.setLabel(getRoot().getResources().getString(R.string.change_face_step3));
            this.step3.setUnselectedIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_change_face_step3_un_select));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.seekBar.setMax(mboundView2Max);
        }
        // The children execute after the parent has given them their checked state, labels and
        // icons, so they render those values in this same pass.
        executeBindingsOn(step1);
        executeBindingsOn(step2);
        executeBindingsOn(step3);
    }
    // dirty flags: 0x1 step live data, 0x2 model, 0x4 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
