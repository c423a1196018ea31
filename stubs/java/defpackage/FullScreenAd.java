package defpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

/** Stand-in for the ads SDK's full-screen ads, shown as plain dialogs. */
public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static <T> void load(String adUnitId, Function<String, T> make, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || adUnitId.equals("null")) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows an AlertDialog holding the class name and unit id, where the SDK shows a full-screen
     * ad.
     */
    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(getClass().getSimpleName() + ": " + adUnitId).create();
        dialog.setOnShowListener(shown -> callback.onAdShowedFullScreenContent());
        dialog.setOnDismissListener(closed -> callback.onAdDismissedFullScreenContent());
        dialog.show();
    }
}
