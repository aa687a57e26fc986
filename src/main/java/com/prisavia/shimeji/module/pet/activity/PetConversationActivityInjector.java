/*
 * Declares the entry point that the activity component exposes so inject() can fill
 * PetConversationActivity's injected fields.
 */
package com.prisavia.shimeji.module.pet.activity;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PetConversationActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PetConversationActivityInjector {
    void inject(PetConversationActivity activity);
}
