// Stands in for the androidx data-binding adapters library (not served by Maven Central): the
// android:checked binding of CompoundButton and its two-way listener.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }

  /** Sets a check listener that calls listener and then tells attrChange that checked changed. */
  public static void setListeners(CompoundButton view,
      final CompoundButton.OnCheckedChangeListener listener,
      final InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
      return;
    }
    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
          listener.onCheckedChanged(buttonView, isChecked);
        }
        attrChange.onChange();
      }
    });
  }
}
