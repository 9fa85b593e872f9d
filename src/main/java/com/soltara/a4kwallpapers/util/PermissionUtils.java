/*
 * Checks and requests runtime permissions through the Dexter library. A request call first checks
 * whether every permission is already granted. If so, it returns true at once and the callback is
 * not invoked. Otherwise it starts an asynchronous Dexter check and returns false. The callback
 * then fires only when all the permissions end up granted, and a refusal opens a permission dialog
 * instead. Errors from Dexter appear as a short toast.
 */
package com.soltara.a4kwallpapers.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.bsoft.core.PermissionDialogs;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionUtils {
    /**
     * Request codes that are handed back through PermissionCallback so that one callback can tell
     * which request finished.
     */
    public final static int STORAGE_PERMISSION_REQUEST = 10;
    public final static int CALL_PHONE_PERMISSION_REQUEST = 15;
    /**
     * Passed unchanged as the second argument of PermissionDialogs.showPermissionDialog.
     */
    private final static int PERMISSION_DIALOG_MESSAGE = 1000;

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Returns true only when read and write storage access are both already held; false means the
     * user is being asked and the answer arrives through the callback.
     */
    public static boolean requestStoragePermissions(Activity activity, PermissionCallback callback) {
        return requestPermissions(STORAGE_PERMISSION_REQUEST, activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean requestCallPhonePermission(Activity activity, PermissionCallback callback) {
        return requestPermissions(CALL_PHONE_PERMISSION_REQUEST, activity, callback, Manifest.permission.CALL_PHONE);
    }

    /**
     * Stops at the first permission not granted; an empty list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean requestPermissions(int requestCode, Activity activity, PermissionCallback callback, String... permissions) {
        // Checked against the application context, which holds the same package permissions as the
        // activity.
        if (!hasPermissions(activity.getApplicationContext(), permissions)) { // need to requestPermission.
            Dexter.withActivity(activity).withPermissions(permissions)
                    .withListener(new MultiplePermissionsListener() {
                        // Fixed at false, so closing the dialog leaves the activity running.
                        private final boolean finishOnDismiss = false;

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            // The callback needs every requested permission; if any one is
                            // refused, the dialog is shown and the callback is not called.
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                if (callback != null) {
                                    callback.onPermissionGranted(requestCode);
                                }
                            } else {
                                PermissionDialogs.showPermissionDialog(activity, PERMISSION_DIALOG_MESSAGE, (dialog, which) -> {
                                    if (finishOnDismiss) {
                                        activity.finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continues straight to the system prompt without showing any
                            // rationale.
                            permissionToken.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(dexterError -> showPermissionError(activity, dexterError))
                    .onSameThread()
                    .check();
            // False means the result is still pending, not that the request was refused.
            return false;
        }
        return true;
    }

    private static void showPermissionError(Activity activity, DexterError dexterError) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

}
