/*
 * Stand-in for bsoft core's BannerAdLoader: loads no real banner; loadAd() adds one plain
 * placeholder view to the container, as a loaded banner would appear there.
 */
package com.bsoft.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class BannerAdLoader {
    private final Context context;
    private final ViewGroup container;

    public BannerAdLoader(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public BannerAdLoader setAdSize(AdSize adSize) {
        return this;
    }

    public BannerAdLoader setAdUnitId(String adUnitId) {
        return this;
    }

    public void loadAd() {
        // A phone's smart banner is 50dp high; a placeholder without a height would fill the container.
        container.addView(new View(context), ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(50 * context.getResources().getDisplayMetrics().density));
    }
}
