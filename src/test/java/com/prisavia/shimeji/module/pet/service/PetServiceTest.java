/*
 * Drives the floating pet end to end under Robolectric. Each test logs a phone in, equips a pet
 * through the repository, takes the service intent the app sends, and starts PetService from that
 * exact intent with a ServiceController. The tests then act on the PetView the service attached:
 * touches open its menu, whose icons start activities or stop the service, and idling the main
 * looper lets frames, moves and the chat bubble arrive. Overlay windows are found by walking
 * WindowManagerGlobal's root views, and dismissed popups must leave no listener on the pet.
 */
package com.prisavia.shimeji.module.pet.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.pet.widget.BasePetPopupView;
import com.prisavia.shimeji.module.pet.widget.PetBubbleView;
import com.prisavia.shimeji.module.pet.widget.PetMenuView;
import com.prisavia.shimeji.module.pet.widget.PetView;
import com.prisavia.shimeji.module.pet.widget.WindowPetLayout;

import app.pet.resource.PetResourceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Map;

/** The floating pet: equipping a pet starts PetService, which shows it over other apps. */
@RunWith(RobolectricTestRunner.class)
public class PetServiceTest extends AppTestSupport {
    /**
     * Robolectric's application; its shadow records every started and stopped service and
     * activity, which the tests read back in order.
     */
    private Application application;

    @Before
    public void openTheApp() {
        application = RuntimeEnvironment.getApplication();
        // Granted before anything is equipped, since the pet is drawn as an overlay window over
        // other apps.
        ShadowSettings.setCanDrawOverlays(true);
        PetResourceLoader.getInstance().tasks.clear(); // a new process has loaded no pet yet
        // The main screen is already open when each test logs in and equips, as it would be in
        // use.
        launch(MainActivity.class);
    }

