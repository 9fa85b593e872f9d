package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.activity.SplashActivity;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.events.FailureHolder;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.soltara.a4kwallpapers.ui.DownloadFragment;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ThemeListFragment;
import com.soltara.a4kwallpapers.ui.VipFragment;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Premium: banners for users who are not premium, the VIP screen and the purchases billing
 * reports. No store answers here, so the tests hand SKU details and purchases to the app's own
 * billing listeners, as a store would; only PreferenceUtils.setPremium makes a test user premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private static final String PREMIUM = "com.soltara.uhd.wallpapers.iap.premium";

    private Application app;

    @Before
    public void setUp() {
        StubHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nonPremiumUserGetsBannersInTabsCategoryListFavouritesAndDownloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) top(main);
        assertEquals(3, home.getChildFragmentManager().getFragments().size());
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertTrue(page + " banner", banner(page));
        }

        // A category's list, as ThemeFragment opens it for a tapped category.
        home.replaceFragment(ThemeListFragment.newInstance(new PagedImages("Nature", 1, new ArrayList<>(), 0)));
        idle();
        assertTrue(top(main) instanceof ThemeListFragment && banner(top(main)));
        main.onBackPressed();
        idle();

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(main, R.id.action_download);
        assertTrue(top(main) instanceof DownloadFragment && banner(top(main)));
    }

    @Test
    public void vipScreenShowsThePriceAndItsButtonStartsThePurchase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_vip);
        VipFragment vip = (VipFragment) top(main);
        TextView button = vip.requireView().findViewById(R.id.value_price);

        skuDetails(vip);
        assertEquals("$2.99", button.getText().toString());
        // The purchase flow starts; with no store it reports no purchase, so the user stays unpaid.
        assertTrue(button.isClickable() && button.performClick());
        idle();
        assertTrue(top(main) instanceof VipFragment);
        assertFalse(PreferenceUtils.isPremium(app));

        vip.requireView().findViewById(R.id.tool_bar).performClick();
        idle();
        assertTrue(top(main) instanceof HomeFragment);
    }

    @Test
    public void premiumUserGetsNoBannersAndIsPremiumOnTheVipScreen() throws Exception {
        PreferenceUtils.setPremium(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment page : ((HomeFragment) top(main)).getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }

        menu(main, R.id.action_vip);
        VipFragment vip = (VipFragment) top(main);
        skuDetails(vip);
        assertEquals(app.getString(R.string.is_premium),
                ((TextView) vip.requireView().findViewById(R.id.value_price)).getText().toString());
    }

    @Test
    public void homeHidesBannersOnFailureOrEmptyOnlyOncePremium() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) top(main);

        FailureHolder.getInstance().listener.onFailure();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertTrue(page + " banner", banner(page));
        }

        PreferenceUtils.setPremium(app, true);
        home.onEmpty();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }
    }

    @Test
    public void splashPurchasesSetPremiumOnlyForAPremiumPurchaseThatSucceeded() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Object manager = field(splash, "billingManager");

        purchase(manager, BillingResponseCode.OK, "com.soltara.uhd.wallpapers.iap.other");
        assertFalse(PreferenceUtils.isPremium(app));
        purchase(manager, BillingResponseCode.USER_CANCELED, PREMIUM);
        assertFalse(PreferenceUtils.isPremium(app));
        purchase(manager, BillingResponseCode.OK, PREMIUM);
        assertTrue(PreferenceUtils.isPremium(app));
    }

    @Test
    public void premiumPurchaseOnTheVipScreenShowsIsPremiumAndRemovesBanners() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_vip);
        VipFragment vip = (VipFragment) top(main);
        TextView button = vip.requireView().findViewById(R.id.value_price);
        skuDetails(vip);

        purchase(field(vip, "billingManager"), BillingResponseCode.OK, "com.soltara.uhd.wallpapers.iap.other");
        assertFalse(PreferenceUtils.isPremium(app));
        assertEquals("$2.99", button.getText().toString());

        purchase(field(vip, "billingManager"), BillingResponseCode.OK, PREMIUM);
        assertTrue(PreferenceUtils.isPremium(app));
        assertEquals(app.getString(R.string.is_premium), button.getText().toString());

        vip.requireView().findViewById(R.id.tool_bar).performClick();
        idle();
        for (Fragment page : ((HomeFragment) top(main)).getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    private static void menu(MainActivity main, int item) {
        Toolbar bar = top(main).requireView().findViewById(R.id.tool_bar);
        bar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Whether a banner shows in the screen's ad container. */
    private static boolean banner(Fragment screen) {
        ViewGroup ad = screen.requireView().findViewById(R.id.ad_view);
        return ad.getChildCount() > 0 && ad.getVisibility() == ViewGroup.VISIBLE;
    }

    /** The store's answer to the VIP screen's SKU query, given to its response listener. */
    private static void skuDetails(VipFragment vip) throws Exception {
        Method listener = VipFragment.class.getDeclaredMethod("onPurchasesUpdated", BillingResult.class, List.class);
        listener.setAccessible(true);
        SkuDetails premium = new SkuDetails("{\"productId\":\"" + PREMIUM + "\",\"type\":\"inapp\",\"price\":\"$2.99\"}");
        listener.invoke(vip, result(BillingResponseCode.OK), Collections.singletonList(premium));
    }

    /** The store reports a purchase to the purchases listener the manager gave its BillingClient. */
    private static void purchase(Object manager, int responseCode, String sku) throws Exception {
        Method listener = BillingManager.class.getDeclaredMethod("onPurchasesUpdated", BillingResult.class, List.class);
        listener.setAccessible(true);
        Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "sig");
        listener.invoke(manager, result(responseCode), Collections.singletonList(purchase));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
