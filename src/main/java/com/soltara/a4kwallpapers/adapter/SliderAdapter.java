/*
 * Feeds an auto image slider with pictures. getCount reports the list size, onCreateViewHolder
 * inflates one item layout per page into a SliderViewHolder, and onBindViewHolder loads the item's
 * preview URL into that holder's ImageView through Glide.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.uhd.wallpapers.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of ImageItem; each position shows the image at that item's
 * variations.preview.url.
 */
public final class SliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {

    /**
     * Replaced by the list passed to the constructor, which is held as given rather than copied.
     */
    private List<ImageItem> items = new ArrayList<>();
    private Context context;

    private SliderAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateItem(parent);
    }

    private SliderViewHolder inflateItem(ViewGroup parent) {
        // Inflating with a null root means the item layout's root is not given layout params from
        // parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(view);
    }

    // Loads the image, with a 40x40 copy of the same image as thumbnail
    private void bindImage(SliderViewHolder viewHolder, int position) {
        // position must lie in 0 to getCount() - 1, or items.get throws; a null variations or
        // preview fails with a NullPointerException here.
        String url = items.get(position).variations.preview.url;
        Glide
                .with(context)
                .load(url)
                .thumbnail(Glide
                        .with(context)
                        .load(url)
                        .apply(com.bumptech.glide.request.RequestOptions.overrideOf(40, 40)))
                .into(viewHolder.image);
    }

    @Override
    public final void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SliderViewHolder instances.
        bindImage((SliderViewHolder) viewHolder, position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Holds the inflated root and the ImageView tv_auto_image_slider, which bindImage loads into.
     */
    final class SliderViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        View root;
        TextView title;
        ImageView image;

        public SliderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.tv_auto_image_slider);
            root = view;
        }
    }
}
