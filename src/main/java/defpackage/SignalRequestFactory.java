/*
 * Request factory that passes its six collaborators unchanged to the base class. c obtains a
 * builder by calling p on the inherited c, sets the request config and callback on it, and returns
 * the builder itself as the component.
 */
package defpackage;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalRequestFactory extends com.google.android.gms.internal.ads.v4 {
    public SignalRequestFactory(Context context, Executor executor, com.google.android.gms.internal.ads.p2 adLoader, UiTaskExecutor uiExecutor, AdAdapterFactory adapterFactory, AdRequestManager requestManager) {
        super(context, executor, adLoader, uiExecutor, adapterFactory, requestManager);
    }
    @Override
    public final RequestComponent c(SignalData signals, RequestConfig request, RequestCallback callback) {
        RequestComponentBuilder builder = c.p();
        builder.setRequest(request);
        builder.setCallback(callback);
        return builder;
    }
}
