package defpackage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad ids that the config server sends. They are kept in SharedPreferences, so every instance
 * sees what any other stored.
 */
public final class AdConfig {
    public final SharedPreferences preferences;

    public AdConfig(Context context) {
        preferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setBannerId(String id) {
        put("banner", id);
    }

    public void setInterstitialId(String id) {
        put("interstitial", id);
    }

    public void setOpenAdId(String id) {
        put("open_ads", id);
    }

    public void setFbBannerId(String id) {
        put("fb_banner", id);
    }

    public void setFbInterstitialId(String id) {
        put("fb_interstitial", id);
    }

    public void setAppId(String id) {
        put("g_app_id", id);
    }

    public void setAdsStatus(String status) {
        put("ads_status", status);
    }

    public void setNativeId(String id) {
        put("native", id);
    }

    public void setMoreAppId(String id) {
        put("more_app_id", id);
    }

    public void setGlNativeKey(String key) {
        put("gl_native_key", key);
    }

    public String getBannerId() {
        return preferences.getString("banner", null);
    }

    public String getInterstitialId() {
        return preferences.getString("interstitial", null);
    }

    /**
     * The app-open ad's unit id.
     */
    public String getAdUnitId() {
        return preferences.getString("open_ads", null);
    }
}
