package com.google.android.gms.internal.ads;

import defpackage.ResultFuture;

/** Stand-in for the ads SDK's future helpers. */
public final class l9 {
    public static <T> ResultFuture<T> a(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.complete(value);
        return future;
    }
}