    @Test
    public void equippedPetPlaysItsFramesMovesAndHidesFromItsMenu() throws Exception {
        // Each test uses its own phone, so server state kept per phone, such as the pet in use,
        // stays separate between tests.
        login("13800000081");
        ServiceController<PetService> controller = equip("p1001");
        PetView petView = controller.get().petView;
        // The service must have gone foreground with a notification on PetService's own channel.
        assertEquals(PetService.CHANNEL_ID, shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        assertTrue(petView.isAttachedToWindow());

        // The first frame comes after the pet's resources load, so it is awaited rather than read
        // at once.
        waitFor("the first frame", () -> petView.getDrawable() != null);
        Drawable first = petView.getDrawable();
        assertEquals(96, first.getIntrinsicWidth());
        // The pet moves through its transform executor, which here is the window layout. Reading
        // layoutParams.x shows that the window itself moved, not only the drawing.
        WindowPetLayout window = (WindowPetLayout) petView.transformExecutor;
        int x = window.layoutParams.x;
        // Both must change: a new drawable shows the animation advanced, and a new x shows the
        // window walked.
        waitFor("the next frame and a move", () -> petView.getDrawable() != first && window.layoutParams.x != x);

        // A down followed by an up opens the pet's menu.
        touch(petView, MotionEvent.ACTION_UP);
        waitFor("the menu", () -> window(PetMenuView.class) != null);
        window(PetMenuView.class).findViewById(R.id.iv_pet_menu_home).performClick();
        // A one-element array lets the lambda keep the intent. getNextStoppedService consumes the
        // record, so the first non-null read must be stored.
        Intent[] stopped = new Intent[1];
        waitFor("the service to stop", () -> (stopped[0] = shadowOf(application).getNextStoppedService()) != null);
        assertEquals(PetService.class.getName(), stopped[0].getComponent().getClassName());
        // The home icon also clears the pet in use on the server, not only the local service.
        assertNull(server.petInUse("13800000081"));
        // Destroying the service must take the pet view off its window.
        controller.destroy();
        assertFalse(petView.isAttachedToWindow());
    }

    /** The menu's chat icon opens the pet's conversation (over the open app) or its chat screen; its third icon the Chat tab. */
    @Test
    public void menuOpensThePetsChatAndTheChatTab() throws Exception {
        login("13800000083");
        PetView petView = equip("p1001").get().petView;
        waitFor("the first frame", () -> petView.getDrawable() != null);
        // Drains the start records left by launch and equip, so tapMenu's getNextStartedActivity
        // returns only what the menu started.
        while (shadowOf(application).getNextStartedActivity() != null) { }
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the test moves the process
        // to foreground and background by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START); // the app's screen is open, as lifecycle-process reports

        Intent chat = tapMenu(petView, R.id.iv_pet_menu_chat);
        assertEquals(PetConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p1001", chat.<PetInfo>getParcelableExtra("key_pet_info").getId());
        // With the process stopped, the same chat icon opens the chat detail screen, passing the
        // pet's id as a string extra.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        chat = tapMenu(petView, R.id.iv_pet_menu_chat);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p1001", chat.getStringExtra(ChatDetailActivity.PET_ID_KEY));

        Intent main = tapMenu(petView, R.id.iv_pet_menu_other);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ChatFragment.class, main.getSerializableExtra(MainActivity.EXTRA_TO_TAB_FRAGMENT));
        // After three menus have opened and closed, none of them may still be listening to the
        // pet.
        assertNoPopupFollows(petView);
    }

    /** The pet's assistant speaks in a bubble; picking the pet up counts for the pick-up task. */
    @Test
    public void petTalksAtTheConfiguredIntervalAndDraggingItReportsThePickUpTask() throws Exception {
        // Chat is switched on with an interval of 30, so the bubble can appear within the loop's
        // 90 one-second steps below.
        server.putConf("pet_chat", Map.of("enable", true, "intervalTime", 30));
        login("13800000082");
        PetView petView = equip("p1001").get().petView;
        waitFor("the first frame", () -> petView.getDrawable() != null);

        // Advances the main looper's clock one second at a time, stopping as soon as a bubble
        // window exists or after 90 steps.
        for (int second = 0; second < 90 && window(PetBubbleView.class) == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The bubble can show before its text arrives, so the wait covers both the window and the
        // assistant's words.
        waitFor("the assistant's words in the bubble",
                () -> window(PetBubbleView.class) != null && findText(window(PetBubbleView.class), "今天也要开心哦！") != null);
        // The bubble closes by itself; its closing must also drop its listeners, as checked next.
        waitFor("the bubble gone", () -> window(PetBubbleView.class) == null);
        assertNoPopupFollows(petView);

        // Dismisses the latest dialog while it is showing, idling between dismissals so the next
        // queued one can appear.
        for (Dialog shown; (shown = ShadowDialog.getLatestDialog()) != null && shown.isShowing(); idle()) {
            shown.dismiss(); // the sign-in rewards
        }
        // A move after the down drags the pet, which counts as picking it up.
        touch(petView, MotionEvent.ACTION_MOVE);
        waitFor("the pick-up reward", () -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reward dialog's text is the app's task-receive string formatted with the pick-up
        // task's name.
        assertTrue(findText(dialog.getWindow().getDecorView(),
                application.getString(R.string.task_receive_desc, "把宠物放到桌面")) != null);
    }

    /** Equips the pet as the pet screens do and starts the service with the intent the app sent. */
    private ServiceController<PetService> equip(String petId) {
        // Goes the way the pet screens do: fetch the pet's details, then pick it, which makes the
        // app send the service start intent.
        PetTaskRepository repository = PetTaskRepository.getInstance();
        PetDetailBean[] pet = new PetDetailBean[1];
        // The subscription delivers later, so the result goes into an array that the wait then
        // reads.
        repository.fetchPetInfo(petId, 1).subscribe(r -> pet[0] = r.getPet());
        waitFor("the pet", () -> pet[0] != null);
        repository.pickPet(pet[0], 1).subscribe();
        Intent[] started = new Intent[1];
        waitFor("the pet service", () -> (started[0] = shadowOf(application).getNextStartedService()) != null);
        // Built from the intent the app sent, so its extras reach onStartCommand. startCommand(0,
        // 1) passes flags 0 and start id 1.
        return Robolectric.buildService(PetService.class, started[0]).create().startCommand(0, 1);
    }

    /** Taps the pet, then the menu's icon; returns the activity that started. */
    private Intent tapMenu(PetView petView, int icon) {
        // Returns null if the icon started nothing; callers that care first drain older start
        // records.
        touch(petView, MotionEvent.ACTION_UP);
        waitFor("the menu", () -> window(PetMenuView.class) != null);
        window(PetMenuView.class).findViewById(icon).performClick();
        return shadowOf(application).getNextStartedActivity();
    }

    /** Dismissed bubbles and menus no longer listen to the pet's moves and states. */
    private static void assertNoPopupFollows(PetView petView) {
        // Position listeners must be gone altogether. State listeners may remain, just none that
        // is a popup.
        assertTrue(petView.positionListeners.isEmpty());
        assertFalse(petView.stateListeners.stream().anyMatch(listener -> listener instanceof BasePetPopupView));
    }

    /** A finger put down on the view, then lifted or moved. */
    private static void touch(View view, int secondAction) {
        // Both events share one down time, so the view reads them as one gesture; the second comes
        // 10 ms later at (22, 22) against (20, 20).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, secondAction, 22, 22, 0));
    }

    /** The overlay window whose root view is of the given type, or null. */
    private static <T extends View> T window(Class<T> type) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Returns the first root of the type in the listed order; with several, the earliest
        // listed wins.
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (type.isInstance(root)) return type.cast(root);
        }
        return null;
    }
}
