/*
 * Stand-in for play-services-ads' InterstitialAd: fetches and shows no ad; reports to the listener
 * what a test ad reports, on the main thread: a load -> onAdLoaded, or with no active network
 * onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR); show() -> onAdOpened, onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** No ad is fetched, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without an ad unit id here, unlike the SDK, whose InterstitialAd throws
     * IllegalStateException when none was set.
     */
    public void loadAd(AdRequest request) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getActiveNetworkInfo() != null;
        handler.post(() -> {
            loaded = online;
            if (listener != null && online) {
                listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless loaded; a shown ad is used up. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
