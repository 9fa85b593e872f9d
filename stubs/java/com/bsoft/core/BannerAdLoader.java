/* Stand-in for bsoft core's BannerAdLoader: loads no banner and adds nothing to the container. */
package com.bsoft.core;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class BannerAdLoader {

    public BannerAdLoader(Context context, ViewGroup container) {
    }

    public BannerAdLoader setAdSize(AdSize adSize) {
        return this;
    }

    public BannerAdLoader setAdUnitId(String adUnitId) {
        return this;
    }

    public void loadAd() {
    }
}
