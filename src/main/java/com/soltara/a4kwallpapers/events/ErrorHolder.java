/*
 * Keeps one lazily created ErrorHolder whose public listener field holds a single ErrorListener,
 * read or assigned directly; assigning replaces the previous one.
 */
package com.soltara.a4kwallpapers.events;

public final class ErrorHolder {
    private static ErrorHolder instance;
    public ErrorListener listener;

    public static ErrorHolder getInstance() {
        if (instance == null)
            instance = new ErrorHolder();
        return instance;
    }

    private void setListener(ErrorListener listener) {
        this.listener = listener;
    }
    private ErrorListener getListener() {
        return listener;
    }
}
