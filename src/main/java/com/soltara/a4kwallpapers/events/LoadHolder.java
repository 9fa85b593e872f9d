/*
 * Holds a LoadedListener in a public field, and getInstance lazily creates one shared instance.
 * The public constructor also allows separate instances, each with its own listener.
 */
package com.soltara.a4kwallpapers.events;

public final class LoadHolder {
    private static LoadHolder instance;
    public LoadedListener listener;
    public LoadHolder() { }

    public static LoadHolder getInstance() {
        if (instance == null)
            instance = new LoadHolder();
        return instance;
    }

    private void setListener(LoadedListener listener) {
        this.listener = listener;
    }

    private LoadedListener getListener() {
        return listener;
    }
}
