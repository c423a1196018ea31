package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the ads SDK's ad web view. */
public class j2 extends WebView {
    public j2(Context context) {
        super(context);
    }
}
