/*
 * Stand-in for bsoft core's InterstitialAds: loads no ad; showAd() shows nothing, as an ad that
 * closes at once (nothing listens for its close).
 */
package com.bsoft.core;

import android.app.Activity;

public final class InterstitialAds {

    private InterstitialAds() {
    }

    public static void init(Activity activity, String adUnitId) {
    }

    public static void showAd() {
    }
}
