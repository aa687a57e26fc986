/*
 * Binds the mine screen layout to a MineViewModel. Four LiveData values (points, login state,
 * account text and reward text) drive one icon, three text views and the setGone calls on two
 * groups and one included item. Eleven included item bindings get fixed labels, icons and click
 * listeners. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates just the views whose inputs
 * changed. Every click reaches onItemClick through a ClickDispatcher that carries a numeric source
 * id, and onItemClick calls the matching view model method when a view model is set.
 */
package com.prisavia.shimeji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.mine.MineViewModel;
import com.google.android.flexbox.FlexboxLayout;

import app.binding2.ImageBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * The binding is its own PositionClickListener, so every ClickDispatcher created in the
 * constructor reports back to onItemClick here. Views are found once at construction and kept in
 * final fields.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickDispatcher.PositionClickListener {

    /**
     * Describes a table of 41 binding slots, indices 0 to 40. The static block records which slots
     * hold included layouts and which hold views that have an id but no binding expression.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(41);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9 is the view cast to FlexboxLayout flexLayoutFirst. It contains five includes of
        // item_mine_commonly_used, placed in slots 13 to 17 in that order.
        sIncludes.setIncludes(9,
            new String[] {"item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used});
        // Slot 10 (flexLayoutSecond) contains six more includes of the same item layout, placed in
        // slots 18 to 23.
        sIncludes.setIncludes(10,
            new String[] {"item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used", "item_mine_commonly_used"},
            new int[] {18, 19, 20, 21, 22, 23},
            new int[] {R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used, R.layout.item_mine_commonly_used});
        // Views with an id but no bound expression get slots 24 to 40. This lets mapBindings place
        // them and lets the constructor cast bindings[24] through bindings[40].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_header, 24);
        sViewsWithIds.put(R.id.space_header_bottom, 25);
        sViewsWithIds.put(R.id.iv_mine_coin, 26);
        sViewsWithIds.put(R.id.iv_no_login_arrow, 27);
        sViewsWithIds.put(R.id.space_1, 28);
        sViewsWithIds.put(R.id.iv_mine_sign, 29);
        sViewsWithIds.put(R.id.iv_mine_task, 30);
        sViewsWithIds.put(R.id.space_2, 31);
        sViewsWithIds.put(R.id.v_divider, 32);
        sViewsWithIds.put(R.id.ad_container, 33);
        sViewsWithIds.put(R.id.space_4, 34);
        sViewsWithIds.put(R.id.tv_commonly_used_fun, 35);
        sViewsWithIds.put(R.id.space_5, 36);
        sViewsWithIds.put(R.id.space_6, 37);
        sViewsWithIds.put(R.id.tv_fun_more_services, 38);
        sViewsWithIds.put(R.id.space_7, 39);
        sViewsWithIds.put(R.id.tv_record_number, 40);
    }

    /**
     * Dirty bits: 0x1 points, 0x2 login state, 0x4 account text, 0x8 reward text, 0x10 view model
     * replaced, 0x20 full rebind. The field starts at -1, which is every bit, but the
     * constructor's invalidateAll overwrites it with 0x20. Every read and write takes
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mRootLayout;
    /**
     * Items 18 to 23 sit inside flexLayoutSecond. Item 23 gets the cancel-account label, and its
     * root view is also passed to setGone with the negated login state.
     */
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView18;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView19;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView20;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView21;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView22;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView23;
    /**
     * The groups in slots 11 and 12 have no field in the base class. executeBindings passes them
     * opposite login values, so they always switch in opposite directions.
     */
    @NonNull
    public final Group mboundView11;
    @NonNull
    public final Group mboundView12;
    /**
     * Items 13 to 17 sit inside flexLayoutFirst and get their label, icon and listener only on a
     * full rebind.
     */
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView13;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView14;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView15;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView16;
    @Nullable
    public final ItemMineCommonlyUsedBinding mboundView17;
    /**
     * Each listener carries a source id that onItemClick switches on. 1 is
     * viewSecond, 2 is linearLayout, 3 is viewThird, 4 is viewFourth, 5 to 9 are items 13 to 17,
     * and 10 to 15 are items 18 to 23.
     */
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * Inflation entry point. mapBindings walks root once and fills a 41-slot array using sIncludes
     * and sViewsWithIds, and the second constructor unpacks that array.
     */
    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each cast relies on the slot numbers in
        // the static block; if the layout and these indices disagree, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[33]
            , (ImageView) bindings[1]
            , (ImageView) bindings[26]
            , (ImageView) bindings[24]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[27]
            , (FlexboxLayout) bindings[9]
            , (FlexboxLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (Space) bindings[28]
            , (Space) bindings[31]
            , (Space) bindings[34]
            , (Space) bindings[36]
            , (Space) bindings[37]
            , (Space) bindings[39]
            , (Space) bindings[25]
            , (TextView) bindings[35]
            , (TextView) bindings[4]
            , (TextView) bindings[38]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[40]
            , (View) bindings[32]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[8]
            );
        // Clears the tags on the bound views after mapBindings has used them to locate those
        // views.
        this.ivFirstIcon.setTag(null);
        this.flexLayoutFirst.setTag(null);
        this.flexLayoutSecond.setTag(null);
        this.linearLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // setContainedBinding registers each included binding as a child of this one, and each
        // child is kept in its own field for later calls.
        this.mboundView18 = (ItemMineCommonlyUsedBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (ItemMineCommonlyUsedBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (ItemMineCommonlyUsedBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (ItemMineCommonlyUsedBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ItemMineCommonlyUsedBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ItemMineCommonlyUsedBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView11 = (Group) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ItemMineCommonlyUsedBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ItemMineCommonlyUsedBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ItemMineCommonlyUsedBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (ItemMineCommonlyUsedBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (ItemMineCommonlyUsedBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.textSecond.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.viewSecond.setTag(null);
        this.viewThird.setTag(null);
        this.viewFourth.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickDispatcher(this, 12);
        // Listeners are created once and attached only when the 0x20 bit is processed, so
        // replacing the view model keeps the same listener objects.
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback15 = new ClickDispatcher(this, 15);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback14 = new ClickDispatcher(this, 14);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 3);
        // Marks everything dirty and schedules the first executeBindings. No view shows view model
        // data until that pass runs.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing, so any pending single bits are dropped. Every value mask in
     * executeBindings includes 0x20, so all values are recomputed anyway. Each included binding is
     * invalidated as well, and then a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each included binding in slot order, and
     * returns at the first one with pending work. It returns false only when all twelve are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic variable setter. Only id 35, the same id that setViewModel announces, is accepted,
     * and an object of another type throws ClassCastException. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new model. Bit 0x10 is in all four value masks, so every LiveData is fetched again and
        // re-registered, or unregistered when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the variable change with the same id 35 that setVariable matches, then asks
        // for a rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * The base call sets the owner used to observe this binding's four LiveData values. The same
     * owner is then passed to all eleven included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 points, 1 login state, 2 account text, 3 reward text.
     * Returning true makes the base class schedule a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onLoggedInChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onNicknameChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers accepts only fieldId 0, meaning the whole value changed. It sets
     * its own dirty bit and returns true; any other fieldId is ignored. This one sets 0x1, which
     * feeds textFourth.
     */
    public final boolean onCountChanged(LiveData<Integer> ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which feeds ivFirstIcon and the three setGone calls.
     */
    public final boolean onLoggedInChanged(LiveData<Boolean> ViewModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which feeds textFifth.
     */
    public final boolean onNicknameChanged(LiveData<String> ViewModelAccountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which feeds textSecond.
     */
    public final boolean onSubtitleChanged(LiveData<String> ViewModelRewardText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so every value in this pass comes from the same model even if
        // setViewModel runs on another thread.
        MineViewModel viewModel = mViewModel;
        String viewModelAccountTextGetValue;
        String viewModelRewardTextGetValue;
        boolean viewModelLoginStateGetValue;
        boolean viewModelLoginStateNegated;
        Drawable viewModelLoginStateDrawable;
        String viewModelPointsText;

        // 0x3f covers the four value bits plus 0x10 and 0x20. When none of them is set, the locals
        // take the defaults below and only the included bindings run.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is points, view model or full rebind. For example, points emits 120, so
            // onCountChanged sets 0x1 and the next pass has dirtyFlags 0x1. This block then
            // produces "120", and only textFourth is rewritten, because the 0x32, 0x34, 0x38 and
            // 0x20 tests all fail.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Integer> viewModelPoints;
                if (viewModel != null) {
                    viewModelPoints = viewModel.getPointsLiveData();
                } else {
                    viewModelPoints = null;
                }
                // Registers the current points LiveData in slot 0 and replaces any earlier one
                // there. Passing null removes the observation.
                updateLiveDataRegistration(0, viewModelPoints);
                // safeUnbox turns a null Integer into 0, so both a missing LiveData and an unset
                // value display as "0".
                viewModelPointsText = String.valueOf(ViewDataBinding.safeUnbox(viewModelPoints != null ? viewModelPoints.getValue() : null));
            } else {
                viewModelPointsText = null;
            }
            // 0x32 is login state, view model or full rebind, and the same mask later gates the
            // icon and setGone writes.
            long loginStateFlags = dirtyFlags & 0x32L;
            if (loginStateFlags != 0) {
                LiveData<Boolean> viewModelLoginState;
                if (viewModel != null) {
                    viewModelLoginState = viewModel.getLoginState();
                } else {
                    viewModelLoginState = null;
                }
                updateLiveDataRegistration(1, viewModelLoginState);
                // A null LiveData or an unset value unboxes to false, giving the logged-out icon
                // and negation.
                viewModelLoginStateGetValue = ViewDataBinding.safeUnbox(viewModelLoginState != null ? viewModelLoginState.getValue() : null);
                // Adds 0x80 when logged in and 0x40 otherwise to the local copy only; mDirtyFlags
                // is not touched.
                if (loginStateFlags != 0) {
                    dirtyFlags |= viewModelLoginStateGetValue ? 0x80L : 0x40L;
                }
                // For example, true selects icon_mine_login with a negated value of false, and
                // false selects icon_mine_no_login with a negated value of true. The drawable is
                // loaded from the icon view's own context.
                viewModelLoginStateDrawable = AppCompatResources.getDrawable(ivFirstIcon.getContext(),
                        viewModelLoginStateGetValue ? R.drawable.icon_mine_login : R.drawable.icon_mine_no_login);
                viewModelLoginStateNegated = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoginStateGetValue));
            } else {
                viewModelLoginStateGetValue = false;
                viewModelLoginStateDrawable = null;
                viewModelLoginStateNegated = false;
            }
            // 0x34 is account text, view model or full rebind. A null model, LiveData or value all
            // yield null text.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelAccountText;
                if (viewModel != null) {
                    viewModelAccountText = viewModel.getAccountText();
                } else {
                    viewModelAccountText = null;
                }
                updateLiveDataRegistration(2, viewModelAccountText);
                if (viewModelAccountText != null) {
                    viewModelAccountTextGetValue = viewModelAccountText.getValue();
                } else {
                    viewModelAccountTextGetValue = null;
                }
            } else {
                viewModelAccountTextGetValue = null;
            }
            // 0x38 is reward text, view model or full rebind, with the same null handling as the
            // account text.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> viewModelRewardText;
                if (viewModel != null) {
                    viewModelRewardText = viewModel.getRewardText();
                } else {
                    viewModelRewardText = null;
                }
                updateLiveDataRegistration(3, viewModelRewardText);
                if (viewModelRewardText != null) {
                    viewModelRewardTextGetValue = viewModelRewardText.getValue();
                } else {
                    viewModelRewardTextGetValue = null;
                }
            } else {
                viewModelRewardTextGetValue = null;
            }
        } else {
            // These defaults are never written to a view, because each write below is gated by the
            // same mask that computed its value.
            viewModelLoginStateGetValue = false;
            viewModelLoginStateNegated = false;
            viewModelRewardTextGetValue = null;
            viewModelPointsText = null;
            viewModelAccountTextGetValue = null;
            viewModelLoginStateDrawable = null;
        }
        // mboundView11 receives the login value, while mboundView12 and the cancel-account item's
        // root receive its negation. Either way, those two are set opposite to mboundView11.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingAdapters.setImageDrawable(this.ivFirstIcon, viewModelLoginStateDrawable);
            ViewBindingAdapters.setGone(this.mboundView23.getRoot(), viewModelLoginStateNegated);
            ViewBindingAdapters.setGone(this.mboundView11, viewModelLoginStateGetValue);
            ViewBindingAdapters.setGone(this.mboundView12, viewModelLoginStateNegated);
        }
        // Fixed content: labels, icons and listeners for all eleven items plus the four header
        // click targets. It is applied only on a full rebind (construction or invalidateAll), not
        // when the view model or a LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.setOnClickListenerDebounced(this.linearLayout, mCallback2);
            // Strings and drawables are loaded again from the root's resources on every full
            // rebind.
            this.mboundView18.setText(getRoot().getResources().getString(R.string.mine_fun_check_for_updates));
            this.mboundView18.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_check_for_updates));
            this.mboundView18.setClickListener(mCallback10);
            this.mboundView19.setText(getRoot().getResources().getString(R.string.mine_fun_user_agreement));
            this.mboundView19.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_user_agreement));
            this.mboundView19.setClickListener(mCallback11);
            this.mboundView20.setText(getRoot().getResources().getString(R.string.mine_fun_privacy_policy));
            this.mboundView20.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_privacy_policy));
            this.mboundView20.setClickListener(mCallback12);
            this.mboundView21.setText(getRoot().getResources().getString(R.string.mine_fun_kid_privacy));
            this.mboundView21.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_kid_privacy));
            this.mboundView21.setClickListener(mCallback13);
            this.mboundView22.setText(getRoot().getResources().getString(R.string.mine_fun_model_record_number));
            this.mboundView22.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_model_record_number));
            this.mboundView22.setClickListener(mCallback14);
            this.mboundView23.setText(getRoot().getResources().getString(R.string.mine_fun_cancel_account));
            this.mboundView23.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_cancel_account));
            this.mboundView23.setClickListener(mCallback15);
            this.mboundView13.setText(getRoot().getResources().getString(R.string.mine_fun_favourable_comment));
            this.mboundView13.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_favourable_comment));
            this.mboundView13.setClickListener(mCallback5);
            this.mboundView14.setText(getRoot().getResources().getString(R.string.mine_fun_join_qq));
            this.mboundView14.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_join_qq));
            this.mboundView14.setClickListener(mCallback6);
            this.mboundView15.setText(getRoot().getResources().getString(R.string.mine_fun_opinion_suggestion));
            this.mboundView15.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_opinion_suggestion));
            this.mboundView15.setClickListener(mCallback7);
            this.mboundView16.setText(getRoot().getResources().getString(R.string.mine_fun_complaint_and_report));
            this.mboundView16.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_complaint_and_report));
            this.mboundView16.setClickListener(mCallback8);
            this.mboundView17.setText(getRoot().getResources().getString(R.string.mine_fun_pet_upload));
            this.mboundView17.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_fun_pet_upload));
            this.mboundView17.setClickListener(mCallback9);
            ViewBindingAdapters.setOnClickListenerDebounced(this.viewSecond, mCallback1);
            ViewBindingAdapters.setOnClickListenerDebounced(this.viewThird, mCallback3);
            ViewBindingAdapters.setOnClickListenerDebounced(this.viewFourth, mCallback4);
        }
        // Reward text goes to textSecond, points to textFourth, and account text to textFifth.
        // Each is written only when its own mask matched above.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textSecond, viewModelRewardTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textFourth, viewModelPointsText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textFifth, viewModelAccountTextGetValue);
        }
        // The included bindings run last, so their own pending work sees the text, icon and
        // listener set above in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(mboundView14);
        ViewDataBinding.executeBindingsOn(mboundView15);
        ViewDataBinding.executeBindingsOn(mboundView16);
        ViewDataBinding.executeBindingsOn(mboundView17);
        ViewDataBinding.executeBindingsOn(mboundView18);
        ViewDataBinding.executeBindingsOn(mboundView19);
        ViewDataBinding.executeBindingsOn(mboundView20);
        ViewDataBinding.executeBindingsOn(mboundView21);
        ViewDataBinding.executeBindingsOn(mboundView22);
        ViewDataBinding.executeBindingsOn(mboundView23);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the ClickDispatcher that fired. mViewModel is read at
        // click time, so a click before setViewModel, or after it was set to null, does nothing.
        switch(sourceId) {
            case 1: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openLogin();
                }
                break;
            }
            case 2: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.logout();
                }
                break;
            }
            case 3: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openTasks();
                }
                break;
            }
            case 4: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openSignIn();
                }
                break;
            }
            case 5: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.shareApp();
                }
                break;
            }
            case 6: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.joinQqGroup();
                }
                break;
            }
            case 7: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openSuggestion();
                }
                break;
            }
            case 8: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openComplain();
                }
                break;
            }
            case 9: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openUploadExplain();
                }
                break;
            }
            case 10: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.doNothing();
                }
                break;
            }
            case 11: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAgreement();
                }
                break;
            }
            case 12: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPrivacy();
                }
                break;
            }
            case 13: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openKidPrivacy();
                }
                break;
            }
            case 14: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openModelRecord();
                }
                break;
            }
            case 15: {
                MineViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fireEvent();
                }
                break;
            }
            // The constructor creates dispatchers only for ids 1 to 15, so this branch is reached
            // only for ids from elsewhere and does nothing.
            default:
                break;
        }
    }
}
