/*
 * Declares an empty public interface with no methods in the ads package.
 */
package app.ads;

public interface AdCallback {
}
