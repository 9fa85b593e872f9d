package com.soltara.a4kwallpapers.events;

/**
 * Receives an action name together with a category id, both passed as strings.
 */
public interface PairListener {

    void onPairSelected(String actionName, String categoryId);
}
