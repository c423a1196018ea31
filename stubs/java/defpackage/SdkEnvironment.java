package defpackage;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ads SDK's environment: the app's package and the platform's API level.
 */
public final class SdkEnvironment {
    private SdkEnvironment() {
    }

    public static JSONObject fromContext(Context context) {
        try {
            return new JSONObject().put("package", context.getPackageName()).put("api_level", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
