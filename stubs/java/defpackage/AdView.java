package defpackage;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a plain view naming its unit id. */
public final class AdView extends TextView {
    /**
     * A plain TextView showing the unit id, unlike the SDK's AdView, which loads and renders ads.
     */
    public AdView(Context context, String adUnitId) {
        super(context);
        setText("Banner ad: " + adUnitId);
    }
}
