/*
 * Shows ImageItem previews, one item_image_details cell per image, and forwards taps to the
 * listener given at construction. onBindViewHolder loads each preview URL with Glide, asking for a
 * 40x40 decode of the same URL as a quick thumbnail, and sets a click handler that passes the
 * bound position to onDetailClick.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class DetailImageAdapter extends RecyclerView.Adapter {


    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }
    
    OnDetailClickListener listener = null;
    private Context context;
    
    private List<ImageItem> images;
    private List<PagedImages> detailImages;

    /**
     * The listener must be non-null: the click handler calls it without a check, so a null here
     * throws NullPointerException on the first tap.
     */
    public DetailImageAdapter(Context context, List<ImageItem> images, OnDetailClickListener listener) {
        this.listener = listener;
        this.images = images;
        this.context = context;
    }

    
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(com.soltara.uhd.wallpapers.R.layout.item_image_details, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        // Both the full request and the 40x40 thumbnail read this preview URL; the small decode
        // shows first and is replaced by the full one when it finishes.
        String thumb = images.get(position).variations.preview.url;
        Glide.with(context)
                .load(thumb)
                .thumbnail(Glide.with(context)
                        .load(thumb)
                        .apply(RequestOptions.overrideOf(40, 40)))
                .into(viewHolder.imageView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onDetailClick(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        // Reads the list passed to the constructor, which is stored as given rather than copied.
        return images.size();
    }

    final class DetailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;

        public DetailViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.soltara.uhd.wallpapers.R.id.image_content);
            progressBar = itemView.findViewById(com.soltara.uhd.wallpapers.R.id.progress_circular);
        }
    }
}
