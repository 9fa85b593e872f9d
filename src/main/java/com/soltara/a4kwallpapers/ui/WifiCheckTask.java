/*
 * Starts the original-size download after a reachability probe. doInBackground runs
 * isNetworkAvailable, and onPostExecute then does one of three things. It shows the need_wifi
 * toast, downloads directly for premium users, or opens a confirm dialog whose yes shows the ad
 * sheet with pendingAction set to ORIGIN_INDEX. It works through the fragment's package-visible
 * fields and shares dialogBuilder and bottomSheet with the fragment's own dialogs.
 */
package com.soltara.a4kwallpapers.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.a4kwallpapers.util.ToastUtils;
import com.soltara.uhd.wallpapers.R;

final class WifiCheckTask extends AsyncTask<Void, Void, Void> {
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes the write happen
     * before the read.
     */
    boolean wifiAvailable;
    final ImageViewerFragment fragment;

    WifiCheckTask(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        wifiAvailable = ImageViewerFragment.isNetworkAvailable();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        DialogInterface.OnClickListener listener;
        AlertDialog dialog = null;
        if (!wifiAvailable) {

            ToastUtils.showToastRes(fragment.mContext, R.string.need_wifi, R.drawable.bg_toast_warning);
            return;
        } else {
            if (!PreferenceUtils.isPremium(fragment.mContext)) {
                @SuppressLint("InflateParams") View adsSheet = fragment.getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ad, null);
                listener = null;

                // No dialog is built while another is pending with dialogBuilder set; both
                // handlers below clear it.
                if (fragment.dialogBuilder == null) {
                    fragment.dialogBuilder = new AlertDialog.Builder(fragment.mContext);
                    listener = (dialogInterface, which) -> onDownloadConfirmed(adsSheet, dialogInterface, which);
                    fragment.dialogBuilder.setTitle(fragment.mContext.getResources().getString(R.string.download_tittle))
                            .setMessage(fragment.mContext.getResources().getString(R.string.download_image_message))
                            .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                            .setNegativeButton(android.R.string.no, (dialogInterface, which) -> onDownloadCancelled(dialogInterface, which));
                    dialog = fragment.dialogBuilder.create();
                    if (dialog.getWindow() != null)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                }
                if (dialog != null && !dialog.isShowing())
                    dialog.show();
            } else {
                // Premium users skip both the dialog and the ad and get the current page's
                // original variant.
                fragment.downloadCurrent();
            }
        }
        super.onPostExecute(result);
    }

    private void onDownloadConfirmed(@SuppressLint("InflateParams") View adsSheet, DialogInterface dialog, int which) {
        // original-size download waits for the reward
        fragment.pendingAction = ImageViewerFragment.ORIGIN_INDEX;
        fragment.dialogBuilder = null;
        // bottomSheet was created by the origin button tap in onClick before this task started.
        fragment.bottomSheet.setContentView(adsSheet);
        fragment.bottomSheet.show();
        adsSheet.findViewById(R.id.watch_video_Btn).setOnClickListener(fragment);
        adsSheet.findViewById(R.id.unlock_all_image_btn).setOnClickListener(fragment);
    }

    /**
     * The no handler only frees dialogBuilder, so the next tap can build a new dialog.
     */
    private void onDownloadCancelled(DialogInterface dialog, int which) {
        fragment.dialogBuilder = null;
    }
}
