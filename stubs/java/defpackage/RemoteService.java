package defpackage;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the bound service's remote: it answers with what it was sent.
 */
public class RemoteService {
    public void request(String packageName, String sessionId, ResponseListener listener) throws RemoteException {
        Bundle result = new Bundle();
        result.putString("packageName", packageName);
        result.putString("sessionId", sessionId);
        listener.onResult(result);
    }
}
