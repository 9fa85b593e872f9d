package com.soltara.a4kwallpapers.dialog.avloading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the "please wait" dialog shown while a wallpaper is being set. The dialog is returned
 * unshown and cannot be cancelled by the user; the caller shows and dismisses it.
 */
public final class LoadingDialogFactory {

    private LoadingDialogFactory() {
    }

    public static ProgressDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The spinner shows no progress numbers.
        dialog.setIndeterminate(true);
        // Back presses and taps outside are ignored, so only the caller's dismiss() closes it.
        dialog.setCancelable(false);
        return dialog;
    }
}
