/*
 * Stand-in for RxPermissions 0.9.x, the RxJava 1 line (com.tbruyelle.rxpermissions.RxPermissions):
 * not served by any registry reachable here. Only the members utils/UpdateManager calls. request()
 * emits true at once when every permission is already granted; otherwise it asks the user through
 * a headless support Fragment and emits whether all were granted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Boolean, true when all the permissions are granted, then completes. Subscribe on
     * the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            String[] asked = missing.toArray(new String[0]);
            if (!(activity instanceof FragmentActivity)) {
                // No fragment to receive the answer: ask anyway, and report not granted for now.
                ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
                return Observable.just(false);
            }
            PermissionsFragment fragment = getFragment((FragmentActivity) activity);
            // Replays, since the answer may come before the subscriber attaches (the Activity
            // answers at once while another request is still open).
            ReplaySubject<Boolean> result = ReplaySubject.create();
            fragment.pending = result;
            fragment.requestPermissions(asked, REQUEST_CODE);
            return result;
        });
    }

    private static PermissionsFragment getFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the answer to the permission dialog.
     */
    public static class PermissionsFragment extends Fragment {

        ReplaySubject<Boolean> pending;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            ReplaySubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
