package network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pet.api.PetApi;

/**
 * Generated factory for NetworkModule.providePetApi; the component's singleton provider keeps
 * the first PetApi it builds.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class PetApiFactory {
  public static PetApi providePetApi(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePetApi(gson));
  }
}
