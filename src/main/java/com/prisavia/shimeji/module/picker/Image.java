/*
 * Holds one picker entry: a content URI plus its selection flag and 1-based pick order, with
 * setters that notify data binding observers so the item view updates.
 */
package com.prisavia.shimeji.module.picker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

public final class Image extends BaseObservable {

  /**
   * Index for an image that is not selected; selected images carry 1, 2, 3 in pick order.
   */
  public final static int NO_INDEX = -1;

  public final Uri uri;
  public boolean selected;
  public int index;

  public Image(Uri uri) {
    this(uri, false, NO_INDEX);
  }

  public Image(Uri uri, boolean isSelected, int index) {
    this.uri = uri;
    this.selected = isSelected;
    this.index = index;
  }


  /**
   * Equality and hash use only the URI, so a freshly loaded Image matches a stored selected one
   * with the same URI whatever its flags.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof Image)) return false;

    Image image = (Image) o;
    return Objects.equals(uri, image.uri);
  }

  @Override
  public int hashCode() {
    return uri == null ? 0 : uri.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Image{" +
        "uri=" + uri +
        ", isSelected=" + selected +
        ", index=" + index +
        '}';
  }

  public Uri getUri() {
    return uri;
  }

  @Bindable
  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
    notifyPropertyChanged(58);
  }

  @Bindable
  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
    notifyPropertyChanged(25);
  }
}
