/*
 * Supplies a fixed four pages to a ViewPager, each a new inflation of image_slide_item_layout that
 * instantiateItem adds to the container and destroyItem removes. The inflated view is itself the
 * page key, so isViewFromObject compares by identity.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.soltara.uhd.wallpapers.R;

import org.jetbrains.annotations.NotNull;

public final class ImageSlideAdapter extends PagerAdapter {

    Context context;

    /**
     * Private, so only code inside this class can create an instance.
     */
    private ImageSlideAdapter(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public final Object instantiateItem(@NotNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_slide_item_layout, null);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object
    ) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return object == view;
    }
}
