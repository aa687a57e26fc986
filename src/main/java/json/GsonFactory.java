package json;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated factory for GsonModule.provideGson; the component's singleton provider keeps the
 * first Gson it builds.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class GsonFactory {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(GsonModule.provideGson());
  }

}
