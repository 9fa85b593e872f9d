/*
 * Shows a list of PagedImages as rows, each with the category name and a cover taken from that
 * category's first image. onCreateViewHolder inflates custom_row and the view holder finds the
 * title and cover views, then onBindViewHolder fills them from the list and wires a click that
 * reports the row position to the public listener field.
 */
package com.soltara.a4kwallpapers.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.PagedImages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public interface OnCategoryClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null unless assigned, and a null listener makes row clicks do nothing; setListener
     * below is private, so outside code sets this field directly.
     */
    public OnCategoryClickListener listener = null;
    private Context context;
    /**
     * Backs getItemCount and every bind; the constructor stores the caller's list itself, so later
     * changes to it need a notify call on this adapter.
     */
    private List<PagedImages> categories;
    private List<ImageItem> themeItems;

    public CategoryAdapter(Context context, List<PagedImages> categories) {
        this.context = context;
        this.categories = categories;
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(com.soltara.uhd.wallpapers.R.layout.custom_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Row text comes from categoryName.
        viewHolder.titleText.setText(categories.get(position).categoryName);
        Log.d("xxxxxx",""+categories.get(position).categoryName);
        // The cover comes from the first item's preview URL, so every category must hold at least
        // one item or get(0) throws.
        String thumb = categories.get(position).items.get(0).variations.preview.url;
        // A 50x50 thumbnail of the same cover shows while it loads.
        Glide.with(context)
                .load(thumb)
                .thumbnail(Glide.with(context).load(thumb).apply(RequestOptions.overrideOf(50,50)))
                .into(viewHolder.coverImage);

        // The click reports the position captured at bind time, and a fresh handler replaces the
        // old one on each bind.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener!=null){
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        TextView titleText;
        private ImageView coverImage;
        private ProgressBar progressBar;

        CategoryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = rootView.findViewById(com.soltara.uhd.wallpapers.R.id.theme_content);
            coverImage = rootView.findViewById(com.soltara.uhd.wallpapers.R.id.coverImage);
        }

    }

    private CategoryAdapter setListener(OnCategoryClickListener listener) {
        this.listener = listener;
        return this;
    }

}
