package defpackage;

/** Stand-in for the ads SDK's full-screen callback: d() shown, a() closed. */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void a() {
    }

    public void d() {
    }
}
