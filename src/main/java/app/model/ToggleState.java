/*
 * Wraps a single on/off flag, settable through a static setter that returns it or through a
 * Builder. A ToggleState built without setOn starts false.
 */
package app.model;

public final class ToggleState {


    public boolean on;


    public static boolean setOn(ToggleState toggleState, boolean on) {
        toggleState.on = on;
        return on;
    }

    public boolean isOn() {
        return on;
    }

    public static final class Builder {

        public boolean on;

        public ToggleState build() {
            final ToggleState toggleState = new ToggleState();
            ToggleState.setOn(toggleState, on);
            return toggleState;
        }

        public Builder setOn(boolean on) {
            this.on = on;
            return this;
        }

    }
}
