/*
 * Registers ChatViewModel with Hilt's ViewModel support in two halves that share one key string.
 */
package app.chat.di;

import androidx.lifecycle.ViewModel;

import com.prisavia.shimeji.module.chat.ChatViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChatViewModel.class
)
public final class ChatViewModelHiltModule {
    /**
     * Adds the class name to the key set in the activity-retained component; Hilt's factory checks
     * this set to decide that the ViewModel is created through Hilt.
     */
    @InstallIn(ActivityRetainedComponent.class)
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
        /**
         * Adds ChatViewModel to the ViewModel map in the ViewModel component. This string key must
         * stay identical to the one returned by provideKey and to the class's full name, or the
         * two halves no longer meet.
         */
        @Binds
        @HiltViewModelMap
        @StringKey("com.prisavia.shimeji.module.chat.ChatViewModel")
        @IntoMap
        public abstract ViewModel bind(ChatViewModel viewModel);
    }
}
