package app.immersion;

/**
 * Final class with no members, so it holds no state.
 */
public final class ImmersionHolder {
}
