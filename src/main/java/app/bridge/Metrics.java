/*
 * Read-only accessors for three integers, a ratio and two strings.
 */
package app.bridge;

public interface Metrics {
    int getIndex();
    int getLevel();
    int getCount();
    double getRatio();
    String getLabel();
    String getName();
}
