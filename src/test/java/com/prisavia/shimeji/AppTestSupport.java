package com.prisavia.shimeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonParser;
import com.prisavia.shimeji.data.repositories.AccountRepository;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.base.DialogQueue;
import app.util.ActivityTracker;
import app.util.AppContext;
import network.NetworkModule;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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

    @After
    public void drainMainLooper() {
        idle();
    }

    /**
     * The app keeps the Application, the front activity and the login token in statics, set once
     * as in one process; each test has a new Application, so they are pointed at this one.
     */
    @Before
    public void pointStaticsAtThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        ActivityTracker.registered = false;
        ActivityTracker.topActivity = new WeakReference<>(null);
        ActivityTracker.register(app);
        TokenStore.setToken(null);
    }

    /** The app's dialog queue is static: a dialog left in it by one test would hold back the next test's. */
    @After
    public void emptyDialogQueue() {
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

    /** Starts an activity the way the system does (create, start, resume, visible). */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup();
    }

    /**
     * Logs the app in as the stand-in server's account of this phone: the server's SMS code gets
     * the token, which AccountRepository.saveLogin takes as after the login screen. An activity
     * must be in front: the login's coin reward dialog opens on it.
     */
    protected static void login(String phone) {
        try {
            serverCall("/central/open/v1/user/code", "{\"phone\":\"" + phone + "\"}");
            String answer = serverCall("/central/open/v1/user/login",
                    "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}");
            String token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data")
                    .get("authToken").getAsString();
            AccountRepository.getInstance().saveLogin(phone, token);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String serverCall(String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
