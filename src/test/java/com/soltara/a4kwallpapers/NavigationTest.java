/*
 * Checks how the app starts and how its screens are reached and left. Covered are the splash
 * launch counter and interstitial, the bottom bar kept in step with the pager, and each toolbar
 * menu screen with Back returning home. Also checked are Back on the viewer and on home, list
 * reloads on return, and recreation. Each test starts StubHost first. Most build MainActivity
 * directly, then find screens through root_main and the pager pages in its child fragment manager.
 * Launch counts and favourites are read from SharedPreferences under the names the app writes.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.activity.SplashActivity;
import com.soltara.a4kwallpapers.ui.DownloadFragment;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ImageViewerFragment;
import com.soltara.a4kwallpapers.ui.SearchFragment;
import com.soltara.a4kwallpapers.ui.ThemeFragment;
import com.soltara.a4kwallpapers.ui.VipFragment;
import com.soltara.a4kwallpapers.ui.WallpaperGridFragment;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starting the app and moving around it: the splash's launch count and interstitial, the bottom bar
 * and pager, the toolbar menu, returning home, Back on each kind of screen (with the rating
 * prompt), and a recreated MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The application whose shared preferences and permissions the tests read and set.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubHost.start();
    }

    @Test
    public void splashCountsLaunchesAndShowsInterstitialFromSixthUnlessPremium() {
        // Launches one to five go straight to MainActivity after the splash delay. The counter in
        // wallpaper_preferences ends at 5.
        for (int launch = 1; launch <= 5; launch++) {
            assertDirectToMain();
        }
        assertEquals(5, app.getSharedPreferences("wallpaper_preferences", 0).getInt("count_show_ad", 0));

        // sixth launch: the interstitial loads, shows and closes, then MainActivity opens at once
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The sixth launch opens MainActivity immediately after setup, with no looper idle.
        assertOpensMain(splash);

        PreferenceUtils.setPremium(app, true);
        // A premium launch still raises count_show_ad, to 7, but opens MainActivity directly.
        assertDirectToMain();
        assertEquals(7, app.getSharedPreferences("wallpaper_preferences", 0).getInt("count_show_ad", 0));
    }

    @Test
    public void splashOpensMainActivityWhenInterstitialFailsToLoad() {
        // Presets the counter to 5 so the next launch is the sixth. No active network makes the
        // interstitial fail to load.
        app.getSharedPreferences("wallpaper_preferences", 0).edit().putInt("count_show_ad", 5).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpensMain(splash);
    }

    @Test
    public void bottomBarAndPagerStayInStep() {
        MainActivity main = launchMain().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager opens on page 1, home. Tabs map theme to 0, home to 1 and favorite to 2,
        // checked both from tab taps and from pager moves.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        main.findViewById(R.id.tab_theme).performClick();
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.tab_favorite).performClick();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertTrue(main.findViewById(R.id.tab_theme).isSelected());
        assertFalse(main.findViewById(R.id.tab_favorite).isSelected());
        pager.setCurrentItem(1);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void menuOpensEachScreenAndBackReturnsHome() {
        shadowOf(app).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchMain().get();

        assertMenuOpens(main, R.id.action_search, SearchFragment.class);
        assertMenuOpens(main, R.id.action_download, DownloadFragment.class);
        assertMenuOpens(main, R.id.action_vip, VipFragment.class);
        // Each Back leaves no entry on the back stack.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backFromViewerSavesFavourites() {
        MainActivity main = launchMain().get();
        // Waits until the first grid cell is bound, since its holder is null before then.
        StubHost.settleUntil(() -> homeGrid(main).findViewHolderForAdapterPosition(0) != null);
        homeGrid(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(current(main) instanceof ImageViewerFragment);
        main.findViewById(R.id.image_favorite).performClick();

        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof HomeFragment);
        // Favourites are written as JSON under "task list" in "shared preferences" and must match
        // Gson's encoding of the static list.
        String saved = app.getSharedPreferences("shared preferences", 0).getString("task list", null);
        assertEquals(1, HomeFragment.favorites.size());
        assertEquals(new Gson().toJson(HomeFragment.favorites), saved);
    }

    @Test
    public void backOnHomeShowsRatingPromptFirstThenExitDialogOrFinishesForPremium() {
        MainActivity main = launchMain().get();
        // The first Back on home shows the rating prompt. Its positive button opens the store page
        // and leaves the activity running.
        main.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(main.isFinishing());

        // the prompt is answered, so Back now shows the exit dialog
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog, not the prompt shown again.
        assertNotSame(prompt, exit);
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());

        // and premium users leave at once
        PreferenceUtils.setPremium(app, true);
        MainActivity premium = launchMain().get();
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
        // Counts the prompt and the exit dialog from before; the premium Back added none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void returningHomeKeepsOneCopyOfEachListAndPremiumUsersGetDownloads() {
        shadowOf(app).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceUtils.setPremium(app, true);
        MainActivity main = launchMain().get();
        // Six theme categories and fifteen grid items are expected once loaded.
        StubHost.settleUntil(() -> count(themes(main)) == 6 && count(homeGrid(main)) == 15);

        for (int i = 0; i < 2; i++) {
            assertMenuOpens(main, R.id.action_download, DownloadFragment.class);
            // Uses >= while waiting so a reload that briefly overshoots still ends the wait. The
            // exact counts below are what catch duplicated rows.
            StubHost.settleUntil(() -> count(themes(main)) >= 6 && count(homeGrid(main)) >= 15);
        }
        // a second more for any late answer
        int[] ticks = {0};
        // ticks is an array so the lambda can change it. The check turns true on its eleventh
        // call.
        StubHost.settleUntil(() -> ++ticks[0] > 10);
        assertEquals(6, count(themes(main)));
        assertEquals(15, count(homeGrid(main)));
    }

    @Test
    public void recreatedMainActivityRestartsFromSplash() {
        ActivityController<MainActivity> controller = launchMain();
        // After recreation the activity starts SplashActivity and finishes itself.
        controller.recreate();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    private void assertDirectToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started right after setup; the start comes only after the one second delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpensMain(splash);
    }

    private static void assertOpensMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void assertMenuOpens(MainActivity main, int itemId, Class<? extends Fragment> screen) {
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        // Fires the menu item as if it were selected, without opening the overflow menu.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
        assertEquals(screen, current(main).getClass());
        main.onBackPressed();
        idle();
        assertTrue(current(main) instanceof HomeFragment);
    }

    /** The grid on the home page (pager page 1). */
    private static RecyclerView homeGrid(MainActivity main) {
        return list(main, WallpaperGridFragment.class);
    }

    /** The categories on the themes page (pager page 0). */
    private static RecyclerView themes(MainActivity main) {
        return list(main, ThemeFragment.class);
    }

    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) {
        // Searches the pager pages held in the root fragment's child fragment manager. Null means
        // that page is not attached.
        for (Fragment fragment : current(main).getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return find(RecyclerView.class, fragment.getView());
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // Returns -1 when the list or its adapter is missing, so that case never matches a real
        // count such as 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static <T extends View> T find(Class<T> type, View view) {
        // Depth-first: the view itself is returned if it matches, then each child in order; the
        // first hit wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(type, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ActivityController<MainActivity> launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
