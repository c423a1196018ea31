/*
 * Stores ten ad-related strings in the private SharedPreferences file ad_config, one key per
 * setter, so any AdConfig built from any Context of the app reads what another one wrote. Getters
 * return null for a key that was never stored.
 */
package defpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad ids, in SharedPreferences so that every instance sees them. */
public final class AdConfig {
    public final SharedPreferences preferences;

    public AdConfig(Context context) {
        preferences = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value, while a failed disk write goes unreported.
        preferences.edit().putString(key, value).apply();
    }

    public void setBannerId(String id) {
        put("banner", id);
    }

    public void setInterstitialId(String id) {
        put("interstitial", id);
    }

    public void setOpenAdId(String id) {
        put("open_ad", id);
    }

    public void setFbBannerId(String id) {
        put("fb_banner", id);
    }

    public void setFbInterstitialId(String id) {
        put("fb_interstitial", id);
    }

    public void setAppId(String id) {
        put("app_id", id);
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
     * Returns the value that setOpenAdId stored under open_ad.
     */
    public String getAdUnitId() {
        return preferences.getString("open_ad", null);
    }
}
