/*
 * Binds the sign-in screen's layout to a SignViewModel by observing three LiveData values (sign
 * days, the signed flag and the sign record list) and pushing them into nine included task item
 * bindings, a day counter text and a sign button made of textView1, view2 and ivPrimary. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads only the values their bits select, writes the affected views and
 * then flushes each included binding. Clicks on signImageView and view2 go through ClickDispatcher
 * into onItemClick, which calls close or showRewardAd on the view model. The constructor calls
 * invalidateAll, which forces the first full pass.
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.sign.SignViewModel;

import java.util.List;

import app.ui.ClickDispatcher;

import app.bean.SignInStatus;

import app.binding2.ViewBindingAdapters;

/**
 * Implements PositionClickListener so the two ClickDispatcher instances made in the constructor
 * call back into onItemClick with their ids, 1 or 2.
 */
public class ActivitySignBindingImpl extends ActivitySignBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total number of binding slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The view in slot 3 (flexContainer) holds nine includes whose bindings land in slots 7 to
        // 15: eight of item_sign_task, then one of item_sign_task_special.
        sIncludes.setIncludes(3,
            new String[] {"item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task", "item_sign_task_special"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {com.prisavia.shimeji.R.layout.item_sign_task, com.prisavia.shimeji.R.layout.item_sign_task,
                com.prisavia.shimeji.R.layout.item_sign_task, com.prisavia.shimeji.R.layout.item_sign_task,
                com.prisavia.shimeji.R.layout.item_sign_task, com.prisavia.shimeji.R.layout.item_sign_task,
                com.prisavia.shimeji.R.layout.item_sign_task, com.prisavia.shimeji.R.layout.item_sign_task,
                com.prisavia.shimeji.R.layout.item_sign_task_special});
        // Views that have ids but no binding expressions are mapped to slots 16 to 26, so
        // mapBindings can place them in the array handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavia.shimeji.R.id.sign_header_space, 16);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.sign_header, 17);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.v_container, 18);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_1, 19);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.tv_sign_signed, 20);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.tv_sign_day, 21);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_2, 22);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.img_sign_daily_tasks, 23);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_3, 24);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_4, 25);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_bottom, 26);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Close control; its click goes through signClickListener (dispatcher id 1) to
     * viewModel.close().
     */
    @NonNull
    public final android.widget.ImageView signImageView;
    /**
     * The nine include bindings in include order: item k receives record list index k-1 and the
     * day flag for signDays == k-1.
     */
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding1;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding2;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding3;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding4;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding5;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding6;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding7;
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskBinding signTaskBinding8;
    /**
     * Ninth slot, backed by item_sign_task_special; it gets record index 8 and the day flag for
     * signDays == 8.
     */
    @Nullable
    public final com.prisavia.shimeji.databinding.ItemSignTaskSpecialBinding specialSignTaskBinding;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener dailyClickListener;
    /**
     * Both listeners are built once and read mViewModel only at click time, so they keep working
     * after the view model is replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener signClickListener;

    /**
     * Runs mapBindings over the root to fill the 27-slot array from tags, includes and id'd views,
     * then hands the array to the second constructor.
     */
    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData registration slots, one each for signDays, signed and
        // signRecords, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[24]
            , (android.widget.Space) bindings[25]
            , (android.widget.Space) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.flexContainer.setTag(null);
        this.ivPrimary.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.signImageView = (android.widget.ImageView) bindings[1];
        this.signImageView.setTag(null);
        this.signTaskBinding1 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[7];
        // Registers the include as a child of this binding, so a rebind the item requests is
        // forwarded to this binding.
        setContainedBinding(this.signTaskBinding1);
        this.signTaskBinding2 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[8];
        setContainedBinding(this.signTaskBinding2);
        this.signTaskBinding3 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[9];
        setContainedBinding(this.signTaskBinding3);
        this.signTaskBinding4 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[10];
        setContainedBinding(this.signTaskBinding4);
        this.signTaskBinding5 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[11];
        setContainedBinding(this.signTaskBinding5);
        this.signTaskBinding6 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[12];
        setContainedBinding(this.signTaskBinding6);
        this.signTaskBinding7 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[13];
        setContainedBinding(this.signTaskBinding7);
        this.signTaskBinding8 = (com.prisavia.shimeji.databinding.ItemSignTaskBinding) bindings[14];
        setContainedBinding(this.signTaskBinding8);
        this.specialSignTaskBinding = (com.prisavia.shimeji.databinding.ItemSignTaskSpecialBinding) bindings[15];
        setContainedBinding(this.specialSignTaskBinding);
        this.textView1.setTag(null);
        this.textView4.setTag(null);
        this.view2.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        this.dailyClickListener = new ClickDispatcher(this, 2);
        this.signClickListener = new ClickDispatcher(this, 1);
        // Sets the full-refresh bit, so the first executeBindings reads every value and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone is part of every source mask in
                // executeBindings (0x1f, 0x1b, 0x19, 0x1a, 0x1c and 0x10).
                mDirtyFlags = 0x10L;
        }
        signTaskBinding1.invalidateAll();
        signTaskBinding2.invalidateAll();
        signTaskBinding3.invalidateAll();
        signTaskBinding4.invalidateAll();
        signTaskBinding5.invalidateAll();
        signTaskBinding6.invalidateAll();
        signTaskBinding7.invalidateAll();
        signTaskBinding8.invalidateAll();
        specialSignTaskBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, checked first under the lock, or if any of
     * the nine includes still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        if (signTaskBinding1.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding2.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding3.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding4.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding5.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding6.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding7.hasPendingBindings()) {
            return true;
        }
        if (signTaskBinding8.hasPendingBindings()) {
            return true;
        }
        if (specialSignTaskBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts only variable id 64, the same id setViewModel notifies with. Any other id returns
     * false so the caller knows it was ignored, and a value of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setViewModel((com.prisavia.shimeji.module.sign.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is part of masks 0x1b, 0x19, 0x1a and 0x1c, so the next pass re-reads
     * all three LiveData sources from the new model. A null model leaves them null, so the
     * registrations are dropped and values fall back to 0, false and an empty list.
     */
    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.sign.SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every include, so their own LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signTaskBinding1.setLifecycleOwner(lifecycleOwner);
        signTaskBinding2.setLifecycleOwner(lifecycleOwner);
        signTaskBinding3.setLifecycleOwner(lifecycleOwner);
        signTaskBinding4.setLifecycleOwner(lifecycleOwner);
        signTaskBinding5.setLifecycleOwner(lifecycleOwner);
        signTaskBinding6.setLifecycleOwner(lifecycleOwner);
        signTaskBinding7.setLifecycleOwner(lifecycleOwner);
        signTaskBinding8.setLifecycleOwner(lifecycleOwner);
        specialSignTaskBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
     * signDays, 1 for signed, 2 for signRecords. Any other slot returns false and triggers
     * nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignDays((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSigned((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTasks((androidx.lifecycle.LiveData<java.util.List<SignInStatus>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. That case sets bit 0x1 and returns true, which lets
     * the base class request a rebind; other field ids are ignored.
     */
    public final boolean onChangeViewModelSignDays(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSignDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as signDays, using bit 0x2.
     */
    public final boolean onChangeViewModelSigned(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSigned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as signDays, using bit 0x4.
     */
    public final boolean onChangeViewModelTasks(androidx.lifecycle.LiveData<java.util.List<SignInStatus>> ViewModelTasks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for a signDays change, a signed change, a records
     * change, a new view model and a full refresh. The combined masks 0x1b (day flags), 0x19 (day
     * text), 0x1a (button) and 0x1c (records) decide which values are read. Higher bits are ORed
     * into the local copy only, to record which branch each comparison took.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        SignViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelSignDays = null;
        int viewModelSignDaysValue = 0;
        String viewModelSignDaysStringValueOf = null;
        boolean viewModelSignDaysInt0 = false;
        boolean viewModelSignDaysInt1 = false;
        boolean viewModelSignDaysInt2 = false;
        boolean viewModelSignDaysInt3 = false;
        boolean viewModelSignDaysInt4 = false;
        boolean viewModelSignDaysInt5 = false;
        boolean viewModelSignDaysInt6 = false;
        boolean viewModelSignDaysInt7 = false;
        boolean viewModelSignDaysInt8 = false;
        LiveData<Boolean> viewModelSigned = null;
        Boolean viewModelSignedValue = null;
        boolean safeUnboxViewModelSignedValue = false;
        boolean notSigned = false;
        String signButtonText = null;
        int signButtonTextColor = 0;
        Drawable signButtonBackground = null;
        LiveData<List<SignInStatus>> viewModelTasks = null;
        List<SignInStatus> viewModelTasksValue = null;
        int viewModelTasksSize = 0;
        boolean viewModelTasksEmpty = false;
        SignInStatus viewModelTasksInt0 = null;
        SignInStatus viewModelTasksInt1 = null;
        SignInStatus viewModelTasksInt2 = null;
        SignInStatus viewModelTasksInt3 = null;
        SignInStatus viewModelTasksInt4 = null;
        SignInStatus viewModelTasksInt5 = null;
        SignInStatus viewModelTasksInt6 = null;
        SignInStatus viewModelTasksInt7 = null;
        SignInStatus viewModelTasksInt8 = null;
        boolean viewModelSignDaysInt0NotSigned = false;
        boolean viewModelSignDaysInt1NotSigned = false;
        boolean viewModelSignDaysInt2NotSigned = false;
        boolean viewModelSignDaysInt3NotSigned = false;
        boolean viewModelSignDaysInt4NotSigned = false;
        boolean viewModelSignDaysInt5NotSigned = false;
        boolean viewModelSignDaysInt6NotSigned = false;
        boolean viewModelSignDaysInt7NotSigned = false;
        boolean viewModelSignDaysInt8NotSigned = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b includes the signed bit 0x2 because the per-day flags computed later combine
            // signDays with the signed state.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signDays
                        viewModelSignDays = viewModel.getSignDays();
                    }
                    // Moves the slot 0 observer to this LiveData; passing null drops the previous
                    // one, so an old model is no longer followed.
                    updateLiveDataRegistration(0, viewModelSignDays);

                    // read viewModel.signDays.value
                    viewModelSignDaysValue = ViewDataBinding.safeUnbox(viewModelSignDays != null ? viewModelSignDays.getValue() : null);

                    // A null LiveData or null value unboxes to 0, so day 0 matches. At most one
                    // comparison is true, and values below 0 or above 8 match none.
                    viewModelSignDaysInt3 = viewModelSignDaysValue == 3;
                    viewModelSignDaysInt7 = viewModelSignDaysValue == 7;
                    viewModelSignDaysInt0 = viewModelSignDaysValue == 0;
                    viewModelSignDaysInt4 = viewModelSignDaysValue == 4;
                    viewModelSignDaysInt8 = viewModelSignDaysValue == 8;
                    viewModelSignDaysInt1 = viewModelSignDaysValue == 1;
                    viewModelSignDaysInt5 = viewModelSignDaysValue == 5;
                    viewModelSignDaysInt2 = viewModelSignDaysValue == 2;
                    viewModelSignDaysInt6 = viewModelSignDaysValue == 6;

                // Each day match sets its own branch bit: 0x40, 0x40000, 0x4000, 0x100, 0x100000,
                // 0x4000000, 0x1000, 0x10000 and 0x10000000 for days 3, 7, 0, 4, 8, 1, 5, 2 and 6.
                // Together these bits form the mask 0x14155140 tested after this block.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt7) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt8) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt5) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelSignDaysInt6) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // Example: signDays 5 gives the text "5", and a null value gives "0".
                if ((dirtyFlags & 0x19L) != 0) {
                    viewModelSignDaysStringValueOf = String.valueOf(viewModelSignDaysValue);
                }
            }
            // Button block, run for a signed change, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signed
                        viewModelSigned = viewModel.getSigned();
                    }
                    // Slot 1 tracks signed; the later block registers this slot again when a day
                    // matches.
                    updateLiveDataRegistration(1, viewModelSigned);

                    if (viewModelSigned != null) {
                        // read viewModel.signed.value
                        viewModelSignedValue = viewModelSigned.getValue();
                    }
                    // A null LiveData or value unboxes to false, so the button shows the unsigned
                    // state.
                    safeUnboxViewModelSignedValue = ViewDataBinding.safeUnbox(viewModelSignedValue);

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (safeUnboxViewModelSignedValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // Signed selects sign_signed, black60 and the disabled background; not signed
                    // selects sign_sign, white and the normal background.
                    signButtonText = textView1.getResources().getString(safeUnboxViewModelSignedValue ? R.string.sign_signed : R.string.sign_sign);
                    if (safeUnboxViewModelSignedValue) {
                        signButtonTextColor = ViewDataBinding.getColorFromResource(textView1, com.prisavia.app.base.R.color.black60);
                    } else {
                        signButtonTextColor = ViewDataBinding.getColorFromResource(textView1, com.prisavia.app.base.R.color.white);
                    }
                    if (safeUnboxViewModelSignedValue) {
                        signButtonBackground = AppCompatResources.getDrawable(view2.getContext(), R.drawable.bg_common_disenable_btn);
                    } else {
                        signButtonBackground = AppCompatResources.getDrawable(view2.getContext(), R.drawable.bg_common_btn);
                    }
            }
            // Records block, run for a records change, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signRecords
                        viewModelTasks = viewModel.getSignRecords();
                    }
                    updateLiveDataRegistration(2, viewModelTasks);

                    if (viewModelTasks != null) {
                        // read viewModel.signRecords.value
                        viewModelTasksValue = viewModelTasks.getValue();
                    }

                    // Indices 0 to 8 are read; a slot past the end of the list, or every slot of a
                    // null list, stays null. A null list gives a size of 0.
                    if (viewModelTasksValue != null) {
                        viewModelTasksInt6 = getFromList(viewModelTasksValue, 6);
                        viewModelTasksInt4 = getFromList(viewModelTasksValue, 4);
                        viewModelTasksInt7 = getFromList(viewModelTasksValue, 7);
                        viewModelTasksInt3 = getFromList(viewModelTasksValue, 3);
                        viewModelTasksInt2 = getFromList(viewModelTasksValue, 2);
                        viewModelTasksInt8 = getFromList(viewModelTasksValue, 8);
                        viewModelTasksInt1 = getFromList(viewModelTasksValue, 1);
                        // Example: a list of 7 records fills indices 0 to 6, indices 7 and 8 stay
                        // null, and size 7 makes the empty flag false.
                        viewModelTasksSize = viewModelTasksValue.size();
                        viewModelTasksInt0 = getFromList(viewModelTasksValue, 0);
                        viewModelTasksInt5 = getFromList(viewModelTasksValue, 5);
                    }
                    viewModelTasksEmpty = viewModelTasksSize == 0;
            }
        }

        // the signed state is read again when any sign day matches
        if ((dirtyFlags & 0x14155140L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signed
                    viewModelSigned = viewModel.getSigned();
                }
                updateLiveDataRegistration(1, viewModelSigned);

                if (viewModelSigned != null) {
                    // read viewModel.signed.value
                    viewModelSignedValue = viewModelSigned.getValue();
                }
                safeUnboxViewModelSignedValue = ViewDataBinding.safeUnbox(viewModelSignedValue);

            // The branch bits are set again only if the pass also carries a signed, model or
            // full-refresh bit.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (safeUnboxViewModelSignedValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
                // notSigned stays false when no day matched, which leaves every day flag below
                // false.
                notSigned = !safeUnboxViewModelSignedValue;
        }

        // A day flag is true only for the item matching signDays, and only while not signed.
        // Example: signDays 3 with signed false makes viewModelSignDaysInt3NotSigned true, so
        // signTaskBinding4 receives true and the other eight receive false; once signed turns
        // true, all nine receive false.
        if ((dirtyFlags & 0x1bL) != 0) {
                viewModelSignDaysInt3NotSigned = viewModelSignDaysInt3 ? notSigned : false;
                viewModelSignDaysInt4NotSigned = viewModelSignDaysInt4 ? notSigned : false;
                viewModelSignDaysInt5NotSigned = viewModelSignDaysInt5 ? notSigned : false;
                viewModelSignDaysInt0NotSigned = viewModelSignDaysInt0 ? notSigned : false;
                viewModelSignDaysInt2NotSigned = viewModelSignDaysInt2 ? notSigned : false;
                viewModelSignDaysInt7NotSigned = viewModelSignDaysInt7 ? notSigned : false;
                viewModelSignDaysInt8NotSigned = viewModelSignDaysInt8 ? notSigned : false;
                viewModelSignDaysInt1NotSigned = viewModelSignDaysInt1 ? notSigned : false;
                viewModelSignDaysInt6NotSigned = viewModelSignDaysInt6 ? notSigned : false;
        }

        // viewModelTasksEmpty is true for a null or empty list, and it goes to setGone for the
        // container.
        if ((dirtyFlags & 0x1cL) != 0) {
                ViewBindingAdapters.setGone(this.flexContainer, viewModelTasksEmpty);
                // Item k receives list index k-1; an index past the end of the list gives null.
                signTaskBinding1.setSignItem(viewModelTasksInt0);
                signTaskBinding2.setSignItem(viewModelTasksInt1);
                signTaskBinding3.setSignItem(viewModelTasksInt2);
                signTaskBinding4.setSignItem(viewModelTasksInt3);
                signTaskBinding5.setSignItem(viewModelTasksInt4);
                signTaskBinding6.setSignItem(viewModelTasksInt5);
                signTaskBinding7.setSignItem(viewModelTasksInt6);
                signTaskBinding8.setSignItem(viewModelTasksInt7);
                specialSignTaskBinding.setSignItem(viewModelTasksInt8);
        }
        // ivPrimary receives the signed flag through setGone; textView1 and view2 receive the
        // text, color and background chosen in the button block.
        if ((dirtyFlags & 0x1aL) != 0) {
                ViewBindingAdapters.setGone(this.ivPrimary, safeUnboxViewModelSignedValue);
                TextViewBindingAdapter.setText(this.textView1, signButtonText);
                this.textView1.setTextColor(signButtonTextColor);
                ViewBindingAdapter.setBackground(this.view2, signButtonBackground);
        }
        // The listeners depend only on bit 0x10, so they are attached on the first pass and after
        // each invalidateAll, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.setOnClickDebounced(this.signImageView, this.signClickListener);
            ViewBindingAdapters.setOnClickDebounced(this.view2, this.dailyClickListener);
        }
        // Each include receives its day flag in order, from signTaskBinding1 for day 0 to
        // specialSignTaskBinding for day 8.
        if ((dirtyFlags & 0x1bL) != 0) {
                signTaskBinding1.setSigned(viewModelSignDaysInt0NotSigned);
                signTaskBinding2.setSigned(viewModelSignDaysInt1NotSigned);
                signTaskBinding3.setSigned(viewModelSignDaysInt2NotSigned);
                signTaskBinding4.setSigned(viewModelSignDaysInt3NotSigned);
                signTaskBinding5.setSigned(viewModelSignDaysInt4NotSigned);
                signTaskBinding6.setSigned(viewModelSignDaysInt5NotSigned);
                signTaskBinding7.setSigned(viewModelSignDaysInt6NotSigned);
                signTaskBinding8.setSigned(viewModelSignDaysInt7NotSigned);
                specialSignTaskBinding.setSigned(viewModelSignDaysInt8NotSigned);
        }
        // The counter text updates for a signDays change, a new model or a full refresh; a signed
        // change alone leaves it unchanged.
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.textView4, viewModelSignDaysStringValueOf);
        }

        // Runs each include's pending bindings now, so the variables set above reach their views
        // in this same pass.
        executeBindingsOn(signTaskBinding1);
        executeBindingsOn(signTaskBinding2);
        executeBindingsOn(signTaskBinding3);
        executeBindingsOn(signTaskBinding4);
        executeBindingsOn(signTaskBinding5);
        executeBindingsOn(signTaskBinding6);
        executeBindingsOn(signTaskBinding7);
        executeBindingsOn(signTaskBinding8);
        executeBindingsOn(specialSignTaskBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View callbackArg_0) {
        // viewModel
        com.prisavia.shimeji.module.sign.SignViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.signed
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSigned = null;
        // viewModel.signed != null
        boolean viewModelSignedJavaLangObjectNull = false;

        // Id 1 comes from signClickListener; close() runs only if a model is set at click time.
        if ((id == 1)) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.close()
                viewModel.close();
            }
        }
        else if ((id == 2)) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Id 2 comes from dailyClickListener. showRewardAd receives the signed value current
            // at click time rather than the value from the last binding pass, and the click does
            // nothing when the model or its signed LiveData is null.
            if (viewModelJavaLangObjectNull) {
                // viewModel.signed
                viewModelSigned = viewModel.getSigned();

                // viewModel.signed != null
                viewModelSignedJavaLangObjectNull = (viewModelSigned) != (null);
                if (viewModelSignedJavaLangObjectNull) {
                    // viewModel.showRewardAd(viewModel.signed.value)
                    viewModel.showRewardAd(viewModelSigned.getValue().booleanValue());
                }
            }
        }
    }
}
