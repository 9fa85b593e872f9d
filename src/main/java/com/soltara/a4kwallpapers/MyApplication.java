/*
 * Application entry point based on MultiDexApplication, whose onCreate does nothing beyond the
 * superclass setup.
 */
package com.soltara.a4kwallpapers;

import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.SkuDetails;
import com.soltara.a4kwallpapers.billing.BillingManager;

public class MyApplication extends MultiDexApplication{
    private BillingManager billingManager;

    private SkuDetails skuDetails;

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
