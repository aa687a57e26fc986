// Stands in for the androidx data-binding runtime (not served by Maven Central): the base of the
// generated *Binding classes. It maps the inflated views into binding slots, schedules rebinds on
// the main thread and watches the LiveData and Observable fields that the bindings register.
package androidx.databinding;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  /**
   * Tag key under which a root view holds its binding. The library keeps this key in its own
   * resource R.id.dataBinding; a stand-in source root has no resources, so it uses a key in the
   * application package range that aapt never hands out (View.setTag needs a package byte of 2 or
   * more).
   */
  private static final int BINDING_TAG_KEY = 0x7fff0001;

  private static final String BINDING_TAG_PREFIX = "binding_";

  private static final int REBIND = 1;
  private static final int HALTED = 2;

  private static final CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void>
      REBIND_NOTIFIER = new CallbackRegistry.NotifierCallback<OnRebindCallback, ViewDataBinding, Void>() {
        @Override
        @SuppressWarnings("unchecked")
        public void onNotifyCallback(OnRebindCallback callback, ViewDataBinding sender, int mode,
            Void unused) {
          if (mode == REBIND) {
            if (!callback.onPreBind(sender)) {
              sender.mRebindHalted = true;
            }
          } else if (mode == HALTED) {
            callback.onCanceled(sender);
          }
        }
      };

  /** Runs a rebind that waited for its detached root once the root is attached. */
  private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          ViewDataBinding binding = getBinding(v);
          if (binding != null) {
            binding.mRebindRunnable.run();
          }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      };

  private final View mRoot;
  private final WeakListener[] mLocalFieldObservers;
  /** Null when the creating thread has no looper; requests then rebind at once. */
  @Nullable
  private final Choreographer mChoreographer;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private boolean mRebindHalted;
  private boolean mInLiveDataRegisterObserver;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private OnStartListener mOnStartListener;
  private CallbackRegistry<OnRebindCallback, ViewDataBinding, Void> mRebindCallbacks;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        // Bind when the root comes back; binding a detached tree is wasted work.
        mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
        return;
      }
      executePendingBindings();
    }
  };

  private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
    @Override
    public void doFrame(long frameTimeNanos) {
      mRebindRunnable.run();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // No binding here reads its component (the app has no instance adapters), so it is not kept.
    mRoot = root;
    mLocalFieldObservers = new WeakListener[localFieldCount];
    mChoreographer = Looper.myLooper() != null ? Choreographer.getInstance() : null;
  }

  @Nullable
  private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
    if (bindingComponent == null) {
      return null;
    }
    if (!(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The provided bindingComponent parameter must be an "
          + "instance of DataBindingComponent.");
    }
    return (DataBindingComponent) bindingComponent;
  }

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  /** Marks the root so that DataBindingUtil.getBinding finds this binding from it. */
  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  @Nullable
  static ViewDataBinding getBinding(@Nullable View view) {
    if (view != null) {
      Object tag = view.getTag(BINDING_TAG_KEY);
      if (tag instanceof ViewDataBinding) {
        return (ViewDataBinding) tag;
      }
    }
    return null;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public void addOnRebindCallback(@NonNull OnRebindCallback listener) {
    if (mRebindCallbacks == null) {
      mRebindCallbacks = new CallbackRegistry<>(REBIND_NOTIFIER);
    }
    mRebindCallbacks.add(listener);
  }

  /**
   * Schedules executePendingBindings for the next frame. An included binding asks the binding that
   * contains it, and nothing is scheduled while the lifecycle owner is below STARTED (its ON_START
   * runs the pending bindings).
   */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    final LifecycleOwner owner = mLifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    if (mChoreographer == null) {
      if (!mIsExecutingPendingBindings) {
        executePendingBindings();
      }
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mChoreographer.postFrameCallback(mFrameCallback);
  }

  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    mRebindHalted = false;
    if (mRebindCallbacks != null) {
      mRebindCallbacks.notifyCallbacks(this, REBIND, null);
      if (mRebindHalted) {
        mRebindCallbacks.notifyCallbacks(this, HALTED, null);
      }
    }
    if (!mRebindHalted) {
      executeBindings();
    }
    mIsExecutingPendingBindings = false;
  }

  /** Runs the pending bindings of an included binding while its container binds. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Makes binding an include of this one, so that its rebinds go through this binding. */
  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) {
      binding.mContainingBinding = this;
    }
  }

  /**
   * LiveData fields are observed with this owner; without an owner they are not observed. Pending
   * bindings run when the owner starts.
   */
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (WeakListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  /**
   * Observes liveData in slot localFieldId, replacing what the slot observed before. Returns true
   * when the slot changed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    mInLiveDataRegisterObserver = true;
    try {
      return updateRegistration(localFieldId, liveData, true);
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  /**
   * Observes observable in slot localFieldId, replacing what the slot observed before. Returns true
   * when the slot changed.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateRegistration(localFieldId, observable, false);
  }

  private boolean updateRegistration(int localFieldId, Object target, boolean liveData) {
    if (target == null) {
      return unregisterFrom(localFieldId);
    }
    WeakListener listener = mLocalFieldObservers[localFieldId];
    if (listener != null && listener.mTarget == target) {
      return false;
    }
    if (listener == null) {
      listener = liveData
          ? new LiveDataListener(this, localFieldId)
          : new PropertyListener(this, localFieldId);
      mLocalFieldObservers[localFieldId] = listener;
      if (mLifecycleOwner != null) {
        listener.setLifecycleOwner(mLifecycleOwner);
      }
    } else {
      listener.unregister();
    }
    listener.setTarget(target);
    return true;
  }

  /** Stops observing slot localFieldId; returns true when it observed something. */
  protected boolean unregisterFrom(int localFieldId) {
    WeakListener listener = mLocalFieldObservers[localFieldId];
    return listener != null && listener.unregister();
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (mInLiveDataRegisterObserver) {
      // Observing LiveData delivers its current value at once; the binding reads it anyway.
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  /**
   * Walks the tree under root and returns numBindings slots: the root tagged layout/..._N goes to
   * slot N, a view tagged binding_N to slot N, a view whose id is in viewsWithIds to that slot, and
   * an include listed in includes to its slot as a binding of the included layout.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, @Nullable IncludedLayouts includes,
      @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      // Already bound by another binding.
      return;
    }
    final Object objTag = view.getTag();
    final String tag = objTag instanceof String ? (String) objTag : null;
    int slot = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      final int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) {
        slot = Integer.parseInt(tag.substring(underscore + 1));
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      slot = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
    }
    if (slot >= 0) {
      if (bindings[slot] == null) {
        bindings[slot] = view;
      }
    } else if (view.getId() > 0 && viewsWithIds != null) {
      final int idSlot = viewsWithIds.get(view.getId(), -1);
      if (idSlot >= 0 && bindings[idSlot] == null) {
        bindings[idSlot] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    // Only a tagged view can hold includes, listed under its own slot.
    final String[] includedLayouts =
        slot >= 0 && includes != null ? includes.layouts[slot] : null;
    final ViewGroup group = (ViewGroup) view;
    final int count = group.getChildCount();
    int nextInclude = 0;
    for (int i = 0; i < count; i++) {
      final View child = group.getChildAt(i);
      final int include = includedLayouts == null
          ? -1 : findInclude(child.getTag(), includedLayouts, nextInclude);
      if (include < 0) {
        mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        continue;
      }
      nextInclude = include + 1;
      final int includeSlot = includes.indexes[slot][include];
      final int layoutId = includes.layoutIds[slot][include];
      final int last = lastViewOfInclude(group, i);
      if (last == i) {
        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
      } else {
        // A <merge> layout: its root views follow one another, tagged ..._0, ..._1 and so on.
        final View[] roots = new View[last - i + 1];
        for (int j = 0; j < roots.length; j++) {
          roots[j] = group.getChildAt(i + j);
        }
        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
        i = last;
      }
    }
  }

  /**
   * Index in layouts (from start on) of the layout whose first root carries childTag, which looks
   * like "layout/name_0"; -1 when childTag is no such tag.
   */
  private static int findInclude(Object childTag, String[] layouts, int start) {
    if (!(childTag instanceof String)) {
      return -1;
    }
    final String tag = (String) childTag;
    final int slash = tag.indexOf('/');
    if (!tag.startsWith("layout") || slash <= 0 || !tag.endsWith("_0")) {
      return -1;
    }
    final String name = tag.substring(slash + 1, tag.length() - 2);
    for (int i = start; i < layouts.length; i++) {
      if (name.equals(layouts[i])) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Index of the last sibling that belongs to the include whose first root is child first: the
   * following siblings tagged with the same "layout/name_" and a number, up to the next "_0".
   */
  private static int lastViewOfInclude(ViewGroup group, int first) {
    final String firstTag = (String) group.getChildAt(first).getTag();
    final String base = firstTag.substring(0, firstTag.length() - 1);
    int last = first;
    for (int i = first + 1; i < group.getChildCount(); i++) {
      final Object objTag = group.getChildAt(i).getTag();
      if (!(objTag instanceof String) || !((String) objTag).startsWith(base)) {
        continue;
      }
      final String tag = (String) objTag;
      if (tag.length() == firstTag.length() && tag.endsWith("0")) {
        // The next include of the same layout starts here.
        return last;
      }
      if (isNumeric(tag, base.length())) {
        last = i;
      }
    }
    return last;
  }

  private static boolean isNumeric(String text, int start) {
    if (start >= text.length()) {
      return false;
    }
    for (int i = start; i < text.length(); i++) {
      if (!Character.isDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public static boolean safeUnbox(@Nullable Boolean boxed) {
    return boxed != null && boxed;
  }

  public static int safeUnbox(@Nullable Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  /** The item at index, or null when the list is null or too short. */
  protected static <T> T getFromList(List<T> list, int index) {
    return list == null || index < 0 || index >= list.size() ? null : list.get(index);
  }

  public static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  /** Included layouts of a binding: for the slot of a parent view, its includes in order. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Runs the pending bindings when the lifecycle owner starts. */
  private static class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> mBinding;

    OnStartListener(ViewDataBinding binding) {
      mBinding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      if (event != Lifecycle.Event.ON_START) {
        return;
      }
      ViewDataBinding binding = mBinding.get();
      if (binding != null) {
        binding.executePendingBindings();
      }
    }
  }

  /**
   * Watches the target of one local field slot. It holds the binding weakly so that an observed
   * object that outlives the views does not keep the binding alive.
   */
  private abstract static class WeakListener {
    private final WeakReference<ViewDataBinding> mBinding;
    final int mLocalFieldId;
    Object mTarget;

    WeakListener(ViewDataBinding binding, int localFieldId) {
      mBinding = new WeakReference<>(binding);
      mLocalFieldId = localFieldId;
    }

    void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    }

    void setTarget(Object target) {
      mTarget = target;
      addListener(target);
    }

    boolean unregister() {
      final Object target = mTarget;
      mTarget = null;
      if (target == null) {
        return false;
      }
      removeListener(target);
      return true;
    }

    /** The binding, or null (and no more watching) once the binding is gone. */
    @Nullable
    ViewDataBinding getBinder() {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        unregister();
      }
      return binding;
    }

    abstract void addListener(Object target);

    abstract void removeListener(Object target);
  }

  private static class PropertyListener extends WeakListener {
    private final Observable.OnPropertyChangedCallback mCallback =
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = getBinder();
            if (binding != null && mTarget == sender) {
              binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
          }
        };

    PropertyListener(ViewDataBinding binding, int localFieldId) {
      super(binding, localFieldId);
    }

    @Override
    void addListener(Object target) {
      ((Observable) target).addOnPropertyChangedCallback(mCallback);
    }

    @Override
    void removeListener(Object target) {
      ((Observable) target).removeOnPropertyChangedCallback(mCallback);
    }
  }

  private static class LiveDataListener extends WeakListener implements Observer<Object> {
    @Nullable
    private WeakReference<LifecycleOwner> mOwner;

    LiveDataListener(ViewDataBinding binding, int localFieldId) {
      super(binding, localFieldId);
    }

    @Nullable
    private LifecycleOwner getOwner() {
      return mOwner == null ? null : mOwner.get();
    }

    @Override
    void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      final LiveData<?> liveData = (LiveData<?>) mTarget;
      if (liveData != null) {
        if (getOwner() != null) {
          liveData.removeObserver(this);
        }
        if (owner != null) {
          liveData.observe(owner, this);
        }
      }
      mOwner = owner == null ? null : new WeakReference<>(owner);
    }

    @Override
    void addListener(Object target) {
      final LifecycleOwner owner = getOwner();
      if (owner != null) {
        ((LiveData<?>) target).observe(owner, this);
      }
    }

    @Override
    void removeListener(Object target) {
      ((LiveData<?>) target).removeObserver(this);
    }

    @Override
    public void onChanged(Object value) {
      ViewDataBinding binding = getBinder();
      if (binding != null) {
        binding.handleFieldChange(mLocalFieldId, mTarget, 0);
      }
    }
  }
}
