/*
 * Checks how the premium flag kept by PreferenceUtils decides whether each screen's ad container
 * shows a banner, and what the VIP screen's price button shows. Each test calls StubHost.start()
 * first, then builds a real MainActivity or SplashActivity and drives it through the toolbar menu,
 * clicks and back presses, running the main looper after each step. Billing answers arrive later
 * than the clicks that ask for them, so assertions that depend on them are preceded by
 * StubHost.settleUntil. The restore tests record an owned purchase with recordPurchase before the
 * activity starts.
 */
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

import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.activity.SplashActivity;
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

import java.util.ArrayList;

/**
 * Premium: banners for users who are not premium, the VIP screen and the purchases billing
 * reports, through the store's billing service stand-in that the host registers (StubHost).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Product id recorded as owned, before any activity is built, in the two restore tests.
     */
    private static final String PREMIUM = "com.soltara.uhd.wallpapers.iap.premium";

    private Application app;

    @Before
    public void setUp() {
        // Runs before any activity is built, so the billing bind and API calls made at startup
        // reach what it registers.
        StubHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nonPremiumUserGetsBannersInTabsCategoryListFavouritesAndDownloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) top(main);
        // Home holds three child pages, and each must carry a banner for a user who is not
        // premium.
        assertEquals(3, home.getChildFragmentManager().getFragments().size());
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertTrue(page + " banner", banner(page));
        }

        // A category's list, as ThemeFragment opens it for a tapped category.
        home.replaceFragment(ThemeListFragment.newInstance(new PagedImages("Nature", 1, new ArrayList<>(), 0)));
        // replaceFragment commits a transaction; idling the main looper runs it so top() sees the
        // list.
        idle();
        assertTrue(top(main) instanceof ThemeListFragment && banner(top(main)));
        // Popping the list puts home back on top, whose toolbar menu() then uses.
        main.onBackPressed();
        idle();

        // With storage granted beforehand, the downloads item opens DownloadFragment at once
        // instead of starting a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(main, R.id.action_download);
        assertTrue(top(main) instanceof DownloadFragment && banner(top(main)));
    }

    @Test
    public void vipScreenShowsTheStorePriceAndBuyLeavesTheUserUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_vip);
        VipFragment vip = (VipFragment) top(main);
        TextView button = vip.requireView().findViewById(R.id.value_price);
        // The price reaches the button only after billing answers; settleUntil stops after about a
        // hundred rounds, and the assert then reports whatever text was there.
        StubHost.settleUntil(() -> "$2.99".contentEquals(button.getText()));
        assertEquals("$2.99", button.getText().toString());

        // The store answers the purchase with "user cancelled": no purchase, the user stays unpaid.
        assertTrue(button.isClickable() && button.performClick());
        idle();
        assertTrue(top(main) instanceof VipFragment);
        assertFalse(PreferenceUtils.isPremium(app));

        // A click on the VIP toolbar leads back, so home is on top afterwards.
        vip.requireView().findViewById(R.id.tool_bar).performClick();
        idle();
        assertTrue(top(main) instanceof HomeFragment);
    }

    @Test
    public void premiumUserGetsNoBannersAndIsPremiumOnTheVipScreen() {
        // Set before launch so every screen is built for a premium user.
        PreferenceUtils.setPremium(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment page : ((HomeFragment) top(main)).getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }

        menu(main, R.id.action_vip);
        TextView button = top(main).requireView().findViewById(R.id.value_price);
        // Premium users see this resource text on the button instead of a price.
        String isPremium = app.getString(R.string.is_premium);
        StubHost.settleUntil(() -> isPremium.contentEquals(button.getText()));
        assertEquals(isPremium, button.getText().toString());
    }

    @Test
    public void homeHidesBannersOnFailureOrEmptyOnlyOncePremium() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) top(main);

        // A failure alone leaves the banners of a user who is not premium in place.
        FailureHolder.getInstance().listener.onFailure();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertTrue(page + " banner", banner(page));
        }

        // Only with the flag set does onEmpty remove the banners from all three pages.
        PreferenceUtils.setPremium(app, true);
        home.onEmpty();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }
    }

    @Test
    public void splashRestoresAnOwnedPremiumPurchase() {
        StubHost.billing().recordPurchase(PREMIUM);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The flag is set only after the splash has asked billing for owned purchases, so it is
        // awaited.
        StubHost.settleUntil(() -> PreferenceUtils.isPremium(app));
        assertTrue(PreferenceUtils.isPremium(app));
    }

    @Test
    public void vipScreenRestoresAnOwnedPremiumPurchaseAndRemovesBanners() {
        StubHost.billing().recordPurchase(PREMIUM);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.action_vip);
        TextView button = top(main).requireView().findViewById(R.id.value_price);
        String isPremium = app.getString(R.string.is_premium);
        // The flag and the button text may change in separate steps, so both are awaited together.
        StubHost.settleUntil(() -> PreferenceUtils.isPremium(app) && isPremium.contentEquals(button.getText()));
        assertTrue(PreferenceUtils.isPremium(app));
        assertEquals(isPremium, button.getText().toString());

        top(main).requireView().findViewById(R.id.tool_bar).performClick();
        idle();
        for (Fragment page : ((HomeFragment) top(main)).getChildFragmentManager().getFragments()) {
            assertFalse(page + " banner", banner(page));
        }
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment top(MainActivity main) {
        // The screen shown in the activity's main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    /**
     * Fires a menu item of the toolbar on the screen on top, as a tap would, then runs the
     * transaction it queues.
     */
    private static void menu(MainActivity main, int item) {
        Toolbar bar = top(main).requireView().findViewById(R.id.tool_bar);
        bar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Whether a banner shows in the screen's ad container. */
    private static boolean banner(Fragment screen) {
        // A visible but empty container, or one holding a view but hidden, both count as no
        // banner.
        ViewGroup ad = screen.requireView().findViewById(R.id.ad_view);
        return ad.getChildCount() > 0 && ad.getVisibility() == ViewGroup.VISIBLE;
    }
}
