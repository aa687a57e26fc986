/*
 * Declares an empty final class with no members or behaviour.
 */
package device;

public final class Marker {}
