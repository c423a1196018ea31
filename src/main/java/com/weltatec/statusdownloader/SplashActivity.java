/*
 * Decides at launch whether the storage permissions must be requested. If they need no request, or
 * once the result callback chooses not to ask again, it schedules a delayed jump to MainActivity
 * and closes itself. PermissionHelper supplies the check, the list to request and the request
 * code, and that code links the request made in onCreate to the result handler.
 */
package com.weltatec.statusdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import defpackage.PermissionHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launch screen. It waits until the storage permissions need no request or are refused for good,
 * then opens MainActivity after 2.5 s.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Passed to PermissionHelper's check; element 0 is the one queried for a rationale.
     */
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final void openMainActivity(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // CLEAR_TOP together with finish leaves the splash out of the back stack, so back from
        // MainActivity does not return here.
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        splashActivity.finish();
    }

    public final void proceedAfterPermission() {
        // Handler() uses the calling thread's looper, which is the main thread for both callers,
        // so openMainActivity runs there 2500 ms later.
        new Handler().postDelayed(() -> openMainActivity(this), 2500L);
    }

    /**
     * Left empty so back cannot close the splash while it waits.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        boolean shouldRequest = permissionHelper.shouldRequest(this, Arrays.copyOf(permissions, permissions.length));
        if (shouldRequest) {
            ActivityCompat.requestPermissions(this, permissionHelper.getPermissions(), permissionHelper.getRequestCode());
        } else {
            proceedAfterPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // Other request codes are ignored. The check is rerun instead of reading grantResults, so
        // a refusal asks again, unless it is for good.
        if (requestCode == permissionHelper.getRequestCode()) {
            boolean shouldRequest = permissionHelper.shouldRequest(this, Arrays.copyOf(this.permissions, this.permissions.length));
            if (shouldRequest && ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0])) {
                ActivityCompat.requestPermissions(this, permissionHelper.getPermissions(), permissionHelper.getRequestCode());
            } else {
                proceedAfterPermission();
            }
        }
    }
}
