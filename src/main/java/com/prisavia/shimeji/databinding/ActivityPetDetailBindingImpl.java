/*
 * Binds the pet detail screen to a PetDetailViewModel. Three LiveData (detail bean, loading flag,
 * status code) and the current detail bean are observed as local fields 0 to 3, and each change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits
 * under the lock, reads only the values whose bits are set, and pushes text and visibility into
 * the views. Until setViewModel or setVariable supplies a view model, every read yields null, zero
 * or false. Clicks on the unlock view come back through onItemClick, which hands the current
 * status to the view model.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.binding2.TextViewBindingAdapters;
import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

public class ActivityPetDetailBindingImpl extends ActivityPetDetailBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pet_bg, 10);
        sViewsWithIds.put(R.id.pet_container, 11);
        sViewsWithIds.put(R.id.iv_load, 12);
        sViewsWithIds.put(R.id.tv_wait_message, 13);
        sViewsWithIds.put(R.id.v_lock, 14);
        sViewsWithIds.put(R.id.iv_lock, 15);
        sViewsWithIds.put(R.id.sapce1, 16);
        sViewsWithIds.put(R.id.iv_pet_detail_introduce, 17);
        sViewsWithIds.put(R.id.sapce2, 18);
        sViewsWithIds.put(R.id.layout_ad, 19);
        sViewsWithIds.put(R.id.sapce3, 20);
        sViewsWithIds.put(R.id.tool_bar, 21);
        sViewsWithIds.put(R.id.layout_pet_bottom, 22);
        sViewsWithIds.put(R.id.iv_pet_coin, 23);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.widget.TextView coinText;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final androidx.constraintlayout.widget.Group lockGroup;
    @NonNull
    public final android.widget.TextView tagsText;
    @NonNull
    public final android.widget.TextView nameText;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to local fields 0 to 3, 0x10 a new view model, 0x20
     * bean property 32, and 0x40 a full rebind; 0x80 and 0x100 are only set inside
     * executeBindings. The initial -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the 24-slot view array from the root, indexed the same way as the casts in the next
     * constructor.
     */
    public ActivityPetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ActivityPetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (com.prisavia.shimeji.widget.AnimView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.FrameLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[1]
                , (com.prisavia.shimeji.module.pet.widget.PetContainerView) bindings[11]
                , (android.widget.Space) bindings[16]
                , (android.widget.Space) bindings[18]
                , (android.widget.Space) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[21]
                , (com.prisavia.shimeji.widget.UnlockTextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to place it in the
        // array.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.authorText = (android.widget.TextView) bindings[2];
        this.authorText.setTag(null);
        this.coinText = (android.widget.TextView) bindings[8];
        this.coinText.setTag(null);
        this.introText = (android.widget.TextView) bindings[5];
        this.introText.setTag(null);
        this.lockGroup = (androidx.constraintlayout.widget.Group) bindings[6];
        this.lockGroup.setTag(null);
        this.tagsText = (android.widget.TextView) bindings[4];
        this.tagsText.setTag(null);
        this.scrollView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameText.setTag(null);
        this.unlockTextView.setTag(null);
        setRootTag(root);
        // Click callback created with this listener and id 1; the id is ignored by onItemClick.
        mCallback5 = new ClickDispatcher(this, 1);
        // Schedules the first full bind so the font, the click listener and all texts are applied
        // once the view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, but 0x40 is part of every mask that executeBindings tests,
            // so nothing is skipped.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is accepted; any other id returns false and changes nothing.
        if (53 == variableId) {
            setViewModel((com.prisavia.shimeji.module.petdetail.PetDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.petdetail.PetDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every data mask, so a new view model refreshes texts, visibilities
            // and all three LiveData registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDetailDataChanged((androidx.lifecycle.LiveData<com.prisavia.shimeji.data.bean.PetDetailBean>) object, fieldId);
            case 1:
                return onBeanChanged((com.prisavia.shimeji.data.bean.PetDetailBean) object, fieldId);
            case 2:
                return onLockStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onCoinCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onDetailDataChanged(androidx.lifecycle.LiveData<com.prisavia.shimeji.data.bean.PetDetailBean> ViewModelDetailData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBeanChanged(com.prisavia.shimeji.data.bean.PetDetailBean Bean, int fieldId) {
        // fieldId 0 means any or all bean properties changed and triggers a full bean refresh
        // (0x2); property 32 only sets 0x20, which reaches just the lock visibility block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLockStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLockState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCoinCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCoinCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavia.shimeji.module.petdetail.PetDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.prisavia.shimeji.data.bean.PetDetailBean> viewModelDetailData = null;
        com.prisavia.shimeji.data.bean.PetDetailBean detailDataValue = null;
        java.lang.String beanTagsString = null;
        java.lang.String beanAuthor = null;
        java.lang.String beanIntroduceString = null;
        int beanPrice = 0;
        java.lang.String beanName = null;
        boolean ViewModelBeanNullBooleanTrue = false;
        boolean ViewModelBeanNullBooleanFalse = false;
        java.lang.String authorTextResourcesGetStringComPrisaviaShimejiPetDetailAuthorBeanAuthor = null;
        java.lang.String coinTextAndroidStringValueOfBeanPrice = null;
        boolean beanLocked = false;
        boolean beanLockedNullBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;
        boolean viewModelLoadingValueBooleanTrue = false;
        boolean viewModelLoadingValueBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
        java.lang.Integer viewModelStatusValue = null;
        java.lang.String viewModelGetStatusTextViewModelStatusValue = null;
        int beanAuthorLength = 0;
        boolean beanAuthorEmptyNullBooleanBeanAuthorEmpty = false;
        boolean beanAuthorNullBooleanBeanAuthorNullBooleanTrue = false;

        // 0x7f covers all seven externally set bits; 0x80 and 0x100 come only from the author
        // branch further down.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x73 is every bit except the loading (0x4) and status (0x8) changes, so the detail
            // bean is reread for a bean, detail-data, view-model, property-32 or full-rebind
            // change.
            if ((dirtyFlags & 0x73L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailData
                    viewModelDetailData = viewModel.getPetDetailLiveData();
                }
                // Re-registering with the current LiveData moves the observer off any earlier
                // instance; with no view model it is registered as null.
                updateLiveDataRegistration(0, viewModelDetailData);

                if (viewModelDetailData != null) {
                    // read viewModel.detailData.getValue()
                    detailDataValue = viewModelDetailData.getValue();
                }
                // Observing the bean itself routes its property changes to onBeanChanged; a new
                // bean value replaces the previously observed one.
                updateRegistration(1, detailDataValue);

                // 0x53 drops 0x20, so a change of property 32 alone skips rereading name, author,
                // tags, intro and price.
                if ((dirtyFlags & 0x53L) != 0) {
                    if (detailDataValue != null) {
                        beanTagsString = detailDataValue.getTags();
                        beanAuthor = detailDataValue.getAuthor();
                        beanIntroduceString = detailDataValue.getCharacters();
                        beanPrice = detailDataValue.getPrice();
                        beanName = detailDataValue.getName();
                    }

                    ViewModelBeanNullBooleanTrue = (detailDataValue) == (null);
                    ViewModelBeanNullBooleanFalse = (beanAuthor) == (null);

                    authorTextResourcesGetStringComPrisaviaShimejiPetDetailAuthorBeanAuthor = authorText.getResources().getString(R.string.pet_detail_author, beanAuthor);
                    // With no bean, price stays 0 and the coin text becomes "0".
                    coinTextAndroidStringValueOfBeanPrice = java.lang.String.valueOf(beanPrice);

                    // 0x100: author missing; 0x80: author present, emptiness still to be checked
                    if (ViewModelBeanNullBooleanFalse) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if (detailDataValue != null) {
                    beanLocked = detailDataValue.isLocked();
                }
                // With no bean, beanLocked stays false, so the lock group flag below is true.
                beanLockedNullBooleanFalse = !beanLocked;
            }
            // Mask 0x54 limits loading work to a loading change, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingData
                    viewModelLoading = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }

                // safeUnbox turns a null loading value into false, so null is treated like not
                // loading.
                viewModelLoadingValueBooleanTrue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                viewModelLoadingValueBooleanFalse = !viewModelLoadingValueBooleanTrue;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatusLiveData();
                }
                updateLiveDataRegistration(3, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.getValue();
                }

                if (viewModel != null) {
                    // getStatusText receives the raw value, which is null when the status LiveData
                    // has none.
                    viewModelGetStatusTextViewModelStatusValue = viewModel.getStatusText(viewModelStatusValue);
                }
            }
        }
        // Reached only when the author is non-null; for an author of "" the length is 0 and the
        // emptiness flag becomes true.
        if ((dirtyFlags & 0x80L) != 0) {
            if (beanAuthor != null) {
                beanAuthorLength = beanAuthor.length();
            }
            beanAuthorEmptyNullBooleanBeanAuthorEmpty = beanAuthorLength == 0;
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // Author flag is true for a null author through the short-circuit and for an empty one
            // through the length check, e.g. null and "" both give true while "Ann" gives false.
            beanAuthorNullBooleanBeanAuthorNullBooleanTrue = ViewModelBeanNullBooleanFalse ? true : beanAuthorEmptyNullBooleanBeanAuthorEmpty;
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The root layout's flag is the negation of loading, so it is true when loading is
            // false or null.
            ViewBindingAdapters.setGone(this.rootLayout, viewModelLoadingValueBooleanFalse);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // The formatted author string is always set, even when the author is null; the flag
            // computed above is passed to setGone in that case.
            ViewBindingAdapters.setGone(this.authorText, beanAuthorNullBooleanBeanAuthorNullBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, authorTextResourcesGetStringComPrisaviaShimejiPetDetailAuthorBeanAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, beanTagsString);
            this.introText.setText(beanIntroduceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, coinTextAndroidStringValueOfBeanPrice);
            // The scroll view's flag is true exactly when there is no detail bean.
            ViewBindingAdapters.setGone(this.scrollView, ViewModelBeanNullBooleanTrue);
        }
        if ((dirtyFlags & 0x73L) != 0) {
            // Runs under 0x73, so a property-32 change alone still refreshes it; the flag is true
            // when the bean is missing or not locked.
            ViewBindingAdapters.setGone(this.lockGroup, beanLockedNullBooleanFalse);
        }
        // Only invalidateAll sets 0x40 on its own, so the font and the debounced click listener
        // are applied on full rebinds and not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapters.setAssetFont(this.coinText, "fonts/coin_700.ttf");
            ViewBindingAdapters.setOnClickDebounced(this.unlockTextView, mCallback5);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockTextView, viewModelGetStatusTextViewModelStatusValue);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        boolean viewModelJavaLangObjectNull = false;
        com.prisavia.shimeji.module.petdetail.PetDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
        boolean viewModelStatusJavaLangObjectNull = false;
        java.lang.Integer viewModelStatusValue = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing is forwarded when no view model is set or its status LiveData is null, but a
        // null status value is still passed on.
        if (viewModelJavaLangObjectNull) {

            if(viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.getStatusLiveData();
            }

            viewModelStatusJavaLangObjectNull = (viewModelStatus) != (null);
            if (viewModelStatusJavaLangObjectNull) {

                // read viewModel.status.getValue()
                viewModelStatusValue = viewModelStatus.getValue();

                viewModel.onActionSelected(viewModelStatusValue);
            }
        }
    }
}
