/*
 * Ad response factory whose create returns null for any placement and object.
 */
package app.stub;

import ads.AdResponse;
import ads.AdResponseBase;

public class InfoFactory extends AdResponseBase {

    public static AdResponse create(int placementTye, Object object) {
        return null;
    }
}
