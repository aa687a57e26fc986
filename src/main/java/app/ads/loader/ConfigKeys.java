/*
 * Holds nineteen public string constants. Each is produced by calling StringDecoder.decode on a
 * pair of byte arrays when the class is first initialized. Because the values come from a method
 * call, they are not compile-time constants, so other classes read them at run time instead of
 * inlining them. Touching any one constant runs every decode in declaration order.
 */
package app.ads.loader;

import decoding.StringDecoder;

public final class ConfigKeys {
    /**
     * All decodes run inside the class's static initializer. An exception thrown by StringDecoder
     * here would appear as an ExceptionInInitializerError on the first use of ConfigKeys, and
     * later uses would fail with NoClassDefFoundError.
     */
    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_4 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_5 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_6 = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String CONFIG_KEY_7 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Keys 8 through 19 follow the same pattern as the keys above, just without blank lines
     * between them.
     */
    public static final String CONFIG_KEY_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CONFIG_KEY_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
