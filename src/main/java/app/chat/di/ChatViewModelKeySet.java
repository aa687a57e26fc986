/*
 * Dagger factory that exposes ChatViewModel's key string as a Factory<String> under the
 * HiltViewModelMap.KeySet qualifier.
 */
package app.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class ChatViewModelKeySet implements Factory<String> {
    /**
     * A holder class, so the single instance is created lazily and only once, when the holder is
     * first loaded.
     */
    public static final class SingletonHolder {
        public static final ChatViewModelKeySet INSTANCE = new ChatViewModelKeySet();

        public static ChatViewModelKeySet getInstance() {
            return INSTANCE;
        }
    }

    public static ChatViewModelKeySet getInstance() {
        return SingletonHolder.getInstance();
    }

    public static String provideKey() {
        // Delegates to the module's provideKey and throws if that returns null, since @Provides
        // methods may not yield null.
        return Preconditions.checkNotNullFromProvides(ChatViewModelHiltModule.ChatViewModelKeyModule.provideKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
