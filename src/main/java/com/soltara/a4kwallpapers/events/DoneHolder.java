/*
 * Keeps one lazily created DoneHolder whose public listener field holds a single FinishedListener,
 * read or assigned directly; assigning replaces the previous listener.
 */
package com.soltara.a4kwallpapers.events;

public final class DoneHolder {
    private static DoneHolder instance;
    public FinishedListener listener;

    public static DoneHolder getInstance() {
        if (instance == null)
            instance = new DoneHolder();
        return instance;
    }

    private void setListener(FinishedListener listener) {
        this.listener = listener;
    }
    private FinishedListener getListener() {
        return listener;
    }
}
