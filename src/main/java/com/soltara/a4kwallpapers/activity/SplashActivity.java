/*
 * Splash screen that counts launches, decides whether to show a full-screen ad, then hands off to
 * MainActivity. The launch counter lives in the wallpaper_preferences file. Fewer than five
 * earlier launches, or a stored premium flag, open MainActivity after one second; otherwise an
 * interstitial is loaded, and MainActivity follows its close or its load failure. Meanwhile a
 * BillingManager is created: its connect callback queries in-app product details, and its purchase
 * callback updates the premium flag through PreferenceUtils.
 */
package com.soltara.a4kwallpapers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.billing.BillingProducts;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    BillingManager billingManager;
    InterstitialAd interstitialAd;
    private SkuDetails premiumPurchase;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splassh_activity_layout);

        // count_show_ad holds the number of earlier launches, 0 on the first launch.
        int value = getSharedPreferences("wallpaper_preferences", MODE_PRIVATE).getInt("count_show_ad", 0);
        Context context = getApplicationContext();
        // Purchases update only the premium flag; the product details requested on connect go to
        // handlePurchases.
        billingManager = new BillingManager(this, new BillingManager.Listener() {
            @Override
            public void onBillingConnected() {
                queryInAppPurchases();
            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // Each purchase overwrites the flag, so the last one in the list decides, and only
                // its first SKU is compared. Example: [premium, other] ends with false. An empty
                // list leaves the flag as it was.
                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().get(0).equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });

        // The interstitial is shown from the fifth launch on, and never to premium users
        if (value < 5 || PreferenceUtils.isPremium(this)) {
            // Example: stored counts 0 through 4 take this path; once 5 has been stored, a
            // non-premium user gets the ad.
            new Handler().postDelayed(this::openMainActivity, 1000);
        } else {
            loadInterstitial();
        }

        // The count goes up on every launch, whichever path was taken, so each later non-premium
        // launch also loads the ad.
        value++;

        getSharedPreferences("wallpaper_preferences", MODE_PRIVATE)
                .edit()
                .putInt("count_show_ad", value)
                .apply();

    }

    /**
     * Uses the same ad unit id as MainActivity's interstitials; the ad is shown as soon as it
     * loads, so the splash stays up while it loads.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // MainActivity is started on either path: onAdFailedToLoad(int) goes through
        // openMainActivity, and onAdClosed() starts it after finishing the splash.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                openMainActivity();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Here the splash finishes before MainActivity starts, the reverse of
                // openMainActivity; either way the splash leaves the back stack.
                SplashActivity.this.finish();
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainActivity);
            }
        });
    }

    private void initBilling() {
        Context context = getApplicationContext();
        billingManager = new BillingManager(this, new BillingManager.Listener() {
            @Override
            public void onBillingConnected() {
                queryInAppPurchases();
            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().get(0).equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });
    }

    private void initBilling(Context context) {
        billingManager = new BillingManager(this, new BillingManager.Listener() {
            @Override
            public void onBillingConnected() {
                queryInAppPurchases();
            }

            @Override
            public void onBillingDisconnected() {

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().get(0).equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });
    }

    /**
     * Requests details of the products listed by BillingProducts as the in-app type; the result
     * arrives in handlePurchases.
     */
    private void queryInAppPurchases() {
        SkuDetailsResponseListener listener = (billingResult, list) -> handlePurchases(billingResult, list);
        List<String> inAppSkus = BillingProducts.getSkuList();
        billingManager.querySkuDetails("inapp", inAppSkus, listener);
    }

    private void handlePurchases(BillingResult billingResult, List list) {
        // The list is used only when the result code is 0 and a list came back; if several entries
        // match, the last one is kept.
        if (billingResult.getResponseCode() == 0 && list != null) {
            // The raw List is cast to SkuDetails, the element type that SkuDetailsResponseListener
            // delivers.
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                if (skuDetails.getSku().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                    premiumPurchase = skuDetails;
                }
            }

        }
    }


    /**
     * Finishing after startActivity keeps the splash off the back stack, so Back from MainActivity
     * does not return here. Called after the one-second delay and when the ad fails to load.
     */
    final void openMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        SplashActivity.this.finish();
    }
}
