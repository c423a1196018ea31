package defpackage;

import android.os.Bundle;

/** Stand-in for a bound service's answer callback. */
public interface ResponseListener {
    void onResult(Bundle result);
}
