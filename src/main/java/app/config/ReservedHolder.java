package app.config;

/**
 * Final class that declares no fields or methods.
 */
public final class ReservedHolder {
}
