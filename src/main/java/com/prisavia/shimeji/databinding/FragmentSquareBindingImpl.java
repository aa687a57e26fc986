/*
 * Fills in the square screen binding by looking up the layout's views by slot index and wiring the
 * two header cards and the publish icon to click dispatchers. Pending changes are kept as bits in
 * mDirtyFlags. Setters and child-card change callbacks set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock. Only the full-invalidate
 * bit triggers the one-time setup of drawables, titles, debounced clicks and status-bar spacer
 * heights. Each click reaches onItemClick with its source id, which forwards to whatever view
 * model is set at that moment.
 */
package com.prisavia.shimeji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindingAdapters;

import app.ui.ClickDispatcher;

import app.util.ScreenUtils;

/**
 * Implements PositionClickListener so the three click listeners route back to
 * onItemClick by a numeric source id.
 */
public class FragmentSquareBindingImpl extends FragmentSquareBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, indices 0 to 19, matching the count the first constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside the view at slot 1 (stored as headerLayout), two copies of
        // layout_square_header_card fill slots 5 and 6. The constructor casts them to
        // changeFaceCard and magicExpressionCard, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_square_header_card", "layout_square_header_card"},
            new int[] {5, 6},
            new int[] {com.prisavia.shimeji.R.layout.layout_square_header_card,
                com.prisavia.shimeji.R.layout.layout_square_header_card});
        // Ids map to slots 7 to 19. Slots 0 to 4 are filled from the views' binding tags, which
        // the constructor then clears, and slots 5 and 6 are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavia.shimeji.R.id.layout_root, 7);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.appbar, 8);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.square_icon, 9);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_1, 10);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.square_banner, 11);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_2, 12);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_3, 13);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.square_toolbar, 14);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.v_header_container, 15);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.space_header, 16);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.mew_coin_view, 17);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.square_tab_layout, 18);
        sViewsWithIds.put(com.prisavia.shimeji.R.id.square_view_pager, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.ImageView publishIcon;
    /**
     * All three listeners are final and built once in the constructor. executeBindings attaches
     * them only on a full invalidate.
     */
    @Nullable
    public final android.view.View.OnClickListener magicExpressionClickListener;
    @Nullable
    public final android.view.View.OnClickListener publishClickListener;
    @Nullable
    public final android.view.View.OnClickListener changeFaceClickListener;

    public FragmentSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 20-slot array that the second constructor
        // casts from. Slot order is fixed by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers two observed local fields: field 0 is changeFaceCard and field 1 is
        // magicExpressionCard, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding) bindings[5]
            , (com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.prisavia.shimeji.widget.MewCoinView) bindings[17]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[3]
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.view.View) bindings[15]
            );
        // Registers both included cards as children, so the base class tracks and rebinds them
        // along with this binding.
        setContainedBinding(this.changeFaceCard);
        setContainedBinding(this.magicExpressionCard);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find slots 0, 1, 4, 2 and 3.
        this.rootLayout.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.publishIcon = (android.widget.ImageView) bindings[4];
        this.publishIcon.setTag(null);
        this.space.setTag(null);
        this.space4.setTag(null);
        // Tags root with this binding, so looking up the binding for the same view returns this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        magicExpressionClickListener = new ClickDispatcher(this, 2);
        // Source ids 1, 2 and 3 must match the cases in onItemClick: 1 is change
        // face, 2 is magic expression, 3 is publish.
        changeFaceClickListener = new ClickDispatcher(this, 1);
        publishClickListener = new ClickDispatcher(this, 3);
        // Runs last so that every listener field exists before the first pass attaches them. It
        // also replaces mDirtyFlags's all-ones start value, set when the field initializer ran
        // after super(), with the single bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 3 alone means "rebind everything", so bits
                // 0 to 2 are dropped.
                mDirtyFlags = 0x8L;
        }
        // The cards are invalidated outside the lock, after this binding's own flags are set.
        changeFaceCard.invalidateAll();
        magicExpressionCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either included card counts. The card checks run outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeFaceCard.hasPendingBindings()) {
            return true;
        }
        if (magicExpressionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 65 is handled, the same id that setViewModel passes to notifyPropertyChanged.
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (65 == variableId) {
            setViewModel((com.prisavia.shimeji.module.square.SquareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisavia.shimeji.module.square.SquareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 2. No value from the view model is read in executeBindings, so this bit
            // alone only leads to the child cards being bound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        // Clicks read this.viewModel when they happen, so a new model is used by the next click
        // even before the rebind runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to both cards, so their observations follow the same lifecycle as
        // this binding.
        changeFaceCard.setLifecycleOwner(lifecycleOwner);
        magicExpressionCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is changeFaceCard and 1 is magicExpressionCard. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFaceCardChange((com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding) object, fieldId);
            case 1 :
                return onMagicExpressionCardChange((com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFaceCardChange(com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding ChangeFaceCard, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which makes the base class schedule a
        // rebind. Other field ids are ignored and return false.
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
    public final boolean onMagicExpressionCardChange(com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBinding MagicExpressionCard, int fieldId) {
        // Same rule as the change-face card, but it sets bit 1.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A change arriving during this
            // pass then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 3 runs the static setup. For example, dirtyFlags 0x4 after setViewModel gives
        // 0x4 & 0x8 = 0 and skips it, while the constructor's 0x8 runs it.
        if ((dirtyFlags & 0x8L) != 0) {
            // Drawables are resolved through AppCompatResources with the root's context, and
            // titles come from the root's resources.
            this.changeFaceCard.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.prisavia.shimeji.R.drawable.bg_square_change_face));
            this.changeFaceCard.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.prisavia.shimeji.R.drawable.icon_square_change_face));
            this.changeFaceCard.setTitle(getRoot().getResources().getString(com.prisavia.shimeji.R.string.square_change_face));
            // The click listener goes on the card's root view as a whole.
            ViewBindingAdapters.setOnClickDebounced(this.changeFaceCard.getRoot(), changeFaceClickListener);
            this.magicExpressionCard.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.prisavia.shimeji.R.drawable.bg_square_magic_expression));
            this.magicExpressionCard.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.prisavia.shimeji.R.drawable.icon_square_magic_expression));
            this.magicExpressionCard.setTitle(getRoot().getResources().getString(com.prisavia.shimeji.R.string.square_magic_expression));
            ViewBindingAdapters.setOnClickDebounced(this.magicExpressionCard.getRoot(), magicExpressionClickListener);
            ViewBindingAdapters.setOnClickDebounced(this.publishIcon, publishClickListener);
            // Both spacers get the status-bar height, which pushes the content below the status
            // bar.
            ViewBindingAdapters.setLayoutHeight(this.space, ScreenUtils.getStatusBarHeight());
            ViewBindingAdapters.setLayoutHeight(this.space4, ScreenUtils.getStatusBarHeight());
        }
        // Children are bound on every pass, whichever bits were set.
        executeBindingsOn(changeFaceCard);
        executeBindingsOn(magicExpressionCard);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1, 2 or 3 does nothing. Each case copies the view model into a
        // local first and skips the call when none is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisavia.shimeji.module.square.SquareViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openChangeFace();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisavia.shimeji.module.square.SquareViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openShake();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.prisavia.shimeji.module.square.SquareViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPublishClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeFaceCard
        flag 1 (0x2L): magicExpressionCard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
