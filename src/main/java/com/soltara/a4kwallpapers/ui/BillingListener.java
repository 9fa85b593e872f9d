/*
 * Relays billing events back to the VipFragment that owns it. Once the billing connection is up,
 * it asks the fragment's BillingManager for in-app product details and routes the reply to the
 * fragment's onPurchasesUpdated, which shows the price. When a purchase list arrives, it marks the
 * premium product as owned and switches the action text to the premium label. If the fragment came
 * from newInstance, it also notifies the listener it was given.
 */
package com.soltara.a4kwallpapers.ui;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.billing.BillingProducts;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.util.List;

final class BillingListener implements BillingManager.Listener {
    final VipFragment fragment;

    BillingListener(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBillingConnected() {
        SkuDetailsResponseListener purchaseListener = fragment::onPurchasesUpdated;
        List<String> inAppProducts = BillingProducts.getSkuList();
        fragment.billingManager.querySkuDetails("inapp", inAppProducts, purchaseListener);
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> inAppSkuDetailses) {
        // Only the first product id of each purchase is compared with the premium id.
        for (Purchase details : inAppSkuDetailses) {
            new StringBuilder().append("sku ").append(details.getSkus().get(0));

            if (details.getSkus().get(0).equals("com.soltara.uhd.wallpapers.iap.premium")) {
                PreferenceUtils.setPremium(fragment.mContext, true);
                fragment.binding.actionText.setText(R.string.is_premium);
                // fromPurchaseFlow is set only by VipFragment.newInstance, so other instances
                // update the preference and text without calling onEmpty.
                if (fragment.fromPurchaseFlow) {
                    fragment.listener.onEmpty();
                }
            }
        }
    }

    @Override
    public final void onBillingDisconnected() {

    }
}
