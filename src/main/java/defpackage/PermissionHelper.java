/*
 * Checks the two storage permissions through one shared INSTANCE. shouldRequest is true as soon as
 * any given permission is not granted, and false for an empty list. getPermissions builds a new
 * array on each call, and 100 is the request code that results are matched by.
 */
package defpackage;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public boolean shouldRequest(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public String[] getPermissions() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public int getRequestCode() {
        return 100;
    }
}
