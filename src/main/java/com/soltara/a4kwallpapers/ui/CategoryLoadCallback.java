/*
 * Handles the reply for one category's image list. On success it wraps the category's name, id,
 * items and count in a PagedImages, appends it to ThemeFragment's categoryItems and refreshes the
 * adapter. A failed call or an unsuccessful reply adds nothing, so that category is left out of
 * the grid.
 */
package com.soltara.a4kwallpapers.ui;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.model.PagedImages;

final class CategoryLoadCallback implements Callback<ImagesResponse> {
    final ThemeFragment fragment;
    final String categoryName;
    final int categoryId;

    CategoryLoadCallback(ThemeFragment fragment, String categoryName, int categoryId) {
        this.fragment = fragment;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    @Override
    public final void onResponse(@NonNull Call<ImagesResponse> call,
                        @NonNull Response<ImagesResponse> response) {
        if (response.isSuccessful()) {
            assert response.body() != null;
            PagedImages images = new PagedImages(
                    categoryName,
                    categoryId,
                    response.body().items,
                    response.body().count);
            // Entries are appended in the order replies arrive, not the order of the categories,
            // because each category is fetched by its own async call.
            fragment.categoryItems.add(images);
            // tell the adapter's observers that the data set changed
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {

    }
}
