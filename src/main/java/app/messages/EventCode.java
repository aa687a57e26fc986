/*
 * Holds integer event codes as constants; members of an annotation type are implicitly public,
 * static and final. Tracker.dispatchEvent compares against the literal values 0, 3 and 21, which
 * match CODE_0, CODE_3 and CODE_21. Changing those constants here does not change that branching.
 */
package app.messages;

/**
 * 事件编号常量。
 */
public @interface EventCode {

    int CODE_0 = 0;

    int CODE_1 = 1;

    int CODE_2 = 2;

    int CODE_3 = 3;

    /**
     * The codes are not contiguous. There are gaps between 3 and 8, between 11 and 17, and between
     * 22 and 100, so code that loops over this range must not assume every value in it is defined.
     */
    int CODE_8 = 8;

    int CODE_9 = 9;

    int CODE_10 = 10;

    int CODE_11 = 11;

    int CODE_17 = 17;

    int CODE_21 = 21;

    int CODE_22 = 22;

    int CODE_100 = 100;

    int CODE_101 = 101;

    int CODE_102 = 102;

    int CODE_103 = 103;

    int CODE_104 = 104;

    int CODE_105 = 105;

    int CODE_106 = 106;

    int CODE_107 = 107;

    int CODE_108 = 108;

    int CODE_109 = 109;

    int CODE_110 = 110;

    int CODE_111 = 111;

    int CODE_112 = 112;

    int CODE_113 = 113;

    int CODE_114 = 114;

    int CODE_115 = 115;

    int CODE_116 = 116;

    int CODE_117 = 117;

    int CODE_118 = 118;

    int CODE_119 = 119;

    int CODE_120 = 120;

    int CODE_121 = 121;

    int CODE_122 = 122;

    int CODE_123 = 123;
}
