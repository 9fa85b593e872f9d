/* Stand-in for play-services-ads' AdRequest: carries nothing, as no ad is fetched. */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
