package defpackage;

/**
 * Stand-in for the ads SDK's full-screen callback: d() when the ad shows, a() when it is closed.
 */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void a() {
    }

    public void d() {
    }
}
