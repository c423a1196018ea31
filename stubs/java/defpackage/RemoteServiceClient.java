package defpackage;

import android.os.RemoteException;

/**
 * Stand-in for the bound service's client: it runs tasks against its remote, and a task fails
 * when there is no remote or the call throws.
 */
public class RemoteServiceClient {
    public final RemoteService remote;

    public RemoteServiceClient(RemoteService remote) {
        this.remote = remote;
    }

    public static RemoteService getRemote(RemoteServiceClient client) {
        return client.remote;
    }

    public void run(RemoteTask task) {
        if (remote == null) {
            task.onFailure();
            return;
        }
        try {
            task.execute();
        } catch (RemoteException e) {
            task.onFailure();
        }
    }

    public abstract class RemoteTask {
        public abstract void execute() throws RemoteException;

        public abstract void onFailure();
    }
}
