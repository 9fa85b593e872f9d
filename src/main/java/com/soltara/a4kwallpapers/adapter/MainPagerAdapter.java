/*
 * Supplies three fragments to a pager: a ThemeFragment, a WallpaperGridFragment and a
 * FavoriteFragment. getItem creates the first two once and keeps them in fragmentCache, while the
 * third is built new on every call.
 */
package com.soltara.a4kwallpapers.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soltara.a4kwallpapers.model.CategoryId;
import com.soltara.a4kwallpapers.ui.FavoriteFragment;
import com.soltara.a4kwallpapers.ui.ThemeFragment;
import com.soltara.a4kwallpapers.ui.WallpaperGridFragment;

import java.util.HashMap;
import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public static final int pageOne = 0;
    public static final int pageTwo = 1;
    public static final int pageThree = 2;
    /**
     * Must equal the number of cases in getItem, since the pager asks only for positions below
     * getCount.
     */
    static final int pageCount = 3;

    private List<CategoryId> categories;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public MainPagerAdapter(FragmentManager fm, List<CategoryId> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case pageOne:
                if (fragmentCache.get(position) == null) {
                    ThemeFragment fragment = ThemeFragment.newInstance();
                    fragmentCache.put(position, fragment);
                }
                break;
            case pageTwo:
                if (fragmentCache.get(position) == null) {
                    WallpaperGridFragment fragment = WallpaperGridFragment.newInstance();
                    fragmentCache.put(position, fragment);
                }
                break;
            case pageThree:
                return FavoriteFragment.newInstance();
            // Any other position finds nothing in fragmentCache and returns null.
            default:
                break;
        }

        return fragmentCache.get(position);
    }

    @Override
    public final int getCount() {
        return pageCount;
    }
}
