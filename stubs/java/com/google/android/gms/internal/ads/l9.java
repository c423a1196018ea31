package com.google.android.gms.internal.ads;

import defpackage.ResultFuture;

/**
 * Stand-in for the ads SDK's future helpers: a() wraps a value in a done future.
 */
public final class l9 {
    private l9() {
    }

    public static <T> ResultFuture<T> a(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.complete(value);
        return future;
    }
}
