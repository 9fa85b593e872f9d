/*
 * Probes the network off the main thread with ThemeFragment.isNetworkAvailable. Back on the main
 * thread, it shows the loading view, hides the no-internet view and, after a short delay, reveals
 * the grid. If no categories were loaded yet, the delayed step also fetches them again; when the
 * probe fails, nothing changes.
 */
package com.soltara.a4kwallpapers.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

final class ConnectivityCheckTask extends AsyncTask<Void, Void, Void> {
    boolean connected;
    final ThemeFragment fragment;

    ConnectivityCheckTask(ThemeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    protected final Void doInBackground(Void[] params) {
        // Written on the background thread and read in onPostExecute, which AsyncTask runs on the
        // main thread after this returns.
        connected = ThemeFragment.isNetworkAvailable();
        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid) {
        if (connected) {
            if (fragment.categories.isEmpty()) {
                fragment.binding.loadInternet.setVisibility(View.VISIBLE);
                fragment.binding.contentNoInternet.setVisibility(View.GONE);
                Handler handler = new Handler();
                // 1200 ms later ShowListRunnable reveals the grid and calls loadCategories, since
                // there are no categories to show yet.
                handler.postDelayed(new ShowListRunnable(this), 1200);
            } else {
                fragment.binding.loadInternet.setVisibility(View.VISIBLE);
                fragment.binding.contentNoInternet.setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.postDelayed(new ShowGridRunnable(this), 1000);
            }
        }
        super.onPostExecute(aVoid);
    }
}
