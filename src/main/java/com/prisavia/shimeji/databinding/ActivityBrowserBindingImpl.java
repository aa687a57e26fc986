/*
 * Concrete binding for activity_browser. It pushes BrowserViewModel's title LiveData into the
 * title TextView and sends toolbar navigation clicks to the view model. Each change sets a bit in
 * mDirtyFlags under a lock: 1 when the title LiveData changes, 2 when a view model is set, 4 on
 * invalidateAll. executeBindings takes and clears the bits. Any of them makes it re-read the
 * title, and bit 4 also installs the navigation listener.
 */
package com.prisavia.shimeji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.ClickDispatcher;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.browser.BrowserViewModel;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding implements ClickDispatcher.PositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final ConstraintLayout mboundView02;
    @NonNull
    public final TextView mboundView04;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Only the web view is found by id, and it goes into slot 3 of the four-slot bindings
        // array.
        sViewsWithIds.put(R.id.browser_web_view, 3);
    }

    public ActivityBrowserBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds)
        );
    }

    public ActivityBrowserBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots: 0 is the root ConstraintLayout, 1 the toolbar, 2 the title TextView and 3 the web
        // view. The 1 passed up reserves one observed slot, slot 0, which holds the title
        // LiveData.
        super(
                bindingComponent,
                root,
                1,
                (Toolbar) bindings[1],
                (WebView) bindings[3]
        );
        this.toolbar.setTag(null);

        this.mboundView02 = (ConstraintLayout) bindings[0];
        this.mboundView02.setTag(null);

        this.mboundView04 = (TextView) bindings[2];
        this.mboundView04.setTag(null);

        setRootTag(root);
        // ClickDispatcher hands id 1 back to onItemClick.
        this.mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone drives a full first pass, since it falls inside mask 7 and also triggers
            // the toolbar listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title LiveData registered in executeBindings.
                return onChangeViewModelData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelData(LiveData<String> contentItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 makes the next pass refresh only the title.
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id for viewModel, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setViewModel((BrowserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrowserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrowserViewModel viewModel = this.viewModel;
        String title = null;
        LiveData<String> contentItem = null;

        // Example: after a title change the flags are 1, so 1 & 7 = 1 refreshes the text while 1 &
        // 4 = 0 leaves the listener alone. The first pass after invalidateAll has 4 and does both.
        long dirtyMask7 = dirtyFlags & 7L;

        if (dirtyMask7 != 0) {
            if (viewModel != null) {
                contentItem = viewModel.getTitle();
            }
            // Registering on every pass moves the observer to the current model's LiveData, or
            // removes it when there is none.
            updateLiveDataRegistration(0, contentItem);
            if (contentItem != null) {
                title = contentItem.getValue();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
        if (dirtyMask7 != 0) {
            TextViewBindingAdapter.setText(this.mboundView04, title);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        BrowserViewModel viewModel = this.viewModel;
        // A click that arrives before a view model is set is ignored.
        if (!(viewModel != null)) {
            return;
        }
        viewModel.requestClose();
    }
}
