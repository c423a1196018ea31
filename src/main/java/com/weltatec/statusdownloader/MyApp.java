/*
 * Loads a native library when the class is set up, then on app start creates the ad settings
 * object, posts one request to the host address the native code returns, and starts the app-open
 * ad handler. The reply text is parsed when Volley delivers it on the main thread. When its
 * "status" is "1", every ID under "ads" is copied into adConfig, and only then are the ads SDK and
 * AdManager started. adConfig must exist before the reply arrives, which onCreate ensures by
 * assigning it before fetchAdConfig.
 */
package com.weltatec.statusdownloader;

import android.app.Application;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import defpackage.AdConfig;
import defpackage.AdManager;
import defpackage.InitializationStatus;
import defpackage.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MyApp extends Application {
    /**
     * Set in onCreate; applyAdConfig skips each setter while it is still null.
     */
    public AdConfig adConfig;

    static {
        // Runs once when the class is initialized, so the "keys" library is loaded before any call
        // to getAppHosturl; the Companion instance is discarded.
        new Companion(null);
        System.loadLibrary("keys");
    }

    // Implemented in the native "keys" library.
    public final native String getAppHosturl();

    /**
     * Success callback, given the app as myApp. getString throws JSONException on any missing key,
     * which is caught below, so fields after the missing one stay unset and neither the SDK nor
     * AdManager is started.
     */
    public static final void applyAdConfig(MyApp myApp, String response) {
        Intrinsics.checkNotNullParameter(myApp, "this$0");
        try {
            // Strip a UTF-8 byte order mark that was decoded as Latin-1.
            JSONObject jsonObject = new JSONObject(response == null ? null : StringsKt.replace(response, "ï»¿", "", false));
            if (Intrinsics.areEqual(jsonObject.getString("status"), "1")) {
                JSONObject adsObject = jsonObject.getJSONObject("ads");
                AdConfig config1 = myApp.adConfig;
                if (config1 != null) {
                    config1.setBannerId(Intrinsics.stringPlus("", adsObject.getString("banner")));
                }
                AdConfig config2 = myApp.adConfig;
                if (config2 != null) {
                    config2.setInterstitialId(Intrinsics.stringPlus("", adsObject.getString("interstrial")));
                }
                AdConfig config3 = myApp.adConfig;
                if (config3 != null) {
                    config3.setOpenAdId(Intrinsics.stringPlus("", adsObject.getString("open_ads")));
                }
                AdConfig config4 = myApp.adConfig;
                if (config4 != null) {
                    config4.setFbBannerId(Intrinsics.stringPlus("", adsObject.getString("fb_banner")));
                }
                AdConfig config5 = myApp.adConfig;
                if (config5 != null) {
                    config5.setFbInterstitialId(Intrinsics.stringPlus("", adsObject.getString("fb_interstrial")));
                }
                AdConfig config6 = myApp.adConfig;
                if (config6 != null) {
                    config6.setAppId(Intrinsics.stringPlus("", adsObject.getString("g_app_id")));
                }
                AdConfig config7 = myApp.adConfig;
                if (config7 != null) {
                    config7.setAdsStatus(Intrinsics.stringPlus("", adsObject.getString("ads_status")));
                }
                AdConfig config8 = myApp.adConfig;
                if (config8 != null) {
                    config8.setNativeId(Intrinsics.stringPlus("", adsObject.getString("native")));
                }
                AdConfig config9 = myApp.adConfig;
                if (config9 != null) {
                    config9.setMoreAppId(Intrinsics.stringPlus("", adsObject.getString("more_app_id")));
                }
                AdConfig config10 = myApp.adConfig;
                if (config10 != null) {
                    config10.setGlNativeKey(Intrinsics.stringPlus("", adsObject.getString("gl_native_key")));
                }
                // Reached only after all ten reads succeeded; a reply whose status is not "1"
                // skips both starts.
                MobileAds.initialize(myApp, initStatus -> onAdsInitialized(initStatus));
                AdManager.init(myApp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void onAdsInitialized(InitializationStatus initStatus) {
    }

    /**
     * Failures are dropped, so adConfig keeps the values it already had.
     */
    public static final void onRequestError(VolleyError error) {
    }

    public final void fetchAdConfig() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Intrinsics.checkNotNullExpressionValue(requestQueue, "newRequestQueue(this)");
        String appHosturl = getAppHosturl();
        Response.Listener<String> listener = response -> applyAdConfig(this, response);
        Response.ErrorListener errorListener = error -> onRequestError(error);
        TokenRequest tokenRequest = new TokenRequest(appHosturl, listener, errorListener);
        // Cache is off, so each start asks the server rather than reusing a stored reply.
        tokenRequest.setShouldCache(false);
        // Each attempt waits up to 20 s. With one retry and multiplier 1.0, Volley raises the
        // timeout by 20000 × 1.0, so the second attempt waits up to 40 s.
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        requestQueue.add(tokenRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before fetchAdConfig, because the reply handler writes into adConfig.
        adConfig = new AdConfig(this);
        fetchAdConfig();
        // Constructed before the reply is delivered, since Volley hands it back on a later
        // main-thread turn.
        new AppOpenManager(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
