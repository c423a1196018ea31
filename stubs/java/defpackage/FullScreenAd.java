package defpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

/**
 * Stand-in for the ads SDK's full-screen ads: loads answer on the main thread, and an ad shows as a
 * plain dialog naming its unit id.
 */
public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static <T> void load(String adUnitId, Function<String, T> make, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.equals("null")) {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                callback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(getClass().getSimpleName() + ": " + adUnitId).create();
        dialog.setOnShowListener(shown -> {
            if (callback != null) {
                callback.d();
            }
        });
        dialog.setOnDismissListener(closed -> {
            if (callback != null) {
                callback.a();
            }
        });
        dialog.show();
    }
}
