package app.stub;

import app.ad.AdResponse;
import app.ad.AdResponseBase;

public class InfoFactory extends AdResponseBase {

    /**
     * Ignores both arguments and always returns null, so callers must handle a null response.
     */
    public static AdResponse create(int placementTye, Object object) {
        return null;
    }
}
