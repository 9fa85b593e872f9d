/*
 * Runs the home screen: a bottom bar and a ViewPager that follow each other, a toolbar menu for
 * download, search and VIP, and a shared favorites list read back from shared preferences.
 * setupViews builds the menu, fills favorites, builds the pager, and finally registers itself as
 * the failure listener. Result states arrive from outside and go to each page the pager has added,
 * with each page type handled by its own method. Failure and empty events make each added page
 * hide its ads when the user is premium.
 */
package com.soltara.a4kwallpapers.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.adapter.MainPagerAdapter;
import com.soltara.a4kwallpapers.binding.HomeBinding;
import com.soltara.a4kwallpapers.events.EmptyListener;
import com.soltara.a4kwallpapers.events.FailureListener;
import com.soltara.a4kwallpapers.events.FailureHolder;
import com.soltara.a4kwallpapers.model.CategoryId;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements FailureListener, EmptyListener {
    /**
     * Static, so every screen that reads it shares one list. loadFavorites clears and refills this
     * same object rather than assigning a new one, so references held elsewhere stay valid.
     */
    public static List<ImageItem> favorites = new ArrayList<>();
    HomeBinding binding;
    private List<PagedImages> categories;
    /**
     * Starts empty and is handed to every adapter built here as the same list object.
     */
    private List<CategoryId> categoryIds = new ArrayList<>();

    private MainPagerAdapter pagerAdapter;

    public static HomeFragment newInstance() {

        return new HomeFragment();
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_layout, container, false);
        return binding.getRoot();
    }


    /**
     * Left empty, so the home container loads no banner of its own; the grid page loads one for
     * users who are not premium.
     */
    @Override
    protected final void loadBannerAd() {

    }

    @Override
    protected final void setupViews() {
        setupMenu();

        // Favorites are read before the pager is built, so the shared list already holds the
        // stored items when the pages are created.
        loadFavorites();
        setupPager();

        // The holder keeps a single listener field, so this assignment replaces any earlier one;
        // onFailure below runs when that holder's listener is called.
        FailureHolder.getInstance().listener = this;
    }

    private void loadFavorites() {
        // The list is kept as a JSON array of ImageItem under this file name and key; getString
        // returns null when nothing has been saved.
        SharedPreferences prefs = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = prefs.getString("task list", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<ImageItem>>() {
        }.getType();
        if (favorites != null) {
            favorites.clear();
            // Gson returns null for a null string, so with no saved data the list stays cleared
            // and empty. The first parse only tests for null; the second supplies the items.
            if (gson.fromJson(json, type) != null) {
                favorites.addAll(gson.fromJson(json, type));
            }
        }
    }

    private void setupMenu() {
        binding.toolBar.inflateMenu(R.menu.home_menu);
        binding.toolBar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    /**
     * Starts the action for the chosen item and always returns false; an unknown id does nothing.
     */
    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download: {
                // Asks for both storage permissions; the outcome arrives in onPermissionGranted.
                requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            }
            break;
            case R.id.action_search: {

                    SearchFragment fragment = new SearchFragment();
                    // Replaces the main root container and pushes the change onto the back stack
                    // under the class's simple name, so Back returns to the home screen.
                    requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.root_main, fragment)
                            .addToBackStack(fragment.getClass().getSimpleName())
                            .commit();

            }
            break;
            case R.id.action_vip: {
                // The VIP screen is created with this fragment passed in.
                replaceFragment(VipFragment.newInstance(this));
            }
            break;
        }
        return false;
    }


    private void setupPager() {

            // Position 1 matches the home tab, which the tab listener below maps to page 1.
            binding.bottomBar.selectTabAtPosition(1);
            ViewPager viewPager = binding.viewPager;
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), categoryIds);
            viewPager.setAdapter(pagerAdapter);
            // Pages within three of the current one stay created instead of being destroyed once
            // off screen.
            viewPager.setOffscreenPageLimit(3);
            binding.bottomBar.setOnTabSelectListener(tabId -> {

                // Tabs map to pages as theme 0, home 1, favorite 2.
                switch (tabId) {
                    case R.id.tab_favorite:
                        binding.viewPager.setCurrentItem(2);

                        break;
                    case R.id.tab_theme:
                        binding.viewPager.setCurrentItem(0);

                        break;
                    case R.id.tab_home:
                        binding.viewPager.setCurrentItem(1);


                        break;
                }
            });

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Moves the bar back in line with the page; this relies on the bar's tab order
                    // matching page order 0 to 2.
                    binding.bottomBar.selectTabAtPosition(position);


                }


                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

    }

    /**
     * Delivers a result state to each added page: theme and grid pages get showState, while the
     * favorites page ignores the state and just refreshes its data.
     */
    public final void notifyFragments(int state) {
        Fragment fragment;
        PagerAdapter adapter = binding.viewPager.getAdapter();
        assert adapter != null;
        // Each pass asks the adapter for the page at i and ends the update it started, so a page
        // that the pager has not made yet (a state heard before the first layout) is added now, not
        // twice; pages that are not added are skipped so no view calls reach a detached fragment.
        for (int i = 0; i < adapter.getCount(); ++i) {
            fragment = (Fragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
            adapter.finishUpdate(binding.viewPager);
            if (fragment.isAdded()) {
                if (fragment instanceof ThemeFragment) {
                    ((ThemeFragment) fragment).showState(state);

                } else if (fragment instanceof WallpaperGridFragment) {
                    ((WallpaperGridFragment) fragment).showState(state);
                } else if (fragment instanceof FavoriteFragment) {
                    ((FavoriteFragment) fragment).notifyDataChanged();
                }


            }
        }


    }

    /**
     * Builds a fresh adapter over categoryIds and attaches it with the same offscreen limit that
     * setupPager uses.
     */
    private void configurePager(ViewPager viewPager) {
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), categoryIds);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 18 leads on; every user gets the download screen, and only users who
        // are not premium get the interstitial.
        if (requestCode == 18) {
            replaceFragment(new DownloadFragment());
            if (!PreferenceUtils.isPremium(mContext)) {

                InterstitialAds.showAd();
            }
        }
    }

    /**
     * Walks every page as notifyFragments does, but without finishUpdate, and asks each added page
     * to hide its ads if the user is premium.
     */
    @Override
    public final void onEmpty() {
        Fragment fragment;

        PagerAdapter adapter = binding.viewPager.getAdapter();
        assert adapter != null;
        for (int i = 0; i < adapter.getCount(); ++i) {
            fragment = (Fragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
            if (fragment.isAdded()) {
                if (fragment instanceof ThemeFragment) {

                    ((ThemeFragment) fragment).hideAdIfPremium();
                } else if (fragment instanceof WallpaperGridFragment) {

                    ((WallpaperGridFragment) fragment).hideBannerIfPremium();

                } else if (fragment instanceof FavoriteFragment) {
                    ((FavoriteFragment) fragment).hideAdIfPremium();
                }

            }
        }
    }

    private static void doNothing() {
    }


    /**
     * Runs when the failure holder's listener is called; the work is the same as in onEmpty.
     */
    @Override
    public final void onFailure() {
        Fragment fragment;

        PagerAdapter adapter = binding.viewPager.getAdapter();
        assert adapter != null;
        for (int i = 0; i < adapter.getCount(); ++i) {
            fragment = (Fragment) binding.viewPager.getAdapter().instantiateItem(binding.viewPager, i);
            if (fragment.isAdded()) {
                if (fragment instanceof ThemeFragment) {

                    ((ThemeFragment) fragment).hideAdIfPremium();
                } else if (fragment instanceof WallpaperGridFragment) {

                    ((WallpaperGridFragment) fragment).hideBannerIfPremium();

                } else if (fragment instanceof FavoriteFragment) {
                    ((FavoriteFragment) fragment).hideAdIfPremium();
                }

            }
        }
    }

}
