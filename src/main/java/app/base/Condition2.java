/*
 * Single-method callback interface whose check returns a boolean.
 */
package app.base;

public interface Condition2 {
    boolean check();
}
