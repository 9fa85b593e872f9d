/*
 * Stand-in for the store's in-app billing service, the bound service (action
 * com.android.vending.billing.InAppBillingService.BIND, package com.android.vending) that the billing
 * library connects to; this host has no store. The host registers it; the library then binds to it
 * as to the store, and its binder answers queryLocalInterface with this object, an implementation
 * of the library's service interface (play_billing.zzd). Only the members that the library calls
 * for the app's jobs do work: billing is supported at every API version; SKU details are given for
 * the SKUs asked that this store lists (the app's premium SKU, with a price); a buy request answers
 * "user cancelled", as nobody can pay here, so no purchase is made; owned purchases are those that
 * a test recorded with recordPurchase, none otherwise. The rest are never called and refuse.
 */
package androidhost;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BillingService extends Binder implements zzd {

    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final String INAPP = "inapp";
    /** The products this store lists, each an in-app product: SKU and price. */
    private static final Map<String, String> PRODUCTS = Map.of("com.soltara.uhd.wallpapers.iap.premium", "$2.99");

    private final List<String> owned = new ArrayList<>();

    public BillingService() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Records that the user owns the product, as a completed purchase on a phone would. */
    public synchronized void recordPurchase(String sku) {
        owned.add(sku);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** isBillingSupported: every API version and type is supported. */
    @Override
    public int zzb(int apiVersion, String packageName, String type) {
        return OK;
    }

    /** getSkuDetailsExtraParams: the details of the asked SKUs that this store lists. */
    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extraParams) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            if (INAPP.equals(type) && PRODUCTS.containsKey(sku)) {
                details.add(json("productId", sku, "type", type, "price", PRODUCTS.get(sku), "title", sku));
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** getBuyIntentExtraParams: nobody can pay here, so the user cancels. */
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extraParams) {
        return response(USER_CANCELED);
    }

    /** getPurchasesExtraParams: the recorded purchases of that type, in one page. */
    @Override
    public synchronized Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> purchases = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String sku : owned) {
            if (INAPP.equals(type)) {
                skus.add(sku);
                purchases.add(json("packageName", packageName, "productId", sku, "purchaseState", "0",
                        "purchaseToken", "token-" + purchases.size()));
                signatures.add("");
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    /** A JSON object of the given name and value pairs. */
    private static String json(String... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not called for the app's jobs");
    }

    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        throw unused();
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        throw unused();
    }

    @Override
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        throw unused();
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        throw unused();
    }

    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) {
        throw unused();
    }

    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        throw unused();
    }

    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        throw unused();
    }

    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        throw unused();
    }

    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extraParams) {
        throw unused();
    }
}
