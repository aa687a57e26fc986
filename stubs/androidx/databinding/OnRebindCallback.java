// Stands in for the androidx data-binding runtime (not served by Maven Central): a listener that
// may cancel a pending rebind of a binding.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
  /** Called before the pending bindings run; returning false cancels this rebind. */
  public boolean onPreBind(T binding) {
    return true;
  }

  /** Called when a callback's onPreBind cancelled the rebind. */
  public void onCanceled(T binding) {
  }
}
