package com.weltatec.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import configserver.ConfigServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Alone in its class: the process lifecycle that AppOpenManager follows is one per sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    @Test
    public void foregroundLoadsThenShowsTheAppOpenAdAndClosingLoadsAnother() throws Exception {
        Host.awaitAdIds();
        Host.startProviders();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the first foreground only loads", ShadowDialog.getLatestDialog());

        ActivityController<MainActivity> second = backgroundThenOpen(first);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("AppOpenAd: open-0003", shadowOf((AlertDialog) shown).getMessage().toString());
        assertSame(second.get(), ((ContextWrapper) shown.getContext()).getBaseContext());

        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        backgroundThenOpen(second);
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(shown, next);
        assertTrue(next.isShowing());
    }

    private static ActivityController<MainActivity> backgroundThenOpen(ActivityController<? extends Activity> current) {
        current.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }
}
