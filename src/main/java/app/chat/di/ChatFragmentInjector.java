package app.chat.di;

import com.prisavia.shimeji.module.chat.ChatFragment;

import components.FragmentComponent;

import hilt.GeneratedEntryPoint;

import install.InstallIn;

import origin.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatFragment.class
)
@GeneratedEntryPoint
public interface ChatFragmentInjector {
    void inject(ChatFragment fragment);
}
