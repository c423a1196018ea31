package com.google.android.gms.internal.ads;

import android.content.Context;

import defpackage.*;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's signal request factory base. */
public abstract class v4 {
    protected final p2 c;

    protected v4(Context context, Executor executor, p2 adLoader, UiTaskExecutor uiExecutor, AdAdapterFactory adapterFactory, AdRequestManager requestManager) {
        this.c = adLoader;
    }

    public abstract RequestComponent c(SignalData signals, RequestConfig request, RequestCallback callback);
}
