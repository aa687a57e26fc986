/*
 * Base for screens whose layout comes from the view binding class given as the type argument.
 * onCreate runs a fixed chain: binding inflation, then the optional immersion bar, then the
 * activity-scoped ViewModelProvider, then the subclass hook initData. Because of that order,
 * initData can rely on binding and viewModelProvider being set. Back presses first poll attached
 * fragments that implement Condition2, and any of them can veto the press. Starting another
 * activity, going back and finishing each apply a fade through overridable hooks.
 */
package com.prisavia.app.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prisavia.app.base.R;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import app.util.ScreenUtils;

import app.base.Condition2;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        boolean intercept = false;
        // Fragments are checked in the fragment manager's order. The first one whose check()
        // returns false stops the loop and sends the press to onBackPressedIntercept. For example,
        // with two such fragments returning true and then false, back is intercepted and the
        // activity stays. Fragments that do not implement Condition2 never block.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            Condition2 condition =
                fragment instanceof Condition2 ? (Condition2) fragment : null;
            if (condition != null && !condition.check()) {
                intercept = true;
                break;
            }
        }
        if (intercept) {
            onBackPressedIntercept();
        } else {
            super.onBackPressed();
            // The fade is requested right after the back handling, so it applies to the transition
            // that handling just started.
            applyFadeTransition();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applyFadeTransitionOnStart();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        applyFadeTransitionOnStart();
    }

    public abstract boolean useImmersionBar();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initImmersionBar();
        initViewModel();
        initData();
    }

    /**
     * Scoped to this activity; it stays null until onCreate reaches initViewModel.
     */
    public ViewModelProvider viewModelProvider;

    public final void initBinding() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        if (type == null) {
            return;
        }
        // Reads the first type argument of the direct superclass. A subclass declared as extending
        // BaseActivity<ActivityMainBinding> resolves ActivityMainBinding and calls its static
        // inflate(LayoutInflater) with a null receiver.
        Class<T> bindingClass = (Class<T>) type.getActualTypeArguments()[0];
        try {
            binding =
                (T) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // If inflation fails, the activity cannot show its content, so the error is rethrown.
            throw new RuntimeException(e);
        }
        // Data binding layouts get this activity as lifecycle owner, so LiveData they observe
        // updates with the screen's lifecycle.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(this);
        }
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    public void initData() {
    }

    public final ViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    public void applyTopMargin(ViewGroup viewGroup) {
        // The cast requires a parent whose layout params are MarginLayoutParams; otherwise a
        // ClassCastException is thrown. The top margin is replaced, not added to.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        lp.topMargin = ScreenUtils.getStatusBarHeight();
        viewGroup.setLayoutParams(lp);
    }

    public final void initViewModel() {
        viewModelProvider = new ViewModelProvider(this);
    }

    public final void initImmersionBar() {
        if (useImmersionBar()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            // The subclass hook runs between with() and init(), so its settings are in place
            // before the bar is initialized.
            configImmersionBar(immersionBar);
            immersionBar.init();
        }
    }

    /**
     * 这个Activity的配置
     *
     */
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
    }



    @Override
    public void finish() {
        super.finish();
        applyFadeTransition();
    }

    /**
     * The fade after starting another activity. A screen that runs its own transition overrides
     * this and the one below to do nothing.
     */
    public void applyFadeTransitionOnStart() {
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

    /**
     * The fade after back or finish.
     */
    public void applyFadeTransition() {
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

    /**
     * Runs instead of the normal back handling when a fragment vetoes back. It is empty by
     * default, so a vetoed press does nothing unless overridden.
     */
    public void onBackPressedIntercept() {
    }

    public T binding;
}
