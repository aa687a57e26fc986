package textutil;

/**
 * Ends a toString text: appends a value and a closing suffix to the builder.
 */
public final class StringBuilders {

    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
