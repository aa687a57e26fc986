package json;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Provides the app's one Gson instance, with Gson's default settings.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class GsonModule {

    @Provides
    @Singleton
    public static Gson provideGson() {
        return new Gson();
    }
}
