package com.prisavia.mediation.taku;

/**
 * @className com.prisavia.mediation.taku.R
 */
public final class R {

    public static final class drawable {
        public static final int prisavia_ad_topon_close = 2131165451;
    }

    public static final class id {
        public static final int prisavia_native_self_adlogo = 2131231091;
        public static final int prisavia_native_ad_close = 2131231083;
        public static final int prisavia_native_ad_content_image_area = 2131231084;
        public static final int prisavia_native_ad_desc = 2131231085;
        public static final int prisavia_native_ad_from = 2131231086;
        public static final int prisavia_native_ad_image = 2131231087;
        public static final int prisavia_native_ad_install_btn = 2131231088;
        public static final int prisavia_native_ad_logo = 2131231089;
        public static final int prisavia_native_ad_title = 2131231090;
    }

    public static final class layout {
        public static final int prisavia_topon_native_ad_item = 2131427491;
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 2131951616;
        public static final int anythink_bk_tt_file_path = 2131951617;
    }
}
