/*
 * Keeps app-wide ad state in static fields, and init must run first, because prepareAds and
 * loadBanner do nothing while adConfig is null. prepareAds sets the shared interstitial field only
 * when a load succeeds, and showInterstitial uses that ad once.
 */
package defpackage;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/** The interstitial shows when actionCount reaches actionLimit. */
public final class AdManager {
    public static int actionCount;
    public static int actionLimit = 3;
    public static AdConfig adConfig;
    public static InterstitialAd interstitialAd;

    public static void init(Context context) {
        adConfig = new AdConfig(context);
    }

    public static void prepareAds(Activity activity) {
        if (adConfig != null) {
            InterstitialAd.load(activity, adConfig.getInterstitialId(), new AdRequest.Builder().build(), ad -> interstitialAd = ad);
        }
    }

    public static void showInterstitial(Activity activity, Object unused, int unusedCode) {
        // Equality, not at-least: with actionLimit 3, counts of 2 or 4 show nothing, and clearing
        // the field means another prepareAds is needed before the next ad.
        if (actionCount == actionLimit && interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
        if (adConfig != null) {
            container.addView(new AdView(activity, adConfig.getBannerId()));
        }
    }
}
