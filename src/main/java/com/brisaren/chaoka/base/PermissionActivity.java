/*
 * Requests only the permissions not yet granted. When none are missing it calls Granted at once;
 * otherwise it answers after the system dialog, through onRequestPermissionsResult. The listener
 * waits in a field between the request and the result, so one request is tracked at a time and a
 * second call made before the result replaces the first listener.
 */
package com.brisaren.chaoka.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.brisaren.chaoka.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the listener whether they were granted.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code that ties the result back to checkPermission; results with other codes are
     * ignored.
     */
    private static final int REQUEST_PERMISSIONS = 0x51;
    private CheckPermListener listener;

    public interface CheckPermListener {
        void Granted();

        void Denied();
    }

    public void checkPermission(CheckPermListener listener, String rationale, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.Granted();
            return;
        }
        this.listener = listener;
        // The rationale toast appears on every request that needs the dialog, before the dialog
        // itself.
        ToastUtils.show(rationale);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || listener == null) {
            return;
        }
        CheckPermListener l = listener;
        // Cleared before the callback runs, so a listener fires at most once per request.
        listener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                l.Denied();
                return;
            }
        }
        // An empty result array, as after an interrupted request, counts as denied.
        if (grantResults.length > 0) {
            l.Granted();
        } else {
            l.Denied();
        }
    }
}
