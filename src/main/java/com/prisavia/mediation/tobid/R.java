package com.prisavia.mediation.tobid;

public final class R {

    public static final class xml {

        public static final int file_paths = 2131951622;
    }
}
