/*
 * Concrete application class that adds nothing and inherits all behavior from DeviceParams.
 */
package app.base;

import app.params.DeviceParams;

public class DefaultApplication extends DeviceParams {

}
