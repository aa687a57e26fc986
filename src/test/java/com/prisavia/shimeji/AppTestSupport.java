package com.prisavia.shimeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.base.DialogQueue;
import app.util.ActivityTracker;
import app.util.AppContext;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import network.NetworkModule;
import storage.KvStore;
import stubserver.PetStubServer;

/**
 * Starts the stand-in pet server on this machine and points the app at it before Robolectric
 * creates App; helpers to let the main looper and the app's background work run.
 */
public abstract class AppTestSupport {
    protected static PetStubServer server;

    static {
        try {
            server = new PetStubServer().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void pointAppAtServer() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * Each test has a new App, but the app's static holders keep the first one: point the
     * application context and the activity tracker at this test's App, as a new process would.
     */
    @Before
    public void pointHoldersAtThisApp() {
        AppContext.context = RuntimeEnvironment.getApplication();
        ActivityTracker.registered = false;
        ActivityTracker.register(AppContext.context);
    }

    @After
    public void drainMainLooper() {
        idle();
    }

    /**
     * The app keeps its Application, key-value store, activity tracker, dialog queue and login
     * token in static fields, which outlive each test's Application in this JVM; forgetting them
     * lets the next test start as a fresh install.
     */
    @After
    public void forgetTheApplication() throws Exception {
        AccountRepository.loginToken = null;
        token.TokenStore.setToken(null);
        AppContext.context = null;
        ActivityTracker.registered = false;
        ActivityTracker.topActivity = new WeakReference<>(null);
        Field store = KvStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        DialogQueue.dialogQueue.clear();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper's clock, its tasks and the background threads run until the condition
     * holds (10 s of real time at most).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view in the tree that shows the given string. */
    protected static void clickText(View root, int stringId) {
        String text = root.getContext().getString(stringId);
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        view.performClick();
    }

    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * waitFor with a longer bound, for work the app schedules on a real-time timer (the event
     * reporter sends every 10 s).
     */
    protected static void waitLongFor(String what, int seconds, BooleanSupplier condition) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what);
            waitFor(what, () -> true);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app's start from its launcher screen to the main screen, agreeing to the privacy terms
     * when the agreement dialog asks.
     */
    protected static MainActivity startMainScreen() {
        SplashActivity splash = launch(SplashActivity.class).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            clickText(dialog.getWindow().getDecorView(), R.string.login_privacy_agree);
        }
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Starts an activity the way the system does (create, start, resume, visible). */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup();
    }

    /**
     * Signs the phone in: asks the stand-in server for an SMS code and logs in with it, then hands
     * the token to the app as its login screen does (AccountRepository.saveLogin).
     */
    protected static void login(String phone) throws Exception {
        post("/central/open/v1/user/code", "{\"phone\":\"" + phone + "\"}");
        String answer = post("/central/open/v1/user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        String token = JsonParser.parseString(answer).getAsJsonObject()
                .getAsJsonObject("data").get("authToken").getAsString();
        AccountRepository.getInstance().saveLogin(phone, token);
        idle();
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
