package app.chat.di;

import codegen.DaggerGenerated;
import codegen.Factory;
import codegen.NullChecks;
import codegen.QualifierMetadata;
import codegen.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class ChatViewModelKeySet implements Factory<String> {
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
        return NullChecks.requireProvided(ChatViewModelHiltModule.ChatViewModelKeyModule.provideKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
