/*
 * Wraps one mutable string, set through a static setter that returns it or through a Builder that
 * copies it into a new holder. An unset builder value yields null.
 */
package app.model;

public final class ValueHolder {


    public String value;


    public static String setValue(ValueHolder holder, String value) {
        holder.value = value;
        return value;
    }

    public String getValue() {
        return value;
    }

    public static final class Builder {

        public String value;

        public ValueHolder build() {
            final ValueHolder holder = new ValueHolder();
            ValueHolder.setValue(holder, value);
            return holder;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
