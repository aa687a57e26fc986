/*
 * Holds two strings, first and second, as mutable public fields. They are filled through static
 * setters that return the value or through a Builder whose build copies first and second into a
 * new instance.
 */
package app.model;

public final class TitlePair {


    public String first;
    public String second;


    public static String setFirst(TitlePair titlePair, String first) {
        titlePair.first = first;
        return first;
    }

    public static String setSecond(TitlePair titlePair, String second) {
        titlePair.second = second;
        return second;
    }


    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public static final class Builder {

        public String first;
        public String second;
        public String third;

        /**
         * Unset builder values arrive as null, and each call produces a separate TitlePair.
         */
        public TitlePair build() {
            final TitlePair titlePair = new TitlePair();
            TitlePair.setFirst(titlePair, first);
            TitlePair.setSecond(titlePair, second);
            return titlePair;
        }

        public Builder setFirst(String first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(String second) {
            this.second = second;
            return this;
        }

    }
}
