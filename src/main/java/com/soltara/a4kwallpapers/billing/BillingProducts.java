package com.soltara.a4kwallpapers.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-app products; each call returns a new list the caller may change.
 */
public final class BillingProducts {
    private static final String PREMIUM_SKU = "com.soltara.uhd.wallpapers.iap.premium";

    private BillingProducts() {
    }

    /**
     * Only the premium SKU is listed; further product ids would be added here.
     */
    public static List<String> getSkuList() {
        List<String> skus = new ArrayList<>();
        skus.add(PREMIUM_SKU);
        return skus;
    }
}
