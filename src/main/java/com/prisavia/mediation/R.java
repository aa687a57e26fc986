package com.prisavia.mediation;

/**
 * 资源引用表
 */
public final class R {

    public static final class drawable {

        public static final int prisavia_ad_close = 2131165450;
    }

    public static final class id {

        public static final int ad_container = 2131230797;
        public static final int close_btn = 2131231154;
    }

    public static final class layout {

        public static final int prisavia_mediation_dialog_banner_transform = 2131427488;
        public static final int prisavia_mediation_dialog_native_transform = 2131427489;
        public static final int prisavia_mediation_dialog_splash_transform = 2131427490;
    }

    public static final class style {

        public static final int Theme_Prisavia_Ad_TransformDialog = 2131821114;
    }
}
