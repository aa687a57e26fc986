/*
 * Makes Robolectric look like a device whose vendor id service is installed and bindable, with a
 * set ANDROID_ID in secure settings. A Binder stands in for that service and answers every call
 * with the OAID. After the first start on the main screen, the test polls the stub server's parsed
 * request bodies until one carries both ids in its oaid and androidId fields.
 */
package oaid.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.prisavia.shimeji.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The ids of the device reach the fields of the app's requests once the user agrees. */
@RunWith(RobolectricTestRunner.class)
public class OaidTest extends AppTestSupport {

    /**
     * The package whose service the app looks for; installing a package of this name and binding
     * its DeviceIdService component stands in for the vendor service.
     */
    private static final String SERVICE_PACKAGE = "com.samsung.android.deviceidservice";
    /**
     * Fixed ids the test expects to find in a request body.
     */
    private static final String OAID = "3f0c9a4e-7b21-4d55-9e6a-0c8b1d2e3f40";
    private static final String ANDROID_ID = "5e1c0d2a9b7f4e36";

    @Test
    public void theOaidOfTheVendorsIdServiceReachesTheRequestFields() {
        // A Samsung device: its id service answers getOAID (the first binder call) with the OAID.
        Application app = RuntimeEnvironment.getApplication();
        // The manufacturer is what selects which vendor id service is looked up.
        ShadowBuild.setManufacturer("samsung");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        PackageInfo service = new PackageInfo();
        service.packageName = SERVICE_PACKAGE;
        // Installs an empty package so a lookup of the service package finds it.
        shadowOf(app.getPackageManager()).installPackage(service);
        // Makes bindService for this component hand back the Binder below.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(SERVICE_PACKAGE, SERVICE_PACKAGE + ".DeviceIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Reads the interface token the caller writes first; a mismatch throws
                        // instead of answering.
                        data.enforceInterface(SERVICE_PACKAGE + ".IDeviceIdService");
                        // Every transaction code gets the same reply: a no-exception header and
                        // then the OAID string.
                        reply.writeNoException();
                        reply.writeString(OAID);
                        return true;
                    }
                });
        // A first start: the ids are read once the user agrees.
        startMainScreen();
        // Any one request carrying both values passes; other requests may lack them.
        waitFor("a request with the device's ids", () -> server.requestBodies().stream().anyMatch(body ->
                OAID.equals(text(body, "oaid")) && ANDROID_ID.equals(text(body, "androidId"))));
    }

    /**
     * Returns the field's string, or null when the key is absent or holds JSON null, so a missing
     * field never matches.
     */
    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
