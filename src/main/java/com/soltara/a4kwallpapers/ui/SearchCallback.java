/*
 * Receives search results for SearchFragment. A successful reply appends its items to the
 * fragment's list and shows the no-image text if the list is still empty. It then refreshes the
 * grid, hides the spinner and calls KeyboardUtils.showKeyboard. An error reply only shows the
 * no-image text and hides the spinner, and a failed call shows a toast instead.
 */
package com.soltara.a4kwallpapers.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.a4kwallpapers.util.KeyboardUtils;
import com.soltara.a4kwallpapers.util.ToastUtils;
import com.soltara.uhd.wallpapers.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SearchCallback implements Callback<ImagesResponse> {
    final SearchFragment fragment;

    SearchCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(@NonNull Call<ImagesResponse> call,
                        @NonNull Response<ImagesResponse> response) {
        if (response.isSuccessful()) {
            assert response.body() != null;
            // Items are appended rather than replacing the list, so the list must be cleared
            // before each request, as onEditorAction does; otherwise results from two searches
            // would mix.
            fragment.items.addAll(response.body().items);
            if (fragment.items.isEmpty()) {
                fragment.binding.textNoImage.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.textNoImage.setVisibility(View.GONE);
            }
            // tell the adapter's observers that the data set changed
            fragment.adapter.notifyDataSetChanged();
            fragment.binding.progressCircular.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(fragment.getActivity(), fragment.binding.searchView);
        } else {
            // An error answer lists nothing, as an empty result does.
            fragment.binding.textNoImage.setVisibility(View.VISIBLE);
            fragment.binding.progressCircular.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
        // On a failed call the no-image text stays hidden and the grid stays as the caller left
        // it; only the spinner and a toast change.
        fragment.binding.progressCircular.setVisibility(View.GONE);
        ToastUtils.showToastRes(fragment.mContext, R.string.need_wifi, R.drawable.bg_toast_warning);
    }
}
