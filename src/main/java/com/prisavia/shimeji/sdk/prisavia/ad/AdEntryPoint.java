package com.prisavia.shimeji.sdk.prisavia.ad;

import b2.u197_2;

@b2.u84b_2(q2.ucbd_2.class)
@u197_2
@p2.ucbd_2(topLevelClass = PrisaviaAdHelper.class)
public interface AdEntryPoint extends PrisaviaAdHelper.AdComponent {
}
