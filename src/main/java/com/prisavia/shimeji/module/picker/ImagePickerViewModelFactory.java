/*
 * Dagger factory for `ImagePickerViewModel`. It pulls the application `Context` from
 * `contextProvider` and passes it to the constructor. The scope metadata is empty, so each `get`
 * call builds a new view model.
 */
package com.prisavia.shimeji.module.picker;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class ImagePickerViewModelFactory implements Factory<ImagePickerViewModel> {
  public final Provider<Context> contextProvider;

  public ImagePickerViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagePickerViewModel get() {
    // Reads the provider on every call and hands the context to `newInstance`.
    return newInstance(contextProvider.get());
  }

  public static ImagePickerViewModelFactory create(Provider<Context> contextProvider) {
    return new ImagePickerViewModelFactory(contextProvider);
  }

  /**
   * Calls the constructor directly, bypassing the provider; the caller supplies the context.
   */
  public static ImagePickerViewModel newInstance(Context context) {
    return new ImagePickerViewModel(context);
  }
}
