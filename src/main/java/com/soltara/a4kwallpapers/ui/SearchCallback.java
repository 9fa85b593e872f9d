package com.soltara.a4kwallpapers.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.util.KeyboardUtils;

import c.r;

final class SearchCallback implements c.d<ImagesResponse> {
    final SearchFragment fragment;

    SearchCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull c.b_2<ImagesResponse> call,
                        @NonNull r<ImagesResponse> response) {
        if (response.a.a()) {
            assert response.b != null;
            fragment.items.addAll(response.b.items);
            if (fragment.items.isEmpty()) {
                fragment.binding.textNoImage.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.textNoImage.setVisibility(View.GONE);
            }
            // tell the adapter's observers that the data set changed
            fragment.adapter.a.b();
            fragment.binding.progressCircular.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(fragment.n(), fragment.binding.searchView);
        }
    }

    @Override
    public final void a(@NonNull c.b_2<ImagesResponse> call, @NonNull Throwable t) {

    }
}
