/*
 * Concrete binding for activity_login that keeps LoginViewModel's LiveData values and the login
 * views in step in both directions. Observed LiveData changes and setViewModel only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads each affected LiveData, re-registers its observer and writes only the views whose masks
 * match. Edits in the two EditTexts and the checkbox flow back through the inverse listeners into
 * the same LiveData. Four ClickDispatcher listeners route taps to onItemClick, which calls into
 * the view model by source id; listener wiring happens only on a full rebind.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.login.LoginViewModel;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

/**
 * Generated binding for activity_login. Each observed value owns one bit in mDirtyFlags: 0x1
 * countdown, 0x2 newUserReward, 0x4 code, 0x8 countingDown, 0x10 agreementChecked, 0x20 phone, 0x40 the
 * view model itself and 0x80 a full rebind. executeBindings only touches views whose mask shares a
 * bit with the pending flags.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickDispatcher.PositionClickListener {

    /**
     * Null because the layout has no included layouts, and mapBindings accepts that.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 10 to 19 of the bindings array. Slots 0 to 9 hold the views
        // that carry binding expressions, which mapBindings finds by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_login_header, 10);
        sViewsWithIds.put(R.id.space_coin, 11);
        sViewsWithIds.put(R.id.space1, 12);
        sViewsWithIds.put(R.id.tv_verification_code_title, 13);
        sViewsWithIds.put(R.id.tv_verification_code_desc, 14);
        sViewsWithIds.put(R.id.space2, 15);
        sViewsWithIds.put(R.id.space3, 16);
        sViewsWithIds.put(R.id.space4, 17);
        sViewsWithIds.put(R.id.login_agree_text, 18);
        sViewsWithIds.put(R.id.space5, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final com.prisavia.shimeji.widget.TextViewX tvCodeCount;
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvResend;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mboundView4;
    @Nullable
    public final android.view.View.OnClickListener mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mboundView3;
    // Inverse Binding Event Handlers
    public InverseBindingListener etAccountandroidTextAtt = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            // The edit is stored only when both the view model and its code LiveData exist.
            // Otherwise the typed text stays in etAccount and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public InverseBindingListener etVerificationCodeandroidTextAtt = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerificationCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            // Same null guards as etAccount's listener: without a view model or a phone LiveData
            // the edit is discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes the checkbox state into viewModel.getAgreementChecked(). The same LiveData drives
     * setChecked in executeBindings.
     */
    public InverseBindingListener cbAgreeandroidCheckedAtt = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.getValue()
            //         is viewModel.agreementChecked.setValue((Boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgree.isChecked();
            // viewModel.agreementChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAgreementChecked = viewModel.getAgreementChecked();

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {

                    // This write fires the agreementChecked observer and sets bit 0x10. In the
                    // following pass setChecked sees the box already in that state, because the
                    // adapter only changes it when it differs, so no loop starts.
                    viewModelAgreementChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x80. Every read and write of this field holds this binding's
     * monitor.
     */
    public long mDirtyFlags = -1L;


    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, covering slots 0 to 19, the highest of which is 19
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, 0 to 5, shared by updateLiveDataRegistration
        // and onFieldChange. The casts below pick views by slot, so etAccount comes from slot 5
        // and etVerificationCode from slot 4.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clear the tags that mapBindings used to locate each expression-bearing view, now that
        // the references are captured.
        this.etAccount.setTag(null);
        this.etVerificationCode.setTag(null);
        this.cbAgree.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvCodeCount = (com.prisavia.shimeji.widget.TextViewX) bindings[2];
        this.tvCodeCount.setTag(null);
        this.ivHeader = (android.widget.ImageView) bindings[3];
        this.ivHeader.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[6];
        this.tvSendCode.setTag(null);
        this.tvResend = (android.widget.TextView) bindings[7];
        this.tvResend.setTag(null);
        this.vContainer.setTag(null);
        this.tvLoginAction.setTag(null);
        // Tags the root with this binding so later lookups from the root view return it.
        setRootTag(root);
        // The second argument is the source id handed back to onItemClick. It
        // must match a case there, or the click does nothing.
        mboundView1 = new ClickDispatcher(this, 1);
        mboundView4 = new ClickDispatcher(this, 4);
        mboundView2 = new ClickDispatcher(this, 2);
        mboundView3 = new ClickDispatcher(this, 3);
        // The first pass then runs every block in executeBindings, including the one-time listener
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is part of every mask tested in executeBindings,
                // so any bits it overwrites are covered anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted and routed to setViewModel, which passes the same id to
        // notifyPropertyChanged. Any other id returns false and leaves the state unchanged.
        if (33 == variableId) {
            setViewModel((com.prisavia.shimeji.module.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in all six LiveData masks in executeBindings. Every LiveData is
            // therefore re-read and its observer moves from the old model's LiveData to the new
            // one's, but the 0x80-only listener block does not rerun.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        // Schedules executeBindings rather than running it now, so several setViewModel calls
        // before the pass lead to a single update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 countdown, 1
        // newUserReward, 2 code, 3 countingDown, 4 agreementChecked, 5 phone. The handler names
        // differ from the LiveData in their slot, so go by the slot number; ids outside 0 to 5
        // return false.
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSendEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onAgreeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCountdownChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountdown, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData observation reports, marks slot 0
        // dirty with 0x1, which refreshes tvResend's text. Other ids return false, so no rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCodeCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNewUserReward, int fieldId) {
        // Slot 1 (newUserReward) sets 0x2, whose mask 0xc2 refreshes only tvCodeCount.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Slot 2 (code) sets 0x4, whose mask 0xc4 rewrites only etAccount's text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSendEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCountingDown, int fieldId) {
        // Slot 3 (countingDown) sets 0x8, whose mask 0xc8 reruns only the two setGone calls.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onAgreeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        // Slot 4 (agreementChecked) sets 0x10, whose mask 0xd0 reruns only setChecked on cbAgree.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Slot 5 (phone) sets 0x20, whose mask 0xe0 rewrites only etVerificationCode's text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock. A LiveData change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        // viewModel.countingDown.value
        boolean viewModelCountingDownValueGetValue1 = false;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.agreementChecked.value
        boolean viewModelAgreementCheckedValue = false;
        // viewModel.code
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        // viewModel.code.getValue()
        java.lang.String viewModelCodeGetValue = null;
        // viewModel.newUserReward
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNewUserReward = null;
        // viewModel.newUserReward.getValue()
        java.lang.Integer viewModelNewUserRewardGetValue = null;
        // viewModel.countingDown
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCountingDown = null;
        // viewModel
        com.prisavia.shimeji.module.login.LoginViewModel viewModel = mViewModel;
        // !viewModel.countingDown.value
        boolean viewModelCountingDownValueGetValue = false;
        // viewModel.countdown.getValue()
        java.lang.String viewModelCountdownValue = null;
        // viewModel.countdown
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountdown = null;
        // viewModel.agreementChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        // viewModel.agreementChecked.getValue()
        java.lang.Boolean viewModelAgreementCheckedGetValue = null;
        // viewModel.countingDown.getValue()
        java.lang.Boolean viewModelCountingDownValue = null;
        java.lang.String viewModelCountdownJavaLangObjectViewModelCountdownValue = null;
        java.lang.String viewModelNewUserRewardViewModelNewUserReward = null;

        // 0xff covers all eight bits, so every read is skipped when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins one LiveData bit with 0x40 and 0x80. A lone countdown change leaves
            // 0x1, so only this block and tvResend's setText run. After setViewModel, 0x40 matches
            // 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so all six blocks run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdown
                        viewModelCountdown = viewModel.getCountdown();
                    }
                    // With no view model this registers null, which drops the observer in slot 0;
                    // a different LiveData replaces the old one in that slot.
                    updateLiveDataRegistration(0, viewModelCountdown);


                    // A null view model or null LiveData leaves the value null, and that null is
                    // still passed as the format argument below.
                    if (viewModelCountdown != null) {
                        // read viewModel.countdown.getValue()
                        viewModelCountdownValue = viewModelCountdown.getValue();
                    }


                    // read the countdown text formatted with viewModel.countdown.getValue()
                    viewModelCountdownJavaLangObjectViewModelCountdownValue = tvResend.getResources().getString(R.string.login_request_code_countdown_format, viewModelCountdownValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newUserReward
                        viewModelNewUserReward = viewModel.getNewUserReward();
                    }
                    // Same slot handling as countdown, here for slot 1.
                    updateLiveDataRegistration(1, viewModelNewUserReward);


                    // safeUnbox turns a missing Integer into 0, so tvCodeCount shows "0" rather
                    // than nothing; a value of 25 becomes "25".
                    if (viewModelNewUserReward != null) {
                        // read viewModel.newUserReward.getValue()
                        viewModelNewUserRewardGetValue = viewModelNewUserReward.getValue();
                    }


                    // read String.valueOf(viewModel.newUserReward.getValue())
                    viewModelNewUserRewardViewModelNewUserReward = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewUserRewardGetValue));
            }
            // Only reads code here; etAccount is written further down under the same mask.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countingDown
                        viewModelCountingDown = viewModel.getCountingDown();
                    }
                    updateLiveDataRegistration(3, viewModelCountingDown);


                    // A null Boolean unboxes to false. With no value tvSendCode therefore gets
                    // false and tvResend gets true, and the two flags are always opposite.
                    if (viewModelCountingDown != null) {
                        // read viewModel.countingDown.getValue()
                        viewModelCountingDownValue = viewModelCountingDown.getValue();
                    }


                    // read viewModel.countingDown.getValue(), null as false
                    viewModelCountingDownValueGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelCountingDownValue);
                    // read !viewModel.countingDown.getValue()
                    viewModelCountingDownValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelCountingDownValueGetValue1));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementChecked
                        viewModelAgreementChecked = viewModel.getAgreementChecked();
                    }
                    updateLiveDataRegistration(4, viewModelAgreementChecked);


                    // A null agreement state unboxes to false, which leaves the box unchecked.
                    if (viewModelAgreementChecked != null) {
                        // read viewModel.agreementChecked.getValue()
                        viewModelAgreementCheckedGetValue = viewModelAgreementChecked.getValue();
                    }


                    // read viewModel.agreementChecked.value.valueOf(viewModel.agreementChecked.getValue())
                    viewModelAgreementCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Slot 5 registration. A null phone LiveData leaves etVerificationCode with
                    // null text in the write below.
                    updateLiveDataRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
        }
        // The text adapter skips text equal to what the view already shows. The value echoed back
        // after etAccount's own inverse listener fires therefore does not reset the field or loop.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelCodeGetValue);
        }
        // Runs only on a full rebind (0x80), not on 0x40, so a new view model keeps the same
        // listeners. They read mViewModel at event time and so still reach the new model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAtt);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAtt);
            ViewBindingAdapters.expandTouchArea(this.cbAgree, 10);
            // No plain change listener; only the inverse listener reports check changes back to
            // agreementChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreeandroidCheckedAtt);
            // The listeners wired here carry positions 2, 3, 1 and 4, which must match the source
            // ids handled in onItemClick.
            ViewBindingAdapters.setOnClickDebounced(this.ivHeader, this.mboundView2);
            ViewBindingAdapters.setOnClickDebounced(this.tvSendCode, this.mboundView3);
            ViewBindingAdapters.setOnClickDebounced(this.vContainer, this.mboundView1);
            ViewBindingAdapters.setOnClickDebounced(this.tvLoginAction, this.mboundView4);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelAgreementCheckedValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeCount, viewModelNewUserRewardViewModelNewUserReward);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The countingDown value goes to tvSendCode and its negation to tvResend, so exactly
            // one of the two views receives true.
            ViewBindingAdapters.setGone(this.tvSendCode, viewModelCountingDownValueGetValue1);
            ViewBindingAdapters.setGone(this.tvResend, viewModelCountingDownValueGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes the formatted countdown text computed in the 0xc1 block; a null countdown
            // still reaches the format here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResend, viewModelCountdownJavaLangObjectViewModelCountdownValue);
        }
    }
    /**
     * Called by the ClickDispatcher instances. The view model is read at click time, so it follows
     * the latest setViewModel call.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.prisavia.shimeji.module.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Sources 1 (vContainer) and 2 (ivHeader) both call fireLoginEvent, 3 (tvSendCode) calls
        // requestCode and 4 (tvLoginAction) calls login. Each call is skipped when no view model
        // is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireLoginEvent();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.login();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.fireLoginEvent();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestCode();
                }
                break;
            }
        }
    }
}
