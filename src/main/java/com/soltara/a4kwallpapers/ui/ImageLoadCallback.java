/*
 * Handles the answer to one size-variant request made by ImageViewerFragment. It stores the first
 * returned item into the fragment field picked by slot and colours the sheet button viewId by the
 * outcome. Every answer, success or failure, takes one off fragment.pendingSizes, which the sheet
 * tasks poll before they show the sheet. On Android, Retrofit runs enqueue callbacks on the main
 * thread, so these writes happen on the same thread as the fragment's own code.
 */
package com.soltara.a4kwallpapers.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.ImagesResponse;
import com.soltara.uhd.wallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ImageLoadCallback implements Callback<ImagesResponse> {
    final ImageViewerFragment fragment;
    /**
     * One of ImageViewerFragment's slot constants, 0 to 7; it chooses which fragment field
     * receives the item.
     */
    final int slot;
    /**
     * The inflated sheet layout that holds the button; the button is looked up by viewId on each
     * answer.
     */
    final View view;
    final int viewId;

    ImageLoadCallback(ImageViewerFragment fragment, int slot, View view, int viewId) {
        this.fragment = fragment;
        this.slot = slot;
        this.view = view;
        this.viewId = viewId;
    }

    @Override
    public final void onResponse(@NonNull Call<ImagesResponse> call, @NonNull Response<ImagesResponse> response) {
        // Counted down before anything else, so an unsuccessful or empty answer still lets the
        // waiting sheet appear; onFailure does the same.
        fragment.pendingSizes--;
        if (response.isSuccessful()) {
            assert response.body() != null;
            List<ImageItem> images = response.body().items;
            // Only the first item is used. An empty list or a null first entry gives the gray
            // border, as an unsuccessful HTTP status does below.
            if (!images.isEmpty() && (images.get(0) != null)) {
                // An unknown slot stores nothing but still gets the normal border.
                switch (slot) {
                    case ImageViewerFragment.UHD_INDEX:
                        fragment.uhdImage = images.get(0);
                        break;
                    case ImageViewerFragment.QHD_INDEX:
                        fragment.qhdImage = images.get(0);
                        break;
                    case ImageViewerFragment.FHD_INDEX:
                        fragment.fhdImage = images.get(0);
                        break;
                    case ImageViewerFragment.HD_INDEX:
                        fragment.hdImage = images.get(0);
                        break;
                    case ImageViewerFragment.IOS1_INDEX:
                        fragment.iosImage1 = images.get(0);
                        break;
                    case ImageViewerFragment.IOS2_INDEX:
                        fragment.iosImage2 = images.get(0);
                        break;
                    case ImageViewerFragment.IOS3_INDEX:
                        fragment.iosImage3 = images.get(0);
                        break;
                    case ImageViewerFragment.IOS4_INDEX:
                        fragment.iosImage4 = images.get(0);
                        break;
                }
                // The normal border marks the size as available. The slot field is now non-null,
                // and onClick checks that before it offers the download.
                view.findViewById(viewId).setBackground(fragment.requireContext().getResources().getDrawable(R.drawable.back_border));
            } else {
                view.findViewById(viewId).setBackground(fragment.requireContext().getResources().getDrawable(R.drawable.back_border_gray));
            }
        } else {
            view.findViewById(viewId).setBackground(fragment.requireContext().getResources().getDrawable(R.drawable.back_border_gray));
        }
    }

    /**
     * A network failure leaves both the slot field and the button border unchanged, so onClick
     * later shows the not-supported toast for that size.
     */
    @Override
    public final void onFailure(@NonNull Call<ImagesResponse> call, @NonNull Throwable t) {
        fragment.pendingSizes--;
    }
}
