package defpackage;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Banner and interstitial ads. Screens count user actions in actionCount; the interstitial shows
 * on the action that makes the count equal actionLimit.
 */
public final class AdManager {
    public static int actionCount;
    public static int actionLimit = 3;
    /**
     * Set by init once the ad ids have arrived; no ad is requested before that.
     */
    public static AdConfig adConfig;
    public static InterstitialAd interstitialAd;

    private AdManager() {
    }

    public static void init(Context context) {
        adConfig = new AdConfig(context);
    }

    public static void prepareAds(Activity activity) {
        if (adConfig == null) {
            return;
        }
        InterstitialAd.load(activity, adConfig.getInterstitialId(), new AdRequest.Builder().build(),
                new AdLoadCallback<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public static void showInterstitial(Activity activity, Object unused, int unusedCode) {
        if (actionCount != actionLimit || interstitialAd == null) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show(activity);
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
        if (adConfig == null) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adConfig.getBannerId());
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
