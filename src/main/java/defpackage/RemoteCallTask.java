/*
 * Task queued on a RemoteServiceClient that forwards a package name, session id and listener to
 * the client's remote interface. execute makes the binder call. onFailure hands the listener a
 * null result, so it still gets a reply when the task cannot run.
 */
package defpackage;

import android.os.RemoteException;

public final class RemoteCallTask extends RemoteServiceClient.RemoteTask {
    public final RemoteServiceClient service;

    public final String packageName;
    public final String sessionId;
    public final ResponseListener callback;

    public RemoteCallTask(RemoteServiceClient service, String packageName, String sessionId, ResponseListener listener) {
        // The qualified super call is required because RemoteTask is an inner class of
        // RemoteServiceClient, which binds each task to that client instance.
        service.super();
        this.service = service;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.callback = listener;
    }

    @Override
    public final void execute() throws RemoteException {
        RemoteServiceClient.getRemote(this.service).request(this.packageName, this.sessionId, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
