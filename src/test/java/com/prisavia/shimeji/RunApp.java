/*
 * Drives a first start as startMainScreen does, but with three differences. Here the agreement
 * dialog must be present, as getWindow is called on it with no null check. The activity built is
 * whichever one the splash's intent names. The main screen gets two real seconds to take the
 * server's first answers before its visible texts are dumped to standard output. Nothing is
 * asserted; a missing dialog or a waitFor timeout are the only failures.
 */
package com.prisavia.shimeji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavia.shimeji.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's run command (mvn -B test -Dtest=RunApp). Starts the app from its
 * launcher against the stand-in server, as a user does on first start, and prints what each of
 * the first screens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends AppTestSupport {

    @Test
    public void run() {
        System.out.println("stand-in server: " + server.baseUrl());
        SplashActivity splash = launch(SplashActivity.class).get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("splash + agreement dialog", agreement.getWindow().getDecorView());
        clickText(agreement.getWindow().getDecorView(), R.string.login_privacy_agree);
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(mainClass(next[0]), next[0]).setup().get();
        // The condition ignores the app and only turns true after two seconds, so waitFor just
        // runs the looper and background threads for that long, well inside its 10 s bound.
        long settled = System.nanoTime() + 2_000_000_000L;
        waitFor("the first answers of the server", () -> System.nanoTime() > settled);
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> mainClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with their whole subtree, so no text from a gone or
        // invisible branch is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
