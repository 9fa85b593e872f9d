/* Stand-in for bsoft core's PermissionDialogs: plain dialogs with the listener on the positive button. */
package com.bsoft.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class PermissionDialogs {

    private PermissionDialogs() {
    }

    public static void showPermissionDialog(Activity activity, String message,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /** The request code (PermissionUtils passes 1000) is not used: the dialog asks for the permission. */
    public static void showPermissionDialog(Activity activity, int requestCode,
            DialogInterface.OnClickListener listener) {
        showPermissionDialog(activity, "This permission is needed. Grant it in the app's settings.", listener);
    }

    /** The request code is not used: the dialog only says the permission was denied. */
    public static void showPermissionDeniedDialog(Activity activity, int requestCode,
            DialogInterface.OnClickListener listener) {
        showPermissionDialog(activity, "Permission denied. Grant it in the app's settings.", listener);
    }
}
