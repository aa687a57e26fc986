/*
 * Hilt entry point on the fragment component. HiltBindingFragment casts its generated component to
 * this type and calls inject to fill a ChatFragment's fields.
 */
package app.chat.di;

import com.prisavia.shimeji.module.chat.ChatFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatFragment.class
)
@GeneratedEntryPoint
public interface ChatFragmentInjector {
    void inject(ChatFragment fragment);
}
