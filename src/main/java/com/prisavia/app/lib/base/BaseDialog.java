/*
 * Dialog base that inflates its binding by reflection and reads size and gravity from an optional
 * class annotation. It also exposes its own lifecycle, driven by its show and dismiss and, while
 * showing, by the owning AppCompatActivity's events. Every constructor goes through initDialog,
 * which sets up the main-thread handler, registry, binding, layout flags, owner observation and
 * internal listeners, then marks the dialog created. show() hands managed dialogs to DialogQueue
 * and shows others directly through showWithParams, which also sizes the window. dismiss() is
 * posted to the main thread. Caller show and dismiss listeners are stored and called from the
 * internal ones.
 */
package com.prisavia.app.lib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewbinding.ViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import app.base.DialogQueue;

// BaseDialog with lifecycle mapping
public class BaseDialog<T extends ViewBinding> extends Dialog
    implements Comparable<BaseDialog<T>>, LifecycleOwner, LifecycleEventObserver {

    /**
     * Read by loadAnnotation from the concrete dialog class. These defaults apply only when the
     * annotation is present; an unannotated dialog keeps false, false and 0 in its fields.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface DialogLayout {

        boolean width() default true;

        boolean height() default true;

        int gravity() default Gravity.CENTER;
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        initDialog(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable,
        @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog(context);
    }

    /**
     * Priorities feed compareTo, where higher values sort first; getPriority returns the normal
     * value unless overridden.
     */
    public static final int PRIORITY_HIGHEST = 100;
    public static final int PRIORITY_NORMAL = 50;
    public static final int PRIORITY_LOWEST = 0;

    public int getPriority() {
        return PRIORITY_NORMAL;
    }


    @CallSuper
    public void dismiss() {
        // Posting defers the real dismissal to the main looper, so dismiss can be called from any
        // thread. When it runs, dismissInternal checks again that the dialog is still showing and
        // attached.
        handler.post(this::dismissInternal);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        // Stored rather than passed to Dialog, because setupListeners already occupies Dialog's
        // own listener slot; handleShow calls this one.
        this.onShowListener = listener;
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @CallSuper
    public void show() {
        // Managed dialogs go to DialogQueue instead of showing here; unmanaged ones show at once.
        if (shouldUseManager()) {
            DialogQueue.enqueue(this);
        } else {
            showWithParams();
        }
    }

    public boolean shouldUseManager() {
        return true;
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    public final boolean canShow() {
        if (isShowing()) {
            return false;
        }
        // The owner activity is checked first. With no owner, the context is checked if it is an
        // Activity, and any other context lets the dialog show.
        if (getOwnerActivity() != null) {
            return !getOwnerActivity().isDestroyed() && !getOwnerActivity().isFinishing();
        }
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public boolean fullWidth, fullHeight;
    public int gravity;

    public final void loadAnnotation() {
        DialogLayout layout = getClass().getAnnotation(DialogLayout.class);
        // Without the annotation the fields keep their Java defaults, so the window wraps content
        // both ways and gravity is 0.
        if (layout != null) {
            fullWidth = layout.width();
            fullHeight = layout.height();
            gravity = layout.gravity();
        }
    }

    public final void setupListeners() {
        // Registered on super because the overrides of setOnShowListener and setOnDismissListener
        // only store the caller's listeners.
        super.setOnDismissListener(di -> handleDismiss(di));
        super.setOnShowListener(di -> handleShow(di));
    }

    private void handleDismiss(DialogInterface di) {
        // ON_STOP brings a resumed registry down to CREATED. The check keeps a dismissal that
        // arrives after the owner's ON_DESTROY from moving the registry back out of DESTROYED.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(di);
        }
        onDismissed();
        // Reported to DialogQueue only for managed dialogs, and only after the caller listener and
        // onDismissed.
        if (shouldUseManager()) {
            DialogQueue.dismissCurrent();
        }
    }

    private void handleShow(DialogInterface di) {
        // LifecycleRegistry moves from CREATED through STARTED to RESUMED, so observers of the
        // dialog receive ON_START and ON_RESUME on each show.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (onShowListener != null) {
            onShowListener.onShow(di);
        }
        onShown();
    }

    @Override
    public int compareTo(BaseDialog o) {
        if (o == null) {
            return 1;
        }
        // Equal priorities compare as 0; otherwise the larger priority returns -1. For 100 against
        // 50 the first dialog orders before the second in an ascending sort. A null argument
        // returns 1.
        if (this.getPriority() == o.getPriority()) {
            return 0;
        }
        return this.getPriority() >= o.getPriority() ? -1 : 1;
    }

    public void setYOffset(int height) {
        yOffset = height;
    }

    public int yOffset;


    public final boolean isDecorViewAttached() {
        Window window = getWindow();
        if (window == null) {
            return false;
        }

        View decorView = window.getDecorView();
        if (decorView == null) {
            return false;
        }

        return decorView.isAttachedToWindow();
    }

    public void showWithParams() {
        if (canShow()) {
            super.show();
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT when the flag is set, WRAP_CONTENT otherwise; the attributes are
            // applied after super.show.
            lp.height = fullHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            // yOffset is used only when gravity equals Gravity.TOP exactly. A combined value such
            // as TOP | CENTER_HORIZONTAL does not match, so the offset is ignored.
            if (lp.gravity == Gravity.TOP) {
                lp.y = yOffset;
            }
            window.setAttributes(lp);
        } else if (shouldUseManager()) {
            DialogQueue.dismissCurrent();
        }
    }

    private void dismissInternal() {
        // Both checks must pass; a dialog that is hidden or whose decor view is detached is left
        // alone.
        if (isShowing() && isDecorViewAttached()) {
            super.dismiss();
        }
    }

    public Lifecycle ownerLifecycle;
    public Handler handler;
    public LifecycleRegistry lifecycleRegistry;
    public OnDismissListener onDismissListener;
    public OnShowListener onShowListener;

    public final void bindOwner(Context context) {
        Activity ownerActivity = context instanceof Activity ? (Activity) context : null;
        if (ownerActivity != null) {
            super.setOwnerActivity(ownerActivity);
        }
        AppCompatActivity activity =
            ownerActivity instanceof AppCompatActivity ? (AppCompatActivity) ownerActivity : null;
        if (activity != null) {
            this.ownerLifecycle = activity.getLifecycle();
            // Observing the owner lets onStateChanged mirror its events and tear down on
            // ON_DESTROY. Non-AppCompat activities and other contexts leave ownerLifecycle null.
            ownerLifecycle.addObserver(this);
        }
    }

    public final void initDialog(Context context) {
        handler = new Handler(Looper.getMainLooper());
        lifecycleRegistry = new LifecycleRegistry(this);
        // This runs from the superclass constructor, so subclass instance fields are not yet
        // initialized when the binding is inflated.
        initBinding();
        loadAnnotation();
        bindOwner(context);
        setupListeners();
        // ON_CREATE is sent last, after listeners and owner observation are in place.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // On owner destroy, the dialog stops observing, dismisses itself at once while its window
        // is still attached and marks itself destroyed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (ownerLifecycle != null) {
                ownerLifecycle.removeObserver(this);
            }
            dismissInternal();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } else if (isShowing()) {
            if (event == Lifecycle.Event.ON_RESUME) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            } else if (event == Lifecycle.Event.ON_START) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            } else if (event == Lifecycle.Event.ON_STOP) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }
    }

    public final void initBinding() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        if (type == null) {
            return;
        }
        // Same lookup as in BaseActivity: the direct superclass's type argument supplies a static
        // inflate(LayoutInflater).
        Class<T> bindingClass = (Class<T>) type.getActualTypeArguments()[0];
        try {
            binding =
                (T) bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(this);
        }
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }


    public T binding;
}
