package defpackage;

/**
 * Stand-in for the ads SDK's load callback: one of the two methods answers each load.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
