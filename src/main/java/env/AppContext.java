package env;

/**
 * Where the app runs, as given to FeatureGate's config.
 */
public final class AppContext {

    public enum Region {
        CHINA
    }

    private AppContext() {
    }
}
