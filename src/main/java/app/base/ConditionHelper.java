/*
 * isAllowed returns true for any condition, including null, without calling check.
 */
package app.base;

public final class ConditionHelper {

    public static boolean isAllowed(Condition2 condition) {
        return true;
    }
}
