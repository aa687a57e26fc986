// Stands in for the androidx data-binding runtime (not served by Maven Central): the base of the
// generated DataBinderMapperImpl classes, which turn a layout id into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Mappers of the libraries this module depends on; DataBindingUtil asks them as well. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
