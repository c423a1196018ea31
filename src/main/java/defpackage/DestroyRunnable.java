/*
 * Wraps an ad view in a Runnable so that destroying it can be queued or posted; run calls destroy
 * on the view given at construction.
 */
package defpackage;

public final class DestroyRunnable implements Runnable {
    public final com.google.android.gms.internal.ads.j2 adView;
    public DestroyRunnable(com.google.android.gms.internal.ads.j2 adView) {
        this.adView = adView;
    }
    public static Runnable of(com.google.android.gms.internal.ads.j2 adWebView) {
        return new DestroyRunnable(adWebView);
    }
    @Override
    public final void run() {
        adView.destroy();
    }
}
