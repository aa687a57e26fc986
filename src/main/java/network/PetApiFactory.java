package network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pet.api.PetApi;

/**
 * Generated factory for NetworkModule.providePetApi. Each get builds a new PetApi; the
 * component's singleton provider keeps the first.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class PetApiFactory implements Factory<PetApi> {
  private final Provider<Gson> gsonProvider;

  public PetApiFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PetApi get() {
    return providePetApi(gsonProvider.get());
  }

  public static PetApiFactory create(Provider<Gson> gsonProvider) {
    return new PetApiFactory(gsonProvider);
  }

  public static PetApi providePetApi(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePetApi(gson));
  }
}
