package util;

/**
 * Maps a resource name as stored in the code to the name used at run time. No renaming is
 * configured, so names map to themselves.
 */
public final class NameMapper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public String map(String name) {
            return name;
        }
    }
}
