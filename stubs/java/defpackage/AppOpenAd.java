package defpackage;

import android.content.Context;

/** Stand-in for the ads SDK's app-open ad. */
public final class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback implements AdLoadCallback<AppOpenAd> {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
        }
    }

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context, request and orientation and fetches nothing over the network, unlike the
     * SDK's load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        load(adUnitId, AppOpenAd::new, callback);
    }
}
