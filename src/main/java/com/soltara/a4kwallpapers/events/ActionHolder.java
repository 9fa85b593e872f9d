/*
 * Keeps one lazily created ActionHolder holding a single ActionListener; every getInstance call
 * after the first returns that same object, and setting a listener replaces the previous one.
 */
package com.soltara.a4kwallpapers.events;

public final class ActionHolder {
    private static ActionHolder instance;
    private ActionListener listener;

    private static ActionHolder getInstance() {
        if (instance == null)
            instance = new ActionHolder();
        return instance;
    }

    private void setListener(ActionListener listener) {
        this.listener = listener;
    }

    private ActionListener getListener() {
        return listener;
    }
}
