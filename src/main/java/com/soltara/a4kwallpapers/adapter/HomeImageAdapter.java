/*
 * Shows ImageItem previews as item_image_home cells and reports taps on the image view to the
 * listener given at construction. Binding loads the preview URL through Glide with a 40x40 request
 * of the same URL as its thumbnail.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public final class HomeImageAdapter extends RecyclerView.Adapter {
    private Context context;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }
    
    private OnImageClickListener listener;
    private List<ImageItem> images = new ArrayList<>();

    /**
     * listener is called without a null check when the image is tapped, so it must be non-null.
     */
    public HomeImageAdapter(Context context, List<ImageItem> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(com.soltara.uhd.wallpapers.R.layout.item_image_home, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // thumb and the main load use the same preview URL; only the 40x40 override differs, so
        // the thumbnail is a small decode of the same image.
        String thumb = images.get(position).variations.preview.url;
        Glide.with(context)
                .load(images.get(position).variations.preview.url)
                .thumbnail(Glide.with(context)
                        .load(thumb)
                        .apply(RequestOptions.overrideOf(40, 40)))
                .into(viewHolder.imageView);
        
        // Taps are read from the image view rather than the whole itemView, and the lambda
        // captures the bind-time position.
        viewHolder.imageView.setOnClickListener(view -> listener.onImageClick(position));
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    final class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.soltara.uhd.wallpapers.R.id.image_content);
        }
    }
}
