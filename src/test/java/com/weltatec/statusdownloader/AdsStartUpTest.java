package com.weltatec.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import configserver.ConfigServer;

import defpackage.AdConfig;
import defpackage.AdManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdsStartUpTest {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        ConfigServer.start();
    }

    private static SharedPreferences storedIds() {
        return new AdConfig(RuntimeEnvironment.getApplication()).preferences;
    }

    @Test
    public void startUpStoresTheTenIdsAndStartsAds() throws Exception {
        Host.awaitAdIds();
        Map<String, ?> stored = storedIds().getAll();
        assertEquals(Set.of("banner-0001", "interstitial-0002", "open-0003", "fb-banner-0004", "fb-interstitial-0005",
                "app-0006", "on", "native-0008", "more-0009", "gl-native-0010"), Set.copyOf(stored.values()));
        assertEquals("banner-0001", AdManager.adConfig.getBannerId());
    }

    @Test
    public void replyWhoseStatusIsNotOneStoresNothing() throws Exception {
        Host.awaitAdIds();
        storedIds().edit().clear().commit();
        AdManager.adConfig = null;
        MyApp.applyAdConfig((MyApp) RuntimeEnvironment.getApplication(),
                "{\"status\":\"0\",\"ads\":{\"banner\":\"b\",\"interstrial\":\"i\",\"open_ads\":\"o\"}}");
        assertTrue(storedIds().getAll().isEmpty());
        assertNull(AdManager.adConfig);
    }
}
