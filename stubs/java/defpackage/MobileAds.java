package defpackage;

import android.content.Context;

/** Stand-in for the ads SDK's entry point. */
public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus status);
    }

    /**
     * Calls the listener at once on the calling thread, unlike the SDK, which reports when
     * initialization completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
