/*
 * Drives MainActivity as a user would, checking the image viewer opened from the home grid, search
 * and the favourites tab, and the favourites list it fills. launch() builds the activity and waits
 * until the home grid shows more than two items; tests then open the viewer with openFromGrid,
 * change pages on its ViewPager and go back with back presses. Favourites sit in the static
 * HomeFragment.favorites list and are read back at launch, which one test checks by destroying the
 * activity, clearing the list and launching again. assertIcon tells the marked icon from the
 * unmarked one by fill colour.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ImageViewerFragment;
import com.soltara.uhd.wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The photo viewer (opened from the home grid, search and the favourites tab), its favourite
 * toggle and the favourites tab, through MainActivity as a user drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerFavoritesTest {

    /**
     * Kept so a test can pause, stop and destroy the activity before launching again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Must precede launch, whose first screen loads from the API.
        StubHost.start();
        launch();
    }

    @Test
    public void viewerShowsTappedPageAndAppendsPagesNearTheEnd() {
        openFromGrid(2);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The viewer opens on the tapped position, with the first page of 15 items.
        assertEquals(2, pager.getCurrentItem());
        int count = pager.getAdapter().getCount();
        assertEquals(15, count);

        // Moving to item 13 of 0 to 14 makes the viewer fetch the next page; the count grows from
        // 15 to 30.
        pager.setCurrentItem(count - 2);
        StubHost.settleUntil(() -> pager.getAdapter().getCount() > count);
        assertEquals(30, pager.getAdapter().getCount());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void tapOnPhotoHidesAndShowsBars() {
        openFromGrid(0);
        // The first view with this id inside the pager.
        View photo = main.findViewById(R.id.view_pager).findViewById(R.id.image);

        // One tap hides both bars, a second shows them again.
        photo.performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.top_content).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.bottom_content).getVisibility());

        photo.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_content).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_content).getVisibility());
    }

    @Test
    public void favoriteIsAddedListedAndRemoved() throws Exception {
        openFromGrid(0);
        ImageView favorite = main.findViewById(R.id.image_favorite);
        assertEquals(View.VISIBLE, favorite.getVisibility());
        // A new viewer starts with the favourite visible and unmarked.
        assertIcon(R.drawable.ic_favorite_none, favorite);
        favorite.performClick();
        assertIcon(R.drawable.ic_favorite, favorite);
        // the icon follows the page shown
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Another page shows its own unmarked state, and page 0 keeps its mark.
        pager.setCurrentItem(1);
        assertIcon(R.drawable.ic_favorite_none, favorite);
        pager.setCurrentItem(0);
        assertIcon(R.drawable.ic_favorite, favorite);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        showFavoritesTab();
        // The marked item is listed, so the empty text is hidden.
        assertEquals(1, favoriteGrid().getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.text_no_image).getVisibility());

        // the same wallpaper found again (home has a new order now) shows it marked; unmarking
        // empties the tab
        ImageItem marked = HomeFragment.favorites.get(0);
        ((Toolbar) main.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The query is the item's description, read from its JSON form.
        BrowseTest.search(current().getView(), new Gson().toJsonTree(marked).getAsJsonObject().get("description").getAsString());
        RecyclerView results = main.findViewById(R.id.recycle_search);
        StubHost.settleUntil(() -> results.getChildCount() > 0);
        int position = 0;
        // If the item is not among the shown results, get throws and the test fails.
        while (!BrowseTest.shownItems(results).get(position).imageId.equals(marked.imageId)) {
            position++;
        }
        results.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because the search opened a new viewer.
        favorite = main.findViewById(R.id.image_favorite);
        assertIcon(R.drawable.ic_favorite, favorite);
        favorite.performClick();
        assertIcon(R.drawable.ic_favorite_none, favorite);
        // Two back presses leave the viewer, then the search screen.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        showFavoritesTab();
        assertEquals(0, favoriteGrid().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_no_image).getVisibility());
    }

    @Test
    public void favoritesTabShowsEmptyTextWithoutFavorites() {
        showFavoritesTab();
        assertEquals(0, favoriteGrid().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_no_image).getVisibility());
    }

    @Test
    public void favoritesAreReadBackInANewLaunchAndOpenWithoutFavoriteButton() {
        openFromGrid(1);
        main.findViewById(R.id.image_favorite).performClick();
        // Destroyed, then the static list cleared below, so only what launch reads back can fill
        // the tab.
        controller.pause().stop().destroy();
        // a new process starts with the static list empty
        HomeFragment.favorites.clear();

        launch();
        showFavoritesTab();
        assertEquals(1, favoriteGrid().getAdapter().getItemCount());

        favoriteGrid().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof ImageViewerFragment);
        // Opened from favourites, the pager holds only that item and the favourite button is gone.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.image_favorite).getVisibility());
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // More than two items laid out, so the positions 0 to 2 the tests tap have view holders.
        StubHost.settleUntil(() -> {
            RecyclerView grid = main.findViewById(R.id.recycle_home_image);
            return grid != null && grid.getChildCount() > 2;
        });
    }

    private void openFromGrid(int position) {
        RecyclerView grid = main.findViewById(R.id.recycle_home_image);
        // findViewHolderForAdapterPosition returns null for an item not laid out, hence the wait
        // in launch.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof ImageViewerFragment);
    }

    private void showFavoritesTab() {
        main.findViewById(R.id.tab_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView favoriteGrid() {
        return main.findViewById(R.id.recycle_favorite);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    /** The two icons differ in their fill colour (a filled red dot against an outline). */
    private void assertIcon(int drawableId, ImageView view) {
        // Colours compare the default state of each drawable's colour list.
        GradientDrawable expected = (GradientDrawable) main.getDrawable(drawableId);
        GradientDrawable shown = (GradientDrawable) view.getDrawable();
        assertEquals(expected.getColor().getDefaultColor(), shown.getColor().getDefaultColor());
    }
}
