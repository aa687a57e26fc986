/*
 * Checks that a remote-config value reaches the pet overlay service. The test server is given a
 * pet_chat entry, and the controller is asked to start PetService for a built PetInfo. Robolectric
 * then creates and starts the service from the intent the controller issued, and the test polls
 * until the service's pet view holds the interval in milliseconds.
 */
package app.config5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.service.PetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import pet.overlay.PetServiceController;

/** The remote config's pet_chat interval reaches the floating pet's chat timer. */
@RunWith(RobolectricTestRunner.class)
public class PrisaviaConfigTest extends AppTestSupport {

    @Test
    public void theChatIntervalSetInTheRemoteConfigReachesThePetView() {
        // The test expects this 45 to arrive on the pet view as 45_000 ms.
        server.putConf("pet_chat", Map.of("enable", true, "intervalTime", 45));
        Application app = RuntimeEnvironment.getApplication();
        PetInfo pet = new PetInfo.Builder().setPetType(1).setId("p1001").setPetName("小橘猫")
                .setCover(server.baseUrl() + "/files/images/p1001.png")
                .setZipUrl(server.baseUrl() + "/files/pets/p1001.zip").build();

        PetServiceController.getInstance().startPetService(app, pet);
        // Robolectric records a started service instead of running it, so the service is built
        // below from exactly the intent the controller sent.
        Intent intent = shadowOf(app).getNextStartedService();
        PetService service = Robolectric.buildService(PetService.class, intent).create().startCommand(0, 1).get();

        waitFor("the pet view's chat interval", () -> service.petView.chatIntervalMs == 45_000);
    }
}
