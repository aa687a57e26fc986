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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prisavia.shimeji.data.repositories.AccountRepository;
import com.prisavia.shimeji.data.repositories.AppConfigRepository;
import com.prisavia.shimeji.sdk.prisavia.ad.PrisaviaAdHelper;

import app.ads.AdSdk;
import app.base.DialogQueue;
import app.util.ActivityTracker;
import app.util.AppContext;
import network.NetworkModule;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import storage.KvStore;
import token.TokenStore;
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
        ActivityTracker.register(AppContext.context);
    }

    @After
    public void drainMainLooper() {
        idle();
    }

    /**
     * Robolectric gives each test a new App but keeps the static fields of the app's classes; this
     * clears the ones that hold one process's state (the first App's context and preferences, the
     * activity tracker bound to it, login token, ad SDK and remote-config switches, dialog queue),
     * so the next test starts like a new process.
     */
    @After
    public void forgetProcessState() throws Exception {
        idle();
        // First: the class reads the preferences when it is loaded.
        AccountRepository.loginToken = null;
        setStatic(KvStore.class, "instance", null);
        AppContext.context = null;
        ActivityTracker.registered = false;
        ActivityTracker.topActivity = new WeakReference<>(null);
        setStatic(TokenStore.class, "token", null);
        setStatic(TokenStore.class, "loaded", false);
        AdSdk.initialized = false;
        PrisaviaAdHelper.adComponent = null;
        PrisaviaAdHelper.mainHandler = null;
        setStatic(AppConfigRepository.class, "updateBlocked", false);
        DialogQueue.dialogQueue.clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * A returning user: the stand-in server's account of this phone (made through its SMS login),
     * its token and phone kept where AccountRepository keeps a login, as an earlier run left them.
     * Call before anything builds AccountRepository.
     */
    protected static void loggedIn(String phone) throws Exception {
        post("/central/open/v1/user/code", "{\"phone\":\"" + phone + "\"}");
        JsonObject data = post("/central/open/v1/user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        String token = data.get("authToken").getAsString();
        KvStore.get().putString(AccountRepository.KEY_LOGIN_PHONE, phone);
        KvStore.get().putString(AccountRepository.KEY_LOGIN_TOKEN, token);
        AccountRepository.loginToken = token;
        TokenStore.setToken(token);
    }

    /** A call to the stand-in server, as the logged-in user when there is one; returns its data. */
    protected static JsonObject post(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (TokenStore.getToken() != null) request.header(NetworkModule.TOKEN_HEADER, TokenStore.getToken());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.has("data") ? body.getAsJsonObject("data") : null;
        }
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

    /** Lets the main looper's clock run on by this many seconds, and the background threads with it. */
    protected static void idleFor(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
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
        JsonObject data = post("/central/open/v1/user/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
        AccountRepository.getInstance().saveLogin(phone, data.get("authToken").getAsString());
        idle();
    }
}
