/*
 * Keeps one lazily created PairHolder holding a PairListener, assigned through the public
 * setListener or the public field; either way replaces the previous listener.
 */
package com.soltara.a4kwallpapers.events;

public final class PairHolder {
    private static PairHolder instance;
    public PairListener listener;

    public static PairHolder getInstance() {
        if (instance == null)
            instance = new PairHolder();
        return instance;
    }

    public void setListener(PairListener listener) {
        this.listener = listener;
    }

    private PairListener getListener() {
        return listener;
    }
}
