package com.soltara.a4kwallpapers.events;

/**
 * Receives a wallpaper's download URL together with the name to save it under.
 */
public interface PairListener {

    void onPairSelected(String url, String title);
}
