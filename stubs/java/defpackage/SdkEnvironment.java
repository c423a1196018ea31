package defpackage;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the ads SDK's environment. */
public final class SdkEnvironment {
    public static JSONObject fromContext(Context context) {
        return new JSONObject(java.util.Map.of("package", context.getPackageName()));
    }
}
