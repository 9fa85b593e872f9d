/* Stand-in for play-services-ads' AdRequest: carries nothing, as no ad is fetched. */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code a load reports when the device has no network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
