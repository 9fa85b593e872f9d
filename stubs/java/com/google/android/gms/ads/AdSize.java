/* Stand-in for play-services-ads' AdSize: the banner size constant the app names; no ad is sized. */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
