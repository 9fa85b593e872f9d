/*
 * Shows Wallpaper entries as item_image_download cells, loading each wallpaper's url straight into
 * the cell with Glide and no thumbnail request. The constructor's list replaces the empty default
 * and backs both binding and getItemCount, and taps pass the bound position to the listener handed
 * to the constructor.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.a4kwallpapers.model.Wallpaper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Wallpaper> images = new ArrayList<>();
    
    OnDownloadClickListener listener = null;

    public interface OnDownloadClickListener {
            void onDownloadClick(int position);
    }

    /**
     * listener must be non-null, since onClick calls onDownloadClick without a check; images must
     * also be non-null, as getItemCount calls size on it.
     */
    public DownloadAdapter(Context context, List<Wallpaper> images, OnDownloadClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(com.soltara.uhd.wallpapers.R.layout.item_image_download, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        // position indexes the constructor's list directly, so that list must match what the
        // RecyclerView was last told about it.
        Wallpaper wallpaper = images.get(position);
        Glide.with(context)
                .load(wallpaper.url)
                .into(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onDownloadClick(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    final class DownloadViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        private DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.soltara.uhd.wallpapers.R.id.image_content);
        }
    }
}
