/*
 * Refills the fragment's localImages from the media store on the AsyncTask worker thread, so
 * isDownloaded can see files already saved.
 */
package com.soltara.a4kwallpapers.ui;

import android.os.AsyncTask;

final class LoadLocalTask extends AsyncTask<Void, Void, Void> {
    final ImageViewerFragment fragment;

    LoadLocalTask(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected final Void doInBackground(Void... nothing) {
        // Clearing before adding keeps repeated runs from duplicating entries.
        fragment.localImages.clear();
        fragment.localImages.addAll(ImageViewerFragment.queryLocalImages(fragment.mContext));
        return null;
    }
}
