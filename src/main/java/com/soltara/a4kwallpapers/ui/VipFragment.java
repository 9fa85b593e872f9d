/*
 * Premium purchase screen. setupViews creates a BillingManager with a BillingListener; once
 * billing connects, that listener requests product details. onPurchasesUpdated here stores the
 * premium product and shows its price, or the premium label for owners. Tapping the action text
 * launches the purchase of the stored product, and BillingListener marks the user premium when the
 * purchase arrives.
 */
package com.soltara.a4kwallpapers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.billing.BillingProducts;
import com.soltara.a4kwallpapers.binding.VipLayoutBinding;
import com.soltara.a4kwallpapers.events.EmptyListener;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.util.List;

public class VipFragment extends BaseFragment {
    static final String TAG = "k";
    /**
     * Set only by newInstance; BillingListener calls onEmpty on it after a premium purchase when
     * fromPurchaseFlow is true.
     */
    EmptyListener listener;
    BillingManager billingManager;
    /**
     * True only for instances created by newInstance.
     */
    boolean fromPurchaseFlow;
    VipLayoutBinding binding;
    /**
     * Stays null until a product details reply includes the premium product; onPurchaseClick
     * passes it to launchPurchase as it is.
     */
    private SkuDetails premiumPurchase;

    public static VipFragment newInstance(EmptyListener listener) {
        VipFragment instance = new VipFragment();
        instance.listener = listener;
        instance.fromPurchaseFlow = true;
        return instance;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_layout, container, false);
        return binding.getRoot();
    }

    @Override
    protected final void setupViews() {
        billingManager = new BillingManager(getActivity(), new BillingListener(this));
        binding.toolbar.setOnClickListener(this::onCloseClick);
        if (!PreferenceUtils.isPremium(mContext)) {
            binding.actionText.setClickable(true);
        } else {
            binding.actionText.setClickable(false);
        }
        binding.actionText.setOnClickListener(this::onPurchaseClick);
    }

    private void onCloseClick(View view) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    private void onPurchaseClick(View view) {
        billingManager.launchPurchase(premiumPurchase);
    }

    private void reinitBilling() {
        billingManager = new BillingManager(getActivity(), new BillingListener(this));
    }

    @Override
    protected final void loadBannerAd() {
    }

    private void queryPurchases() {
        SkuDetailsResponseListener purchaseListener = this::onPurchasesUpdated;
        List<String> inAppProducts = BillingProducts.getSkuList();
        billingManager.querySkuDetails("inapp", inAppProducts, purchaseListener);
    }

    /**
     * Receives product details (SkuDetails), not purchases, as the SkuDetailsResponseListener
     * given to querySkuDetails. Response code 0 is the billing library's OK; any other code or a
     * null list leaves the screen unchanged.
     */
    void onPurchasesUpdated(BillingResult responseCode, List purchases) {
        if (responseCode.getResponseCode() == 0 && purchases != null) {
            new StringBuilder().append("responseCode").append(purchases.size());
            SkuDetails purchase;
            for (Object o : purchases) {
                // The raw list is cast item by item, so every element must be a SkuDetails.
                purchase = (SkuDetails) o;
                new StringBuilder().append("Got a SKU: ").append(purchase.getSku()).append(" - ").append(purchase.getPrice());

                // Only the premium product is kept; other products in the reply are ignored.
                if (purchase.getSku().equals("com.soltara.uhd.wallpapers.iap.premium")) {
                    this.premiumPurchase = purchase;
                    // Only non-premium users see the price; owners see the is_premium text, the
                    // same text BillingListener sets after a purchase.
                    if (!PreferenceUtils.isPremium(mContext)) {
                        binding.actionText.setText(this.premiumPurchase.getPrice());
                    } else {
                        binding.actionText.setText(R.string.is_premium);
                    }
                }
            }
        }
    }
}
