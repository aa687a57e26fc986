/*
 * Holds one ad configuration as mutable public fields that combine the other model types with
 * three flags and a placement string. Values are normally gathered on the nested Builder, whose
 * build copies each of the eleven fields into a fresh instance through the static setters; getters
 * then read them back. Nothing is validated, so unset builder fields arrive as null or false. The
 * nested objects are shared by reference with the builder, not copied.
 */
package app.model;

public final class AdConfig {

    public TitlePair labels;
    public ContentInfo content;
    public RequestInfo request;
    public ValueHolder holder;
    public Preference preference;
    public ToggleState toggle;
    public Key key;
    public boolean ready;
    public String placement;
    public boolean loaded;
    public boolean verbose;


    /**
     * Each static setter assigns one field of the given config and returns the value just
     * assigned. A null config throws NullPointerException.
     */
    public static TitlePair setLabels(AdConfig config, TitlePair labels) {
        config.labels = labels;
        return labels;
    }

    public static ContentInfo setContent(AdConfig config, ContentInfo content) {
        config.content = content;
        return content;
    }

    public static RequestInfo setRequest(AdConfig config, RequestInfo request) {
        config.request = request;
        return request;
    }

    public static ValueHolder setHolder(AdConfig config, ValueHolder holder) {
        config.holder = holder;
        return holder;
    }

    public static Preference setPreference(AdConfig config, Preference preference) {
        config.preference = preference;
        return preference;
    }

    public static ToggleState setToggle(AdConfig config, ToggleState toggle) {
        config.toggle = toggle;
        return toggle;
    }

    public static Key setKey(AdConfig config, Key key) {
        config.key = key;
        return key;
    }

    public static boolean setReady(AdConfig config, boolean ready) {
        config.ready = ready;
        return ready;
    }

    public static String setPlacement(AdConfig config, String placement) {
        config.placement = placement;
        return placement;
    }

    public static boolean setLoaded(AdConfig config, boolean loaded) {
        config.loaded = loaded;
        return loaded;
    }

    public static boolean setVerbose(AdConfig config, boolean verbose) {
        config.verbose = verbose;
        return verbose;
    }

    /**
     * Getters return the stored fields directly, so changes made through a returned nested object
     * are visible to every holder of this config.
     */
    public String getPlacement() {
        return placement;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public ValueHolder getHolder() {
        return holder;
    }

    public Key getKey() {
        return key;
    }

    public RequestInfo getRequest() {
        return request;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public TitlePair getLabels() {
        return labels;
    }

    public Preference getPreference() {
        return preference;
    }

    public ToggleState getToggle() {
        return toggle;
    }

    public boolean isReady() {
        return ready;
    }

    public ContentInfo getContent() {
        return content;
    }

    /**
     * Can be reused: build reads the builder's current fields each time, so later setter calls
     * affect only configs built afterwards, while nested objects stay shared between them.
     */
    public static final class Builder {

        public TitlePair labels;
        public ContentInfo content;
        public RequestInfo request;
        public ValueHolder holder;
        public Preference preference;
        public ToggleState toggle;
        public Key key;
        public boolean ready;
        public String placement;
        public boolean loaded;
        public boolean verbose;

        /**
         * Every field is copied, including those no builder setter changed. A config built from an
         * empty builder therefore has all references null and all flags false.
         */
        public AdConfig build() {
            final AdConfig config = new AdConfig();
            AdConfig.setLabels(config, labels);
            AdConfig.setContent(config, content);
            AdConfig.setRequest(config, request);
            AdConfig.setHolder(config, holder);
            AdConfig.setPreference(config, preference);
            AdConfig.setToggle(config, toggle);
            AdConfig.setKey(config, key);
            AdConfig.setReady(config, ready);
            AdConfig.setPlacement(config, placement);
            AdConfig.setLoaded(config, loaded);
            AdConfig.setVerbose(config, verbose);
            return config;
        }

        /**
         * Each builder setter stores its argument and returns this, so calls chain in any order
         * before build.
         */
        public Builder setToggle(ToggleState toggle) {
            this.toggle = toggle;
            return this;
        }

        public Builder setHolder(ValueHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setLabels(TitlePair labels) {
            this.labels = labels;
            return this;
        }

        public Builder setKey(Key key) {
            this.key = key;
            return this;
        }

        public Builder setRequest(RequestInfo request) {
            this.request = request;
            return this;
        }

        public Builder setPreference(Preference preference) {
            this.preference = preference;
            return this;
        }

        public Builder setReady(boolean ready) {
            this.ready = ready;
            return this;
        }

        /**
         * Placement and loaded have no separate builder setters. This is the only builder method
         * that writes them, and it always writes both together.
         */
        public Builder setPlacementAndLoaded(String placement, boolean loaded) {
            this.placement = placement;
            this.loaded = loaded;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setContent(ContentInfo content) {
            this.content = content;
            return this;
        }
    }
}
