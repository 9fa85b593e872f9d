/*
 * Drives MainActivity through its fragments and checks counts, visibility and navigation. Each
 * test starts StubHost and builds a fresh MainActivity. It finds tab pages through HomeFragment's
 * child fragment manager, and it waits with StubHost.settleUntil before asserting, because loads
 * finish asynchronously. Failure comes from three sources: an interceptor passed to
 * StubHost.network, a probe port nothing listens on, or a cleared shadow active network. The
 * counts asserted are what the tests expect StubHost to serve: 15 per home page, 6 categories, 9
 * then 11 images in a category, and 5 search hits.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.adapter.CategoryAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ImageViewerFragment;
import com.soltara.a4kwallpapers.ui.SearchFragment;
import com.soltara.a4kwallpapers.ui.ThemeFragment;
import com.soltara.a4kwallpapers.ui.ThemeListFragment;
import com.soltara.a4kwallpapers.ui.WallpaperGridFragment;
import com.soltara.uhd.wallpapers.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Protocol;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Browsing (#7): the home grid, the themes tab, a category's list, search and the offline states,
 * against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * The probe port property is captured before any test changes it, so restoreProbe can put it
     * back. A test that points it at a closed port would otherwise affect the tests after it.
     */
    private final String probePort = System.getProperty("wallpaper.probe.port");
    private MainActivity main;

    @Before
    public void setUp() {
        // StubHost is started before the activity is built, because the tests expect the first
        // loads to follow the activity's setup without further action.
        StubHost.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restoreProbe() {
        System.setProperty("wallpaper.probe.port", probePort);
    }

    private Fragment shown() {
        // The fragment in root_main is the screen currently shown: HomeFragment, or whatever was
        // opened over it.
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    private View page(Class<? extends Fragment> type) {
        // Tab pages live in HomeFragment's child manager. This works only while HomeFragment is
        // shown; otherwise the cast throws ClassCastException.
        for (Fragment f : ((HomeFragment) shown()).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static int count(RecyclerView list) {
        // -1 marks a list with no adapter yet, so a wait for any real count stays false until the
        // adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Scrolls the list to its last item, as a user's fling would. */
    private static void scrollToEnd(RecyclerView list) {
        // The jump lands on the last item, where the list is expected to ask for its next page.
        // The wait for children gives the list a layout pass in which the scroll takes effect.
        list.scrollToPosition(count(list) - 1);
        StubHost.settleUntil(() -> list.getChildCount() > 0);
    }

    @Test
    public void homeGridShowsPagesRefreshesAndOpensViewer() throws Exception {
        RecyclerView grid = page(WallpaperGridFragment.class).findViewById(R.id.recycle_home_image);
        // Waiting for children as well as the count makes sure the grid is laid out, not just
        // filled.
        StubHost.settleUntil(() -> count(grid) == 15 && grid.getChildCount() > 0);
        assertEquals(15, count(grid));

        scrollToEnd(grid);
        StubHost.settleUntil(() -> count(grid) == 30);
        // The next page starts at offset 15 of the stand-in's shuffled catalogue: no repeats.
        Set<Integer> ids = new HashSet<>();
        for (ImageItem item : shownItems(grid)) {
            ids.add(item.imageId);
        }
        assertEquals(30, ids.size());

        grid.scrollToPosition(0);
        // canScrollVertically(-1) is false only at the top, where a downward pull starts a refresh
        // instead of scrolling the grid.
        StubHost.settleUntil(() -> !grid.canScrollVertically(-1));
        SwipeRefreshLayout refresh = page(WallpaperGridFragment.class).findViewById(R.id.swiperefresh);
        pullToRefresh(refresh);
        // The grid is empty until the first page is back, so a scroll meanwhile binds no old row.
        grid.scrollBy(0, 300);
        assertTrue(refresh.isRefreshing());
        // After the refresh the grid holds a single page, 15 items instead of 30, so a refresh
        // replaces the list rather than appending to it.
        StubHost.settleUntil(() -> count(grid) == 15);
        assertEquals(15, count(grid));
        assertFalse(refresh.isRefreshing());

        StubHost.settleUntil(() -> grid.getChildCount() > 0);
        // Tapping a cell is expected to replace the shown fragment with the viewer.
        grid.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ImageViewerFragment);
        assertTrue(shown() instanceof ImageViewerFragment);
    }

    @Test
    public void viewerNearItsLastPageAppendsTheListsNextItems() throws Exception {
        RecyclerView grid = page(WallpaperGridFragment.class).findViewById(R.id.recycle_home_image);
        StubHost.settleUntil(() -> count(grid) == 15 && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ImageViewerFragment);
        ((ViewPager) shown().getView().findViewById(R.id.view_pager)).setCurrentItem(13);
        // The viewer is at position 13 of 15, close to its end, so the next page is expected to
        // load. The grid reaching 30 shows that the viewer and the grid share one list.
        StubHost.settleUntil(() -> count(grid) == 30);
        // The appended items must equal the API's page at offset 15 in the same order. execute()
        // fetches that page synchronously for the comparison.
        assertEquals(ids(ApiClient.getApi().getShuffledPage(15).execute().body().items), ids(shownItems(grid).subList(15, 30)));

        // Back leaves the viewer, so the themes tab can be reached.
        main.onBackPressed();
        RecyclerView list = openFirstTheme();
        list.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ImageViewerFragment);
        ViewPager pager = shown().getView().findViewById(R.id.view_pager);
        // Position 7 of the category's 9 images is near its end, so the remaining 2 are fetched.
        // That makes 9 + 2 = 11 in both the list and the viewer's pager adapter.
        pager.setCurrentItem(7);
        StubHost.settleUntil(() -> count(list) == 11);
        assertEquals(11, count(list));
        assertEquals(11, pager.getAdapter().getCount());
    }

    private static List<Integer> ids(List<ImageItem> items) {
        return items.stream().map(item -> item.imageId).collect(Collectors.toList());
    }

    /** Opens the themes tab and its first category; returns the category's grid, nine images shown. */
    private RecyclerView openFirstTheme() {
        StubHost.settleUntil(() -> shown() instanceof HomeFragment);
        main.findViewById(R.id.tab_theme).performClick();
        RecyclerView themes = page(ThemeFragment.class).findViewById(R.id.recycle_theme);
        // Children are waited for as well, because the first row is clicked next.
        StubHost.settleUntil(() -> count(themes) == 6 && themes.getChildCount() > 0);
        themes.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ThemeListFragment);
        RecyclerView list = shown().getView().findViewById(R.id.recycle_theme);
        StubHost.settleUntil(() -> list.getChildCount() > 0);
        // A category's first page holds 9 images; the rest arrive only with a later page.
        assertEquals(9, count(list));
        return list;
    }

    @Test
    public void aNextPageThatFailsIsAskedAgainOnTheNextScroll() {
        RecyclerView grid = page(WallpaperGridFragment.class).findViewById(R.id.recycle_home_image);
        StubHost.settleUntil(() -> count(grid) == 15 && grid.getChildCount() > 0);
        scrollToEndOfflineThenOnline(grid);
        StubHost.settleUntil(() -> count(grid) == 30);
        assertEquals(30, count(grid));

        RecyclerView list = openFirstTheme();
        scrollToEndOfflineThenOnline(list);
        StubHost.settleUntil(() -> count(list) == 11);
        assertEquals(11, count(list));
    }

    /** Scrolls to the end with the network down and, once that page's call has failed, again with it up. */
    private static void scrollToEndOfflineThenOnline(RecyclerView list) {
        // Counts the refused calls, so the wait below knows the page request was actually
        // attempted.
        AtomicInteger refused = new AtomicInteger();
        StubHost.network(chain -> {
            refused.incrementAndGet();
            // Every call is still answered by OFFLINE, so the page request fails.
            return StubHost.OFFLINE.intercept(chain);
        });
        int before = count(list);
        scrollToEnd(list);
        int[] rounds = {0};
        // rounds is incremented only after a refusal, because && stops at the first false part.
        // The condition therefore becomes true on the fourth check after the first refusal, which
        // gives the failed call's callbacks time to run before the count is compared.
        StubHost.settleUntil(() -> refused.get() > 0 && ++rounds[0] > 3);
        // A failed page must leave the list's size unchanged.
        assertEquals(before, count(list));
        // Passing null removes the interceptor, so calls are answered normally again.
        StubHost.network(null);
        // Going back to the top first means the second scrollToEnd moves the list again, as a user
        // scrolling away and back would.
        list.scrollToPosition(0);
        StubHost.settleUntil(() -> !list.canScrollVertically(-1));
        scrollToEnd(list);
    }

    /** What a grid lists, in its order. */
    @SuppressWarnings("unchecked")
    static List<ImageItem> shownItems(RecyclerView grid) throws Exception {
        // Reads the adapter's private images field by reflection. This fails if the adapter names
        // that field differently or keeps its items elsewhere.
        Field images = grid.getAdapter().getClass().getDeclaredField("images");
        images.setAccessible(true);
        // Field.get returns the adapter's own list reference, so the result reflects later changes
        // to the adapter.
        return (List<ImageItem>) images.get(grid.getAdapter());
    }

    /**
     * Pulls the list down; the spinner starts, and its listener is told at the end of the spinner's
     * animation, which Robolectric's animation runner never reports (View.onAnimationEnd), so the
     * pull is completed as a device would.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // All events share one down time. Each move's event time grows with its y, so the gesture
        // reads as a steady drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The pull starts 10 px from the top and moves in 30 px steps to 300 px. The assertion
        // after ACTION_UP checks that this distance was enough to start refreshing.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 300; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 300, 0));
        assertTrue(layout.isRefreshing());
        // mListener is SwipeRefreshLayout's private field name. Calling its onRefresh directly
        // delivers the notification that the animation's end would send.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void themesTabShowsCategoriesAndOpensCategoryList() {
        main.findViewById(R.id.tab_theme).performClick();
        RecyclerView themes = page(ThemeFragment.class).findViewById(R.id.recycle_theme);
        StubHost.settleUntil(() -> count(themes) == 6 && themes.getChildCount() > 0);
        assertEquals(6, count(themes));
        String title = ((TextView) themes.getChildAt(0).findViewById(R.id.theme_content)).getText().toString();
        // Any of the six names is accepted for the first row, so the check does not depend on the
        // categories' order.
        assertTrue(Set.of("Nature", "Space", "City", "Animals", "Abstract", "Cars").contains(title));

        themes.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ThemeListFragment);
        View list = shown().getView();
        // The category list's toolbar must carry the tapped category's title.
        assertEquals(title, ((Toolbar) list.findViewById(R.id.tool_bar)).getTitle());
        RecyclerView grid = list.findViewById(R.id.recycle_theme);
        StubHost.settleUntil(() -> grid.getChildCount() > 0);
        assertEquals(9, count(grid));
        scrollToEnd(grid);
        // Scrolling to the end loads the category's remaining 2 images, so 9 + 2 = 11.
        StubHost.settleUntil(() -> count(grid) == 11);
        assertEquals(11, count(grid));

        grid.getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof ImageViewerFragment);
        assertTrue(shown() instanceof ImageViewerFragment);
        // Back from the viewer must return to the category list, not to home.
        main.onBackPressed();
        StubHost.settleUntil(() -> shown() instanceof ThemeListFragment);
        // The toolbar's first child is its back arrow.
        ((Toolbar) shown().getView().findViewById(R.id.tool_bar)).getChildAt(0).performClick();
        StubHost.settleUntil(() -> shown() instanceof HomeFragment);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void aThemeOfFewerThanEightImagesShowsItsCover() throws IOException {
        int id = ApiClient.getApi().getCategories().execute().body().items.get(0).categoryId;
        // The call with 4 is expected to yield fewer than 8 images, the case under test, as the
        // next assertion checks.
        List<ImageItem> few = ApiClient.getApi().getCategoryImagesPaged(id, 4).execute().body().items;
        assertTrue(few.size() < 8);
        // The adapter is built by hand with one entry titled Few, so a short theme is bound
        // directly without going through the screens.
        CategoryAdapter adapter = new CategoryAdapter(main, List.of(new PagedImages("Few", id, few, few.size())));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);

        // Only the title is checked; binding a short theme must complete without throwing.
        assertEquals("Few", ((TextView) holder.itemView.findViewById(R.id.theme_content)).getText().toString());
    }

    @Test
    public void searchListsHitsOrShowsNoImageText() {
        View search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycle_search);
        View noImage = search.findViewById(R.id.text_no_image);

        search(search, "mountain");
        // "mountain" is expected to match 5 images, and the no-image text stays hidden.
        StubHost.settleUntil(() -> count(results) == 5);
        assertEquals(5, count(results));
        assertEquals(View.GONE, noImage.getVisibility());

        // A query with no hits must empty the results and show text_no_image.
        search(search, "zzz");
        StubHost.settleUntil(() -> noImage.getVisibility() == View.VISIBLE);
        assertEquals(0, count(results));
        assertEquals(View.VISIBLE, noImage.getVisibility());

        search.findViewById(R.id.back_button).performClick();
        StubHost.settleUntil(() -> shown() instanceof HomeFragment);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void searchThatFailsOrIsRefusedStopsTheSpinnerAndSaysSo() {
        View search = openSearch();
        View spinner = search.findViewById(R.id.progress_circular);

        // OFFLINE makes the search call fail at the network level.
        StubHost.network(StubHost.OFFLINE);
        search(search, "mountain");
        StubHost.settleUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(View.GONE, spinner.getVisibility());
        // The failure is reported by a toast with a custom view, whose text_message holds the
        // need_wifi string.
        assertEquals(main.getString(R.string.need_wifi),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString());

        // A 503 reaches the app as a response rather than a network failure, so this checks the
        // unsuccessful-response path on its own.
        StubHost.network(chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(503).message("Service Unavailable").body(ResponseBody.create(null, "")).build());
        search(search, "mountain");
        // The spinner must be visible right after the search is submitted, before the answer is
        // handled.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        StubHost.settleUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(View.GONE, spinner.getVisibility());
        // A refused search shows the no-image text, as an empty result does.
        assertEquals(View.VISIBLE, search.findViewById(R.id.text_no_image).getVisibility());
    }

    private View openSearch() {
        ((Toolbar) main.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The search screen is opened through the toolbar menu's search action, as a tap on that
        // item would.
        StubHost.settleUntil(() -> shown() instanceof SearchFragment);
        return shown().getView();
    }

    /** Types the words and presses the keyboard's search action. */
    static void search(View search, String words) {
        EditText field = search.findViewById(R.id.search_view);
        field.setText(words);
        // Sending IME_ACTION_SEARCH to the field reaches its editor-action listener, as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void startingWithServerUnreachableShowsOfflineViewsAndHomeRetryLoads() throws IOException {
        // Port 0 gets a free port, and the socket is closed at the end of the try block. The probe
        // property therefore points at a port nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("wallpaper.probe.port", String.valueOf(closed.getLocalPort()));
        }
        // The host's sticky Wi-Fi state reaches the new activity as it starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(WallpaperGridFragment.class);
        View themes = page(ThemeFragment.class);
        StubHost.settleUntil(() -> home.findViewById(R.id.content_no_internet).isShown());
        assertOffline(home, themes);

        // The probe port is restored before the retry, so the server is reachable again.
        restoreProbe();
        home.findViewById(R.id.retry_action).performClick();
        assertRetryLoads(home, themes);
    }

    @Test
    public void apiFailingAtStartShowsRetryViewsOnBothTabsAndRetryLoads() {
        // With every call refused, the activity built next fails its first loads.
        StubHost.network(StubHost.OFFLINE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(WallpaperGridFragment.class);
        View themes = page(ThemeFragment.class);
        StubHost.settleUntil(() -> home.findViewById(R.id.content_no_internet).isShown()
                && themes.findViewById(R.id.content_no_internet).getVisibility() == View.VISIBLE);
        assertOffline(home, themes);

        StubHost.network(null);
        home.findViewById(R.id.retry_action).performClick();
        assertRetryLoads(home, themes);
    }

    @Test
    public void noNetworkShowsOfflineViewsAndThemesRetryLoads() {
        View home = page(WallpaperGridFragment.class);
        View themes = page(ThemeFragment.class);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Clearing the active network and then broadcasting a disabled Wi-Fi state together make
        // the running activity see connectivity lost after it has started.
        shadowOf(cm).setActiveNetworkInfo(null);
        wifi(WifiManager.WIFI_STATE_DISABLED);
        StubHost.settleUntil(() -> home.findViewById(R.id.content_no_internet).isShown());
        assertOffline(home, themes);

        shadowOf(cm).setActiveNetworkInfo(network);
        themes.findViewById(R.id.retry_action).performClick();
        assertRetryLoads(home, themes);
    }

    private void wifi(int state) {
        // Delivers WIFI_STATE_CHANGED with the given state to any receiver registered for it.
        main.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
    }

    private static void assertOffline(View home, View themes) {
        // While offline, the lists are INVISIBLE rather than GONE, and the offline panel is
        // VISIBLE.
        assertEquals(View.VISIBLE, themes.findViewById(R.id.content_no_internet).getVisibility());
        assertEquals(View.INVISIBLE, themes.findViewById(R.id.recycle_theme).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.content_no_internet).getVisibility());
        // isShown also requires every ancestor to be visible, so the retry button must really be
        // on screen, not only marked visible.
        assertTrue(home.findViewById(R.id.retry_action).isShown());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.recycle_home_image).getVisibility());
    }

    /** Both tabs show their content again, the themes' covers and the home grid's wallpapers. */
    private static void assertRetryLoads(View home, View themes) {
        RecyclerView grid = home.findViewById(R.id.recycle_home_image);
        RecyclerView covers = themes.findViewById(R.id.recycle_theme);
        // The wait needs both tabs loaded at once, because one retry is expected to reload both of
        // them.
        StubHost.settleUntil(() -> covers.isShown() && count(covers) == 6 && grid.isShown() && count(grid) > 0);
        assertFalse(themes.findViewById(R.id.content_no_internet).isShown());
        assertEquals(6, count(covers));
        assertFalse(home.findViewById(R.id.content_no_internet).isShown());
        assertTrue(grid.isShown());
        assertTrue(count(grid) > 0);
    }
}
