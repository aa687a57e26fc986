/*
 * Fragment base that inflates its binding from the type argument. In onViewCreated it sets up the
 * immersion bar, a fragment-scoped and an activity-scoped ViewModelProvider, and then calls
 * initData. The immersion bar is set up again on every onResume. It is skipped only when the host
 * is a BaseActivity whose useImmersionBar returns false.
 */
package com.prisavia.app.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import app.util.ScreenUtils;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public ViewModelProvider viewModelProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The three-argument inflate is called with attachToParent false; the fragment framework
        // attaches the returned root itself.
        initBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // Runs on every resume, so configImmersionBar is applied again each time the fragment
        // returns, in addition to the call from onViewCreated.
        initImmersionBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        // The providers are created here, so they are null before onViewCreated and ready when
        // initData runs.
        initViewModel();
        initData();
    }

    /**
     * 子类可重写此方法处理fragment初始化逻辑 例如lazy初始化viewModel observe等
     */
    public void initData() {
    }


    public final ViewModelProvider getViewModel() {
        return viewModelProvider;
    }

    public final ViewModelProvider getActivityViewModel() {
        // Both getter pairs return the same two fields.
        return activityViewModelProvider;
    }

    public final ViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    public final ViewModelProvider getActivityViewModelProvider() {
        return activityViewModelProvider;
    }


    public void applyTopMargin(ViewGroup viewGroup) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        lp.topMargin = ScreenUtils.getStatusBarHeight();
        viewGroup.setLayoutParams(lp);
    }

    public final void initImmersionBar() {
        boolean enable = true;
        // requireActivity throws if the fragment is not attached. A host that is not a
        // BaseActivity always gets the bar.
        if (requireActivity() instanceof BaseActivity) {
            enable = ((BaseActivity<?>) requireActivity()).useImmersionBar();
        }
        if (enable) {
            ImmersionBar immersionBar =
                ImmersionBar.with(this);
            configImmersionBar(immersionBar);
            immersionBar.init();
        }
    }

    /**
     * 这个Fragment的配置
     *
     */
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
    }

    public final void initBinding(LayoutInflater inflater, ViewGroup container) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        if (type == null) {
            return;
        }
        Class<T> bindingClass = (Class<T>) type.getActualTypeArguments()[0];
        try {
            binding = (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    Boolean.TYPE)
                .invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Failed to inflate " + bindingClass.getName(), e);
        }
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        }
    }

    public T binding;

    public void initViewModel() {
        viewModelProvider = new ViewModelProvider(this);
        // This provider returns ViewModels shared with the host activity and any other fragment
        // scoped to the same activity.
        activityViewModelProvider = new ViewModelProvider(requireActivity());
    }

    public ViewModelProvider activityViewModelProvider;
}
