package app.chat.di;

import androidx.lifecycle.ViewModel;

import com.prisavia.shimeji.module.chat.ChatViewModel;

import bindings.Binds;
import bindings.Module;
import bindings.Provides;

import components.RetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

import origin.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatViewModel.class
)
public final class ChatViewModelHiltModule {
    @InstallIn(RetainedComponent.class)
    @Module
    public static final class ChatViewModelKeyModule {
        @IntoSet
        @HiltViewModelMap.KeySet
        @Provides
        public static String provideKey() {
            return "com.prisavia.shimeji.module.chat.ChatViewModel";
        }
    }

    @InstallIn(ViewModelComponent.class)
    @Module
    public static abstract class ChatViewModelBindingModule {
        @Binds
        @HiltViewModelMap
        @StringKey("com.prisavia.shimeji.module.chat.ChatViewModel")
        @IntoMap
        public abstract ViewModel bind(ChatViewModel viewModel);
    }
}
