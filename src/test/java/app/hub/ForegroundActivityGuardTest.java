package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import sdk.SdkInfo;

/** Coming back from the background: interstitial 104, except on the allowed screens. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundActivityGuardTest extends AppTestSupport {

    @Test
    public void comingBackRequestsInterstitial104UnlessOnAnAllowedScreen() throws Exception {
        startMainScreen();
        int before = interstitial104Requests();
        toBackgroundAndBack();
        int afterMain = interstitial104Requests();
        assertTrue(afterMain > before);

        launch(SplashActivity.class);
        toBackgroundAndBack();
        assertEquals(afterMain, interstitial104Requests());
    }

    /**
     * The process lifecycle's stop and start, as lifecycle-process reports them; then waits until
     * the ad events they caused (sent in order on the SDK's worker) have reached the server.
     */
    private static void toBackgroundAndBack() throws Exception {
        SdkInfo.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        SdkInfo.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** Ad requests (event "9") for placement 104 received at the ad event endpoint. */
    private static int interstitial104Requests() {
        int count = 0;
        for (JsonObject batch : server.eventBatches("/central/open/v1/event/ad/push")) {
            for (JsonElement e : batch.getAsJsonArray("es")) {
                JsonObject event = e.getAsJsonObject();
                JsonObject pr = event.getAsJsonObject("pr");
                if ("9".equals(event.get("ev").getAsString()) && pr.has("$adFuncId")
                        && "104".equals(pr.get("$adFuncId").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }
}
