/*
 * Registers SquareViewModel with Hilt's view-model support in two halves: ViewModelKey adds its
 * class name to the key set in ActivityComponent, and ViewModelBinding maps that same name to the
 * instance in ViewModelComponent.
 */
package square.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import com.prisavia.shimeji.module.square.SquareViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoSet;
import dagger.multibindings.IntoMap;
import dagger.Module;

@OriginatingElement(topLevelClass = SquareViewModel.class)
public final class SquareViewModelModule {
  @Module
  @InstallIn(ActivityComponent.class)
  public static final class ViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // This string must equal the StringKey on bindViewModel, otherwise the key-set entry and the
      // map entry would not name the same view model.
      return "com.prisavia.shimeji.module.square.SquareViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisavia.shimeji.module.square.SquareViewModel")
    public abstract ViewModel bindViewModel(SquareViewModel squareViewModel);
  }
}
