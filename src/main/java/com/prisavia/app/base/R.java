package com.prisavia.app.base;

public final class R {
    public static final class anim {
        public static final int anim_alpha_in = 2130771980;
        public static final int anim_alpha_out = 2130771981;
    }

    public static final class color {
        public static final int black = 2131034166;
        public static final int black10 = 2131034167;
        public static final int black15 = 2131034168;
        public static final int black20 = 2131034169;
        public static final int black25 = 2131034170;
        public static final int black30 = 2131034171;
        public static final int black35 = 2131034172;
        public static final int black40 = 2131034173;
        public static final int black45 = 2131034174;
        public static final int black5 = 2131034175;
        public static final int black50 = 2131034176;
        public static final int black55 = 2131034177;
        public static final int black60 = 2131034178;
        public static final int black65 = 2131034179;
        public static final int black70 = 2131034180;
        public static final int black75 = 2131034181;
        public static final int black80 = 2131034182;
        public static final int black85 = 2131034183;
        public static final int black90 = 2131034184;
        public static final int black95 = 2131034185;
        public static final int white = 2131035131;
        public static final int white10 = 2131035132;
        public static final int white15 = 2131035133;
        public static final int white20 = 2131035134;
        public static final int white25 = 2131035135;
        public static final int white30 = 2131035136;
        public static final int white35 = 2131035137;
        public static final int white40 = 2131035138;
        public static final int white45 = 2131035139;
        public static final int white5 = 2131035140;
        public static final int white50 = 2131035141;
        public static final int white55 = 2131035142;
        public static final int white60 = 2131035143;
        public static final int white65 = 2131035144;
        public static final int white70 = 2131035145;
        public static final int white75 = 2131035146;
        public static final int white80 = 2131035147;
        public static final int white85 = 2131035148;
        public static final int white87 = 2131035149;
        public static final int white90 = 2131035150;
        public static final int white95 = 2131035151;
    }
}
