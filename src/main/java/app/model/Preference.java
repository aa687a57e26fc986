/*
 * Pairs a label string with an enabled flag as mutable public fields. They are set either through
 * static setters that return the assigned value or through a Builder that copies both into a new
 * Preference.
 */
package app.model;

public final class Preference {


    public String label;
    public boolean enabled;


    public static String setLabel(Preference preference, String label) {
        preference.label = label;
        return label;
    }

    public static boolean setEnabled(Preference preference, boolean enabled) {
        preference.enabled = enabled;
        return enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public static final class Builder {

        public String label;
        public boolean enabled;

        /**
         * An enabled flag never set on the builder arrives as false, and an unset label arrives as
         * null.
         */
        public Preference build() {
            final Preference response = new Preference();
            Preference.setLabel(response, label);
            Preference.setEnabled(response, enabled);
            return response;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
