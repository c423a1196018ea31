package defpackage;

import android.content.Context;

/** Stand-in for the ads SDK's interstitial ad. */
public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context and request are ignored and no network load happens, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        load(adUnitId, InterstitialAd::new, callback);
    }
}
