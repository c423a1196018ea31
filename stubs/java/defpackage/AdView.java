package defpackage;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner: a plain view naming its unit id once loaded.
 */
public final class AdView extends TextView {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("Banner ad: " + adUnitId);
    }
}
