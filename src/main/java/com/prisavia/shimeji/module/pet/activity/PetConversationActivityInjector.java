package com.prisavia.shimeji.module.pet.activity;

import d2.ucbd_2;

@b2.u84b_2(ucbd_2.class)
@p2.ucbd_2(topLevelClass = PetConversationActivity.class)
@r2.u84b_2
public interface PetConversationActivityInjector {
    void inject(PetConversationActivity activity);
}
