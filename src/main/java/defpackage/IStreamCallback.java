/*
 * Binder callback interface for reporting byte or int data, a wrapped result with a string,
 * progress, an error code and completion.
 */
package defpackage;

import android.os.IInterface;

public interface IStreamCallback extends IInterface {
    void notifyBytes(byte[] value);
    void notifyInts(int[] value);
    void notifyDone();
    void notifyResult(ObjectWrapper object, String value);
    void notifyError(int value);
    void notifyProgress(int value);
}
