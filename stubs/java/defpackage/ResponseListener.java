package defpackage;

import android.os.Bundle;

/**
 * Stand-in for the bound service's answer callback: null when the call could not be made.
 */
public interface ResponseListener {
    void onResult(Bundle result);
}
