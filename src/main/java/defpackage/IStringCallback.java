/*
 * Binder callback interface reporting start and failure with a string, and a result.
 */
package defpackage;

import android.os.IInterface;

public interface IStringCallback extends IInterface {
    void notifyStarted(String value);
    void notifyFailed(String value);
    void notifyResult(ResultData result);
}
