package app.immersion;

/**
 * Callbacks that ImmersionDelegate invokes as fragment lifecycle and visibility change.
 */
public interface ImmersionOwner {
    void onLazyBeforeView();
    void onLazyAfterView();
    void onVisible();
    void onInvisible();
    boolean isImmersionBarEnabled();
    void initImmersionBar();
}
