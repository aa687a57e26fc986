/*
 * Empty final class with no members, fields or methods.
 */
package app.config5;

public final class ConfigModule {}
