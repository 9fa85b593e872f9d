package com.soltara.a4kwallpapers.ui;

import androidx.annotation.NonNull;

import c.r;

import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.model.PagedImages;

final class CategoryLoadCallback implements c.d<ImagesResponse> {
    final ThemeFragment fragment;
    final String categoryName;
    final int categoryId;

    CategoryLoadCallback(ThemeFragment fragment, String categoryName, int categoryId) {
        this.fragment = fragment;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    @Override
    public final void a(@NonNull c.b_2<ImagesResponse> call,
                        @NonNull r<ImagesResponse> response) {
        if (response.a.a()) {
            assert response.b != null;
            PagedImages images = new PagedImages(
                    categoryName,
                    categoryId,
                    response.b.items,
                    response.b.count);
            fragment.categoryItems.add(images);
            // tell the adapter's observers that the data set changed
            fragment.adapter.a.b();
        }
    }

    @Override
    public final void a(@NonNull c.b_2<ImagesResponse> call, @NonNull Throwable t) {

    }
}
