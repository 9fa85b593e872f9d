/*
 * Builds one zoomable page per ImageItem for a ViewPager. instantiateItem inflates pager_item,
 * starts a Glide load of the original image with the preview as a 100x100 thumbnail, hides the
 * progress spinner when the load succeeds or fails, and sends taps on the photo to the click
 * listener. The inflated page view doubles as the key: instantiateItem adds and returns it,
 * destroyItem removes it, and isViewFromObject matches it by identity.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PhotoPagerAdapter extends PagerAdapter {
    private List<ImageItem> photos;
    private Context context;
    private int startPosition;
    /**
     * Must be non-null, because the photo's click handler calls onPhotoClick without a check.
     */
    PhotoPagerAdapter.OnPhotoClickListener clickListener;

    public PhotoPagerAdapter(Context context, List<ImageItem> photos, int startPosition, OnPhotoClickListener clickListener) {
        this.photos = photos;
        this.context = context;
        this.startPosition = startPosition;
        this.clickListener = clickListener;
    }

    @NotNull
    @Override
    public final Object instantiateItem(@NotNull final ViewGroup container, final int position) {
        final View pagerItem = LayoutInflater.from(context)
                .inflate(com.soltara.uhd.wallpapers.R.layout.pager_item, null);
        PhotoView imageView = pagerItem.findViewById(com.soltara.uhd.wallpapers.R.id.image);
        ProgressBar progressBar = pagerItem.findViewById(com.soltara.uhd.wallpapers.R.id.progress_circular);
        // The original variation feeds the full load and the preview feeds the thumbnail, so each
        // ImageItem needs both set.
        String url = getPhoto(position).variations.original.url;
        String thumb = getPhoto(position).variations.preview.url;
        // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result on disk, so
        // paging back to a photo can skip the network.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target after the spinner is hidden.
                        return false;
                    }

                    private boolean hideProgress() {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the resource into the PhotoView as
                        // usual; returning true would leave the view untouched.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .thumbnail(Glide.with(context).load(thumb).apply(RequestOptions.overrideOf(100,100)))
                .apply(options)
                .into(imageView);
        // The page is added to the container here because PagerAdapter expects instantiateItem to
        // attach the view it returns.
        container.addView(pagerItem);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onPhotoClick();
            }
        });
        return pagerItem;
    }

    @Override
    public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    private ImageItem getPhoto(int position) {
        // Throws for a position outside 0 to photos.size() - 1; the pager asks only for positions
        // below getCount.
        return photos.get(position);
    }

    @Override
    public final boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return object == view;
    }

}
