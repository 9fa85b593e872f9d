/*
 * Delayed step posted by ConnectivityCheckTask when categories are already loaded: it hides the
 * loading view and shows the category grid again without fetching anything.
 */
package com.soltara.a4kwallpapers.ui;

import android.view.View;

final class ShowGridRunnable implements Runnable {
    final ConnectivityCheckTask task;

    ShowGridRunnable(ConnectivityCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.fragment.binding.loadInternet.setVisibility(View.GONE);
        task.fragment.binding.recycleTheme.setVisibility(View.VISIBLE);
    }
}
