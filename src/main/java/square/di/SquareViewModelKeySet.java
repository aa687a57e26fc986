/*
 * Dagger factory for the SquareViewModel key string: create always returns the one shared instance
 * held in Holder, and get reads the key from SquareViewModelModule.ViewModelKey.key on each call.
 */
package square.di;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SquareViewModelKeySet implements Factory<String> {
  public static SquareViewModelKeySet create() {
    return Holder.getInstance();
  }

  public static String keyName() {
    // checkNotNull throws if key returns null, but key returns a constant string, so it passes.
    return Preconditions.checkNotNull(SquareViewModelModule.ViewModelKey.key());
  }

  @Override
  public String get() {
    return keyName();
  }

  public static final class Holder {
    public static final SquareViewModelKeySet INSTANCE = new SquareViewModelKeySet();

    public static SquareViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
