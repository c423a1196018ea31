package com.google.android.gms.internal.ads;

import defpackage.RequestComponentBuilder;

/** Stand-in for the ads SDK's ad loader. */
public class p2 {
    public RequestComponentBuilder p() {
        return new RequestComponentBuilder();
    }
}
