/*
 * Keeps one lazily created ListHolder whose public listener field holds a single
 * ListLoadedListener, read or assigned directly; assigning replaces the previous listener.
 */
package com.soltara.a4kwallpapers.events;

public final class ListHolder {
    private static ListHolder instance;
    public ListLoadedListener listener;

    public static ListHolder getInstance() {
        if (instance == null)
            instance = new ListHolder();
        return instance;
    }

    private void setListener(ListLoadedListener listener) {
        this.listener = listener;
    }

    private ListLoadedListener getListener() {
        return listener;
    }
}
