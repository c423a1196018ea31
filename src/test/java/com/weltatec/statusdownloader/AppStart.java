/*
 * Runs the start-up path once and prints the text of each screen. Once the config server and
 * content providers are up, it builds the splash, grants both permissions and lets 2.5 s of fake
 * time pass. It then builds the activity the splash started and prints the stored ad ids once they
 * arrive.
 */
package com.weltatec.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

/** Starts the app with Robolectric as host and prints each screen; not in the test run. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        AppTest.startConfigServer();
    }

    @Test
    public void start() throws Exception {
        AppTest.startProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== .SplashActivity");
        print(splash.getWindow().getDecorView());
        shadowOf(splash.getApplication()).grantPermissions(splash.permissions);
        // new int[2] is two zeros, PERMISSION_GRANTED for both, matching the grant just made.
        splash.onRequestPermissionsResult(100, splash.permissions, new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== " + next.getComponent().getShortClassName());
        // Builds whichever class the intent names, passing the intent so that activity's getIntent
        // returns it.
        print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get().getWindow().getDecorView());
        System.out.println("Ad ids: " + AppTest.awaitAdIds().preferences.getAll());
    }

    /**
     * A depth-first walk that prints every TextView, buttons included; a TextView is not a
     * ViewGroup, so the loop stops there.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
