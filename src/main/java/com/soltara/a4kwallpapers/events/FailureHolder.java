package com.soltara.a4kwallpapers.events;

/**
 * Lazy singleton holding one shared failure listener. Not synchronized; the listener field is
 * public and may be null.
 */
public final class FailureHolder {
    private static FailureHolder instance;
    public FailureListener listener;

    public static FailureHolder getInstance() {
        if (instance == null)
            instance = new FailureHolder();
        return instance;
    }

    /**
     * This replaces any earlier listener, and null clears it. Readers of the public field must
     * check for null before use.
     */
    public void setListener(FailureListener listener) {
        this.listener = listener;
    }
    private FailureListener getListener() {
        return listener;
    }
}
