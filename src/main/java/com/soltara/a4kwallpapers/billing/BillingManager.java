package com.soltara.a4kwallpapers.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Wraps one BillingClient for an activity: it connects on construction, reports the connection
 * and the user's purchases to the Listener, queries SKU details and launches the purchase flow.
 * The billing library answers on its own threads; every answer reaches the listeners on the main
 * thread, where they update views.
 */
public class BillingManager {

    /**
     * Told when the billing service connects or disconnects, and given the purchases found at
     * connection time and those made through the purchase flow.
     */
    public interface Listener {
        void onBillingConnected();

        void onBillingDisconnected();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final Listener listener;
    private final BillingClient billingClient;
    /**
     * Callbacks from the billing library are posted through this handler so that listeners, which
     * touch views, always run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingManager(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // Results of the purchase flow go to onPurchasesUpdated below, which filters them before
        // the listener sees anything.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this::onPurchasesUpdated)
                .build();
        // The connection starts inside the constructor, so callbacks can arrive soon after
        // construction. A setup that does not return OK tells the listener nothing.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only a successful setup counts as connected; the purchases already owned are
                // then read, so a restored premium purchase reaches the listener too.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // This post is queued before the owned-purchases query starts. The query's
                    // result is posted later to the same main-thread queue, so onBillingConnected
                    // runs before the restored purchases arrive.
                    main.post(BillingManager.this.listener::onBillingConnected);
                    queryPurchases(BillingClient.SkuType.INAPP);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The listener is only told of the disconnect; this class starts no new
                // connection.
                main.post(BillingManager.this.listener::onBillingDisconnected);
            }
        });
    }

    /**
     * Called by the billing library after a purchase flow; only a successful result with a list
     * is passed on.
     */
    private void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Any other response code, such as a cancelled flow, is dropped silently. So is a null
        // list.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            main.post(() -> listener.onPurchasesUpdated(purchases));
        }
    }

    /**
     * Purchases already owned reach the same listener method as new ones, so the listener cannot
     * tell a restored purchase from a fresh one.
     */
    private void queryPurchases(String skuType) {
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                main.post(() -> listener.onPurchasesUpdated(purchases));
            }
        });
    }

    /**
     * Asks for the details of the given SKUs of one type ("inapp" or "subs"); the result goes to
     * the given listener.
     */
    public void querySkuDetails(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(skuType)
                .build();
        // The result is posted whatever its response code, so the caller must check billingResult
        // itself.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetails) ->
                main.post(() -> listener.onSkuDetailsResponse(billingResult, skuDetails)));
    }

    /**
     * Opens the purchase screen for the SKU; the outcome arrives through onPurchasesUpdated.
     */
    public void launchPurchase(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // The activity given at construction hosts the flow. The BillingResult this call returns
        // is not read here.
        billingClient.launchBillingFlow(activity, params);
    }
}
