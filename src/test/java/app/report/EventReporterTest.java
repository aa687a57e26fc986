/*
 * Sets a known ANDROID_ID in the secure settings and walks from the main screen into the login
 * screen. It then scans the batches the test server received at the event push endpoint until one
 * carries an event named 100030, and checks that batch's device id and os fields.
 */
package app.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** An event the app logs reaches the event endpoint with the device's id. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest extends AppTestSupport {

    private static final String ANDROID_ID = "5e1c0d2a9b7f4e36";

    @Test
    public void anEventLoggedOnTheLoginScreenArrivesWithTheDeviceId() {
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        MainActivity main = startMainScreen();
        // The started intent is recorded by Robolectric rather than run, so it is read back and
        // the login screen is built from it.
        LoginActivity.start(main);
        Intent login = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(LoginActivity.class, login).setup();

        JsonObject[] found = new JsonObject[1];
        // The one-slot array lets the lambda hand back the matching batch; the 30 s bound leaves
        // room for the reporter's timed sends.
        waitLongFor("event 100030 at the event endpoint", 30, () -> (found[0] = batchWith("100030")) != null);
        assertEquals(ANDROID_ID, found[0].get("di").getAsString());
        assertEquals("android", found[0].get("os").getAsString());
    }

    private static JsonObject batchWith(String eventName) {
        for (JsonObject batch : server.eventBatches("/central/open/v1/event/push")) {
            for (JsonElement event : batch.getAsJsonArray("es")) {
                if (eventName.equals(event.getAsJsonObject().get("ev").getAsString())) {
                    return batch;
                }
            }
        }
        return null;
    }
}
