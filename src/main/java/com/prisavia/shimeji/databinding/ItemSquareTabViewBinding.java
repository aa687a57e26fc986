/*
 * Declares the binding for one tab view layout: a title TextView plus two bindable variables, item
 * and selected, whose setters a subclass implements to push values into the title. inflate
 * supplies the default binding component and inflates the layout with no parent, so the caller
 * attaches the returned root itself.
 */
package com.prisavia.shimeji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.R;

import app.bean.NamedItem;

/**
 * Binding for the item_square_tab_view layout: the custom view of one pet-group tab. The title
 * shows the name of item and takes the selected state.
 */
public abstract class ItemSquareTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Stored by setItem; in the subclass only the setter marks the binding dirty, so writing this
   * field directly schedules no rebind.
   */
  @Bindable
  public NamedItem mItem;

  @Bindable
  public boolean mSelected;

  public ItemSquareTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable NamedItem item);

  public abstract void setSelected(boolean selected);

  @NonNull
  public static ItemSquareTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemSquareTabViewBinding>inflateInternal(inflater, R.layout.item_square_tab_view, null, false, component);
  }
}
