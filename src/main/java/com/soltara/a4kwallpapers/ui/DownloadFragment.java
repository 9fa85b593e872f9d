/*
 * Shows the images saved under the external-storage "4kWallpaper" folder in a three-column grid.
 * The list is built from a MediaStore query that keeps only rows whose file still exists. The
 * downloads list is shared by reference with the adapter, so every change is made in place and
 * followed by a notify call. Tapping an item opens PreviewFragment with this fragment as its
 * listener. A deletion there removes that item here, and closing the preview re-runs the full
 * query.
 */
package com.soltara.a4kwallpapers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bsoft.core.BannerAdLoader;
import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.adapter.DownloadAdapter;
import com.soltara.a4kwallpapers.binding.DownloadImageBinding;
import com.soltara.a4kwallpapers.model.Wallpaper;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadFragment extends BaseFragment implements DownloadAdapter.OnDownloadClickListener, PreviewFragment.PreviewListener {
    /**
     * Assigned in onCreateView, which runs before setupViews and loadBannerAd use it.
     */
    DownloadImageBinding binding;
    DownloadAdapter adapter;

    /**
     * The same instance is handed to DownloadAdapter, so it must never be reassigned, only cleared
     * and refilled.
     */
    ArrayList<Wallpaper> downloads = new ArrayList<>();

    private BannerAdLoader bannerAd;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_image_layout, container, false);
        return binding.getRoot();
    }


    /**
     * Premium users get no banner at all. For others the ad is loaded into binding.adView.
     */
    @Override
    protected final void loadBannerAd() {
        //--- banner ads
        if (!PreferenceUtils.isPremium(mContext)) {
            bannerAd = new BannerAdLoader(getContext(), binding.adView)
                    .setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
                    .setAdUnitId(getString(R.string.admob_banner_id));
            bannerAd.loadAd();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the adapter over the shared downloads list on a three-column grid, the same setup
     * setupViews performs inline.
     */
    private void setupAdapter() {

        adapter = new DownloadAdapter(mContext, downloads, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleDownload.setLayoutManager(gridLayoutManager);
        binding.recycleDownload.setAdapter(adapter);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadDownloads() {
        // Clears and refills downloads on the background thread. The adapter and the empty-state
        // text are updated only afterwards, on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                downloads.clear();
                downloads.addAll(queryDownloadedImages(mContext));
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                adapter.notifyDataSetChanged();
                if (downloads.isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    private void setupToolbar() {
        // The toolbar's back arrow pops the parent back stack.
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked);
    }

    private static void doNothing() {
    }

    private void onBackClicked(View view) {
        if (getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }


    /**
     * inJustDecodeBounds reads only the image header, so no pixels are allocated. For example, a
     * 3840 by 2160 file yields "3840 x 2160". An undecodable file leaves both sizes at -1, giving
     * "-1 x -1" rather than the exception text.
     */
    private static String readImageResolution(File file) {
        try {
            String filePath = file.getPath();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            return options.outWidth + " x " + options.outHeight;
        } catch (Exception e) {
            return "Exception occurred";
        }
    }

    /**
     * Runs on the calling thread and returns newest first, by DATE_ADDED. The LIKE pattern is a
     * plain prefix, so it also matches subfolders and any sibling path that begins with the same
     * folder name. Rows with a null path, or whose file no longer exists, are skipped. A row that
     * throws is logged and skipped without ending the loop.
     */
    public static List<Wallpaper> queryDownloadedImages(Context context) {
        // need this permission READ_EXTERNAL_STORAGE
        Uri imagesUri = Media.EXTERNAL_CONTENT_URI;
        List<Wallpaper> imageList = new ArrayList<>();
        String[] projection = {Media.TITLE, Media.DATA, Media.SIZE};
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/4kWallpaper";
        String selection = Media.DATA + " LIKE ?";
        Cursor cursor = context.getContentResolver().query(imagesUri, projection, selection,
                new String[]{folder + "%"}, Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
                String url = cursor.getString(cursor.getColumnIndex(Media.DATA));
                long imageSize = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                if (url != null) {
                    try {
                        File file = new File(url);
                        if (file.exists()) {
                            String resolution = readImageResolution(file);
                            Wallpaper wallpaper = new Wallpaper(title, resolution, imageSize, url, file.lastModified());
                            imageList.add(wallpaper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Closed after the loop; a null cursor simply yields an empty list.
        if (cursor != null) {
            cursor.close();
        }
        return imageList;
    }

    /**
     * Queries synchronously on the caller's thread, then updates the empty text and the grid. It
     * relies on binding and adapter already being set by setupViews.
     */
    public final void refreshDownloads() {
        if (downloads != null) {
            downloads.clear();
        }

        downloads.addAll(queryDownloadedImages(mContext));
        if (downloads.isEmpty()) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.d("xxxxxxxxxxxxxx", "updateListDownloadComplete");
    }

    @Override
    public void onDownloadClick(int position) {
        // For non-premium users an interstitial is shown only when the current millisecond count
        // is even.
        if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
            InterstitialAds.showAd(); ///show full admod
        }
        // Passes the tapped Wallpaper itself, and this fragment as PreviewListener, so the delete
        // and close callbacks come back here.
        replaceFragment(PreviewFragment.newInstance(downloads.get(position), this));
    }


    @Override
    public void onWallpaperDeleted(Wallpaper wallpaper) {
        // Removal matches by Wallpaper.equals. The whole grid is then redrawn, but the empty-state
        // text is not updated here.
        downloads.remove(wallpaper);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPreviewClosed() {
        // Rebuilds the list from MediaStore so that changes made during the preview show up.
        refreshDownloads();
    }

    @Override
    protected final void setupViews() {
        //setup views
        binding.toolBar.setNavigationOnClickListener(this::onBackClicked);
        adapter = new DownloadAdapter(mContext, downloads, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.recycleDownload.setLayoutManager(gridLayoutManager);
        binding.recycleDownload.setAdapter(adapter);
        new AsyncTask<Void, Void, List<Wallpaper>>() {
            @Override
            protected List<Wallpaper> doInBackground(Void... voids) {
                // Only the query runs here; the shared list is refilled on the main thread, so a
                // refreshDownloads running meanwhile (a preview closing) cannot interleave with it.
                List<Wallpaper> found = queryDownloadedImages(mContext);
                return found;
            }

            @Override
            protected void onPostExecute(List<Wallpaper> found) {
                super.onPostExecute(found);
                // Clearing and refilling on the main thread keeps the adapter from ever seeing the
                // list change between its own reads.
                downloads.clear();
                downloads.addAll(found);
                adapter.notifyDataSetChanged();
                // The title text acts as the empty-state message, shown only when the query found
                // nothing.
                if (downloads.isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        }.execute();
    }
}
