/*
 * Keeps one lazily created ResultHolder whose public listener field holds a single ItemsListener,
 * read or assigned directly; assigning replaces the previous one.
 */
package com.soltara.a4kwallpapers.events;

public final class ResultHolder {
    private static ResultHolder instance;
    public ItemsListener listener;

    public static ResultHolder getInstance() {
        if (instance == null)
            instance = new ResultHolder();
        return instance;
    }

    private void setListener(ItemsListener listener) {
        this.listener = listener;
    }
    private ItemsListener getListener() {
        return listener;
    }
}
