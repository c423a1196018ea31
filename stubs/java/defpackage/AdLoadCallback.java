/*
 * An interface here, where the Google Mobile Ads SDK has an abstract class.
 */
package defpackage;

/** Stand-in for the ads SDK's load callback. */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    default void onAdFailedToLoad(LoadAdError error) {
    }
}
