package app.immersion;

/**
 * Minimal callbacks: whether the bar is enabled, and setting it up.
 */
public interface SimpleImmersionOwner {

    boolean isImmersionBarEnabled();

    void initImmersionBar();

}
