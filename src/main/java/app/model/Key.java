/*
 * Wraps one string in an immutable value whose field is final. The Builder only collects that
 * string and passes it to the constructor, null included.
 */
package app.model;

public class Key {

    public final String value;

    public Key(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static class Builder {
        public String  value;
        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
        public Key build(){
            return new Key(value);
        }
    }
}
