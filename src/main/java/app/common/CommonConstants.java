/*
 * Final class with no members, so it holds no constants and cannot be subclassed.
 */
package app.common;

public final class CommonConstants {
}
