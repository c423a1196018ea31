package com.weltatec.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import defpackage.AdConfig;
import defpackage.PermissionHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: the config stand-in, MyApp (created by Robolectric
 * from the manifest), the manifest's providers, then the launcher activity. The user grants the
 * storage permissions, and each screen's text is printed as it is reached. Not part of the test
 * run: `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    @Test
    public void start() throws Exception {
        Host.startProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("Splash", splash);
        String[] permissions = PermissionHelper.INSTANCE.getPermissions();
        shadowOf(splash.getApplication()).grantPermissions(permissions);
        Host.answerPermissions(splash, PermissionHelper.INSTANCE.getRequestCode(), permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        print("Home", home);
        Host.awaitAdIds();
        AdConfig config = new AdConfig(home);
        System.out.println("Ad ids from the config server: banner " + config.getBannerId()
                + ", interstitial " + config.getInterstitialId() + ", app open " + config.getAdUnitId());
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
