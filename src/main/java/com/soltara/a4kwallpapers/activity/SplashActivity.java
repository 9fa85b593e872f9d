package com.soltara.a4kwallpapers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.ai;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.h;
import com.android.billingclient.api.o;
import com.android.billingclient.api.v;
import com.android.billingclient.api.x;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.billing.BillingProducts;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f;

import java.util.List;

/**
 * Launch screen: counts launches, shows an interstitial on later launches for non-premium users,
 * then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    BillingManager billingManager;
    f interstitialAd;
    private v premiumPurchase;

    @Override
    public void onCreate(@ai Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splassh_activity_layout);

        // Launch count, read before this launch adds to it, so the first launch reads 0.
        int value = getSharedPreferences("wallpaper_preferences", MODE_PRIVATE).getInt("count_show_ad", 0);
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
            public void onPurchasesUpdated(List<o> purchases) {
                // Each purchase overwrites the flag, so with several purchases the last one
                // decides; an empty list leaves it unchanged.
                for (o purchase : purchases) {
                    if (purchase.a().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });

        // The interstitial is shown from the fifth launch on, and never to premium users
        if (value < 5 || PreferenceUtils.isPremium(this)) {
            // Counts 0 to 4 take this path, so the first launch reads 0 and the ad path first runs
            // on the sixth launch.
            new Handler().postDelayed(this::openMainActivity, 1000);
        } else {
            loadInterstitial();
        }

        // The count increases on every launch, whether or not the ad path ran.
        value++;

        getSharedPreferences("wallpaper_preferences", MODE_PRIVATE)
                .edit()
                .putInt("count_show_ad", value)
                .apply();

    }

    private void loadInterstitial() {
        interstitialAd = new f(this);
        interstitialAd.a(getString(R.string.admob_full_id));
        interstitialAd.a(new c_2.a_2().a());
        // MainActivity is started on either path: a(int) goes through openMainActivity, and b()
        // starts it after finishing the splash.
        interstitialAd.a(new a_2() {
            @Override
            public void a() {
                super.a();
                interstitialAd.a.e();
            }

            @Override
            public void a(int i) {
                super.a(i);
                openMainActivity();
            }

            @Override
            public void b() {
                super.b();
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
            public void onPurchasesUpdated(List<o> purchases) {
                for (o purchase : purchases) {
                    if (purchase.a().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });
    }

    /**
     * Premium state is written through the context passed in; each call replaces billingManager.
     */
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
            public void onPurchasesUpdated(List<o> purchases) {
                for (o purchase : purchases) {
                    if (purchase.a().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                        PreferenceUtils.setPremium(context, true);
                    } else {
                        PreferenceUtils.setPremium(context, false);
                    }
                }
            }
        });
    }

    private void queryInAppPurchases() {
        // Details for the "inapp" SKUs from BillingProducts are passed to handlePurchases.
        x listener = (billingResult, list) -> handlePurchases(billingResult, list);
        List<String> inAppSkus = BillingProducts.getSkuList();
        billingManager.querySkuDetails("inapp", inAppSkus, listener);
    }

    private void handlePurchases(h billingResult, List list) {
        // The list is used only when billingResult.a is 0 and a list came back; if several entries
        // match, the last one is kept.
        if (billingResult.a == 0 && list != null) {
            for (v skuDetails : (List<v>) list) {
                if (skuDetails.a().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                    premiumPurchase = skuDetails;
                }
            }

        }
    }


    /**
     * The splash finishes after starting MainActivity, so Back from there does not return to it.
     */
    final void openMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        SplashActivity.this.finish();
    }
}
