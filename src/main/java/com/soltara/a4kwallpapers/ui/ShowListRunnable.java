/*
 * Delayed step posted by ConnectivityCheckTask when no categories are loaded yet: it hides the
 * loading view, shows the grid and calls ThemeFragment.loadCategories to fetch them.
 */
package com.soltara.a4kwallpapers.ui;

import android.view.View;

final class ShowListRunnable implements Runnable {
    final ConnectivityCheckTask task;

    ShowListRunnable(ConnectivityCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.fragment.binding.loadInternet.setVisibility(View.GONE);
        task.fragment.binding.recycleTheme.setVisibility(View.VISIBLE);
        task.fragment.loadCategories();
    }
}
