/*
 * Signal source that reads the SDK environment JSON from the Context once, in the constructor.
 * Each get returns a signal that writes that same object into a given JSON object under
 * gms_sdk_env.
 */
package defpackage;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkEnvironmentSupplier implements SignalSource<Signal<JSONObject>> {
    public final JSONObject envJson;
    public SdkEnvironmentSupplier(Context context) {
        envJson = SdkEnvironment.fromContext(context);
    }
    @Override
    public final ResultFuture<Signal<JSONObject>> get() {
        return com.google.android.gms.internal.ads.l9.a((Signal<JSONObject>) jsonObject -> {
            try {
                jsonObject.put("gms_sdk_env", envJson);
            } catch (JSONException jsonException) {
                AdLogger.error("Failed putting version constants.");
            }
        });
    }
}
