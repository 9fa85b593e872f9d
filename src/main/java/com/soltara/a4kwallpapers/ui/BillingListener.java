package com.soltara.a4kwallpapers.ui;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.billing.BillingProducts;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.util.List;

final class BillingListener implements BillingManager.Callback {
    final VipFragment fragment;

    BillingListener(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected() {
        SkuDetailsResponseListener purchaseListener = fragment::onPurchasesUpdated;
        List<String> inAppProducts = BillingProducts.getInAppProducts();
        fragment.billingManager.queryProducts("inapp", inAppProducts, purchaseListener);
    }

    @Override
    public final void onSkuDetails(List<Purchase> inAppSkuDetailses) {
        for (Purchase details : inAppSkuDetailses) {
            new StringBuilder().append("sku ").append(details.a());

            if (details.a().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                PreferenceUtils.setPremium(fragment.mContext, true);
                fragment.binding.actionText.setText(R.string.is_premium);
                if (fragment.fromPurchaseFlow) {
                    fragment.listener.onEmpty();
                }
            }
        }
    }

    @Override
    public final void onDisconnected() {

    }
}
