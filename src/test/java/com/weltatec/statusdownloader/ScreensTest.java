package com.weltatec.statusdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import com.weltatec.statusdownloader.activity.MyStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void splashAsksUntilBothPermissionsAreGrantedThenOpensHomeAfterTwoAndAHalfSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{READ, WRITE}, asked.requestedPermissions);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        shadowOf(splash.getApplication()).grantPermissions(READ);
        Host.answerPermissions(splash, asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNotSame("a refusal asks again", asked, shadow.getLastRequestedPermission());

        while (shadow.getNextStartedActivity() != null) {
            // the permission dialogs
        }
        shadowOf(splash.getApplication()).grantPermissions(WRITE);
        Host.answerPermissions(splash, asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensMyStatusAndThePrivacyPolicy() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.myStatusBtn).performClick();
        assertEquals(MyStatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.policyBtn).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLoadsItsPageWithJavaScriptAndKeepsLinksInside() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, new Intent()).setup().get();
        WebView webView = policy.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://privacy.example/p/status-saver.html", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://privacy.example/terms"));
        assertEquals("https://privacy.example/terms", shadow.getLastLoadedUrl());
    }
}
