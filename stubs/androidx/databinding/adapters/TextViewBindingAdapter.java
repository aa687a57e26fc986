// Stands in for the androidx data-binding adapters library (not served by Maven Central): the
// android:text binding of TextView and its two-way text watcher.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
  /**
   * Tag key under which a TextView keeps the watcher set by setTextWatcher. The library keeps this
   * key in its own resource R.id.textWatcher; a stand-in source root has no resources, so it uses
   * a key in the application package range that aapt never hands out.
   */
  private static final int TEXT_WATCHER_TAG_KEY = 0x7fff0002;

  /** Sets text only when it differs from the shown text, so a two-way binding does not loop. */
  public static void setText(TextView view, CharSequence text) {
    final CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(oldText)) {
        return;
      }
    } else if (!haveContentsChanged(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /**
   * Replaces the watcher set here before with one that calls the given listeners; textAttrChanged
   * hears every text change.
   */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after,
      final InverseBindingListener textAttrChanged) {
    final TextWatcher newValue;
    if (before == null && after == null && on == null && textAttrChanged == null) {
      newValue = null;
    } else {
      newValue = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, after);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (on != null) {
            on.onTextChanged(s, start, before, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    final Object oldValue = view.getTag(TEXT_WATCHER_TAG_KEY);
    view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
    if (oldValue instanceof TextWatcher) {
      view.removeTextChangedListener((TextWatcher) oldValue);
    }
    if (newValue != null) {
      view.addTextChangedListener(newValue);
    }
  }

  private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
    if ((str1 == null) != (str2 == null)) {
      return true;
    } else if (str1 == null) {
      return false;
    }
    final int length = str1.length();
    if (length != str2.length()) {
      return true;
    }
    for (int i = 0; i < length; i++) {
      if (str1.charAt(i) != str2.charAt(i)) {
        return true;
      }
    }
    return false;
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
