package square.di;

import androidx.lifecycle.ViewModel;

import injection.InstallIn;

import com.prisavia.shimeji.module.square.SquareViewModel;

import components.ActivityComponent;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import bindings.Binds;
import bindings.Provides;
import bindings.StringKey;

import codegen.OriginatingElement;

import modules.IntoMap;
import modules.IntoMapBinding;
import modules.ModuleMarker;

@OriginatingElement(topLevelClass = SquareViewModel.class)
public final class SquareViewModelModule {
  @ModuleMarker
  @InstallIn(ActivityComponent.class)
  public static final class ViewModelKey {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must stay identical to the StringKey on bindViewModel below, since the key set and the
      // binding map are matched by this exact string.
      return "com.prisavia.shimeji.module.square.SquareViewModel";
    }
  }

  @ModuleMarker
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    /**
     * Binds SquareViewModel into the view model map under that key.
     */
    @Binds
    @IntoMapBinding
    @HiltViewModelMap
    @StringKey("com.prisavia.shimeji.module.square.SquareViewModel")
    public abstract ViewModel bindViewModel(SquareViewModel squareViewModel);
  }
}
