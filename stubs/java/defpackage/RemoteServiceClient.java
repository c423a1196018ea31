package defpackage;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for a bound service's client and its remote. */
public class RemoteServiceClient {
    public static class Remote {
        public void request(String packageName, String sessionId, ResponseListener listener) throws RemoteException {
            Bundle result = new Bundle();
            result.putString("packageName", packageName);
            result.putString("sessionId", sessionId);
            listener.onResult(result);
        }
    }

    public abstract class RemoteTask {
        public abstract void execute() throws RemoteException;

        public abstract void onFailure();
    }

    public final Remote remote;

    public RemoteServiceClient(Remote remote) {
        this.remote = remote;
    }

    public static Remote getRemote(RemoteServiceClient client) {
        return client.remote;
    }

    public void run(RemoteTask task) {
        try {
            if (remote == null) {
                throw new RemoteException("not bound");
            }
            task.execute();
        } catch (RemoteException e) {
            task.onFailure();
        }
    }
}
