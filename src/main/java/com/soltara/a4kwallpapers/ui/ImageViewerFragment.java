/*
 * Shows a swipeable pager of wallpaper items and lets the user mark favourites and download a
 * chosen size. Tapping the Android or iOS button checks for an active network, then probes a host
 * off the main thread. A sheet task then fires four size requests, and their ImageLoadCallback
 * answers fill the slot fields and count down pendingSizes before the sheet appears. Four sizes
 * and the original go through a confirm dialog and a rewarded ad for non-premium users;
 * pendingAction records which slot onRewarded then downloads. Downloads go to PairHolder's
 * listener after isDownloaded checks localImages, which LoadLocalTask fills from the media store.
 */
package com.soltara.a4kwallpapers.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.a.a.a.p;
import com.soltara.a4kwallpapers.adapter.PhotoPagerAdapter;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.binding.PhotoViewpagerBinding;
import com.soltara.a4kwallpapers.dialog.avloading.LoadingDialogFactory;
import com.soltara.a4kwallpapers.events.ErrorHolder;
import com.soltara.a4kwallpapers.events.FailureHolder;
import com.soltara.a4kwallpapers.events.ItemsListener;
import com.soltara.a4kwallpapers.events.ListHolder;
import com.soltara.a4kwallpapers.events.ListLoadedListener;
import com.soltara.a4kwallpapers.events.PairHolder;
import com.soltara.a4kwallpapers.events.ResultHolder;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.model.Wallpaper;
import com.soltara.a4kwallpapers.util.PermissionUtils;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.a4kwallpapers.util.ToastUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.soltara.uhd.wallpapers.R;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo Viewer Fragment
 */
public class ImageViewerFragment extends BaseFragment implements View.OnClickListener,
        PhotoPagerAdapter.OnPhotoClickListener, ListLoadedListener, ItemsListener,
        PermissionUtils.PermissionCallback, RewardedVideoAdListener {

    /**
     * Slot indices 0 to 7; ImageLoadCallback.onResponse stores each fetched variant into the
     * matching field below.
     */
    static final int UHD_INDEX = 0;
    static final int QHD_INDEX = 1;
    static final int FHD_INDEX = 2;
    static final int HD_INDEX = 3;
    static final int IOS1_INDEX = 4;
    static final int IOS2_INDEX = 5;
    static final int IOS3_INDEX = 6;
    static final int IOS4_INDEX = 7;
    /**
     * Used as pendingAction for the original-size download, which WifiCheckTask sets.
     */
    static final int ORIGIN_INDEX = 8;
    /**
     * Values for showSheet's actionSheet argument; they lie outside the 0 to 8 range used by the
     * slot constants and ORIGIN_INDEX.
     */
    private static final int ANDROID_SHEET_ACTION = 9;
    private static final int IOS_SHEET_ACTION = 10;
    /**
     * One variant per slot, written by ImageLoadCallback and cleared by the sheet tasks before
     * each new set of requests; null means that size is not offered.
     */
    ImageItem uhdImage;
    ImageItem qhdImage;
    ImageItem fhdImage;
    ImageItem hdImage;
    ImageItem iosImage1;
    ImageItem iosImage2;
    ImageItem iosImage3;
    ImageItem iosImage4;
    /**
     * Size requests of the current sheet that have not been answered yet; the sheet shows once
     * none is left.
     */
    int pendingSizes;
    private ProgressDialog progressDialog;
    /**
     * Slot that onRewarded downloads once the ad pays out. It is set by the showAdSheetFor methods
     * and by WifiCheckTask, and it is 0 (UHD_INDEX) until first set.
     */
    int pendingAction;
    /**
     * Created anew on each Android, iOS or origin button tap, then filled by a sheet task or by an
     * ad sheet. The size and ad button handlers call isShowing on it, so one of those taps must
     * come first.
     */
    BottomSheetDialog bottomSheet;
    /**
     * Dimensions of the last chosen variant, written together with imageUrl by each download path.
     */
    Integer imageWidth;
    Integer imageHeight;
    /**
     * Non-null while a confirm dialog built from it is pending. Every yes and no handler clears
     * it, and a new dialog is built only when it is null, so a second tap while a dialog is
     * pending shows nothing.
     */
    AlertDialog.Builder dialogBuilder;
    private boolean showControls;
    private RewardedVideoAd rewardedAd;
    PhotoViewpagerBinding binding;
    private PhotoPagerAdapter adapter;
    private int startPosition;
    String imageUrl;
    /**
     * Toggled by onPhotoClick to track whether the top and bottom bars are currently hidden.
     */
    private boolean controlsHidden = false;
    /**
     * Pages shown by the pager; onItemsLoaded and onListLoaded append to it and then notify the
     * adapter.
     */
    List<ImageItem> items = new ArrayList<>();
    private ImageViewerListener listener = null;
    /**
     * Wallpapers already present in the 4kWallpaper folder, compared by isDownloaded.
     * LoadLocalTask refills it in the background, and refreshLocalImages refills it on the calling
     * thread.
     */
    ArrayList<Wallpaper> localImages = new ArrayList<>();
    private String TAG = ImageViewerFragment.class.getSimpleName();

    /**
     * @param startPosition the position that should be displayed first in the viewer
     * @return {@link ImageViewerFragment}
     */
    public static ImageViewerFragment newInstance(List<ImageItem> items, int startPosition, ImageViewerListener listener, boolean showControls) {
        // The items are copied into the fragment's own list, so later appends here leave the
        // caller's list unchanged.
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.listener = listener;
        fragment.items.addAll(items);
        fragment.startPosition = startPosition;
        fragment.showControls = showControls;
        return fragment;
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_photo_viewpager_layout, container, false);
        return binding.getRoot();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadLocalImages() {
        LoadLocalTask loadLocalTask = new LoadLocalTask(this);
        loadLocalTask.execute();
    }

    /**
     * Returns the images under the 4kWallpaper folder of external storage, newest first by
     * DATE_ADDED. Only rows whose file still exists are kept, each with its pixel size read from
     * the file header. It queries the content resolver and reads files, so LoadLocalTask runs it
     * on its worker thread.
     */
    static List<Wallpaper> queryLocalImages(Context context) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        List<Wallpaper> lst = new ArrayList<>();

        String[] projection = {MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};

        // The same folder that isDownloaded builds its file path from.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/4kWallpaper";

        // The trailing % turns LIKE into a prefix match on the DATA path, so files in subfolders
        // of the folder also match.
        Cursor cursor = context.getContentResolver().query(uri, projection, MediaStore.Images.Media.DATA + " LIKE '" + folderPath + "%'", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The first moveToNext moves onto the first row, and the do-while reads that row before
        // advancing. A null cursor or an empty result returns an empty list.
        if (cursor != null && cursor.moveToNext()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                // A row without a path or with a missing file is skipped. An exception on one row
                // is printed and the loop goes on to the next row.
                if (path != null) {
                    try {
                        final File file = new File(path);
                        if (file.exists()) {
                            String resolution = readImageSize(file);
                            Wallpaper wallpaper = new Wallpaper(title, resolution, size, path, file.lastModified());
                            lst.add(wallpaper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return lst;

    }

    /**
     * With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates no
     * pixels; a 1080 by 1920 file gives "1080 x 1920". If decoding fails, both values are -1,
     * giving "-1 x -1"; only a thrown exception reaches the fixed text.
     */
    private static String readImageSize(File file) {
        try {
            String imagePath = file.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            return options.outWidth + " x " + options.outHeight;
        } catch (Exception e) {
            return "Exception occurred";
        }
    }

    @Override
    protected final void setupViews() {
        // Local images load only when both storage permissions are already held; otherwise
        // localImages stays empty and isDownloaded matches nothing.
        if (PermissionUtils.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LoadLocalTask loadLocalTask = new LoadLocalTask(this);
            loadLocalTask.execute();
        }
        // The ad is loaded now so it can be ready by the time an ad sheet offers it.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(mContext);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        if (!showControls) {
            binding.imageFavorite.setVisibility(View.GONE);
        } else {
            binding.imageFavorite.setVisibility(View.VISIBLE);
        }

        adapter = new PhotoPagerAdapter(mContext, items, startPosition, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(true, new p());
        // The start page is set before the page listener is added, so it raises no onPageSelected
        // here; its favourite icon is set further down instead.
        binding.viewPager.setCurrentItem(startPosition);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // ask for more items when the second to last page is reached
                if (binding.viewPager.getCurrentItem() == adapter.getCount() - 2) {
                    listener.onLoadMore();
                }
                // Favourite state is stored in preferences, keyed by the page's adapted url, and
                // the icon is refreshed on every page change.
                if (!items.isEmpty()) {
                    if (!PreferenceUtils.getPreference(mContext,
                            items.get(binding.viewPager.getCurrentItem()).variations.adapted.url)) {
                        binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                                R.drawable.ic_favorite_none));
                    } else {
                        binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                                R.drawable.ic_favorite));
                    }
                }
            }

            @Override
            public final void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public final void onPageScrollStateChanged(int position) {

            }
        });
        // The pager itself ignores clicks; photo taps come in through the OnPhotoClickListener
        // handed to the adapter.
        binding.viewPager.setOnClickListener(ImageViewerFragment::ignoreClick);

        binding.backButton.setOnClickListener(this);
        binding.imageFavorite.setOnClickListener(this);
        binding.androidBtn.setOnClickListener(this);
        binding.iosBtn.setOnClickListener(this);
        binding.originBtn.setOnClickListener(this);
        // Sets the favourite icon for the start page, because setCurrentItem above ran before the
        // page listener existed.
        if (!items.isEmpty()) {
            if (!PreferenceUtils.getPreference(mContext,
                    items.get(binding.viewPager.getCurrentItem()).variations.adapted.url)) {
                binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                        R.drawable.ic_favorite_none));
            } else {
                binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                        R.drawable.ic_favorite));
            }
        }
        // Each holder keeps one listener field, so after this call both deliver to this fragment
        // until something else sets them.
        ResultHolder.getInstance().listener = this;
        ListHolder.getInstance().listener = this;
    }

    private void reloadRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(mContext);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    /**
     * Uses the ad unit id from the admob_rewarded_id string resource. It is called at setup, after
     * an ad closes, and when the user asks for an ad that has not loaded yet.
     */
    private void loadRewardedAd() {
        rewardedAd.loadAd(getString(R.string.admob_rewarded_id), new AdRequest.Builder().build());
    }

    @Override
    public final void onDestroy() {
        if (rewardedAd != null && mContext != null) {
            // Releases the rewarded ad together with the fragment; the guard covers a destroy
            // before setupViews created it.
            rewardedAd.destroy(mContext);
        }
        super.onDestroy();
    }

    @Override
    protected final void loadBannerAd() {

    }

    /**
     * Tests real reachability by opening a TCP connection to ApiConfig's probe host and port with
     * a 10000 ms timeout. Any IOException, including the timeout, gives false. The call blocks, so
     * the callers here run it in doInBackground.
     */
    static boolean isNetworkAvailable() {
        try (Socket socket = new Socket()) {
            SocketAddress socketAddress = new InetSocketAddress(com.soltara.a4kwallpapers.api.ApiConfig.probeHost(), com.soltara.a4kwallpapers.api.ApiConfig.probePort());

            socket.connect(socketAddress, 10000);

            return true;
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError outOfMemoryError) {
            return false;
        }
    }

    @Override
    public final void onPause() {
        // Forwards the fragment's pause and resume to the rewarded ad.
        rewardedAd.pause(mContext);
        super.onPause();
    }

    @Override
    public final void onResume() {
        rewardedAd.resume(mContext);
        super.onResume();
    }

    /**
     * Passes two checks in turn: ConnectivityManager must report an active network, then the host
     * probe must succeed off the main thread. Only then does it start the sheet task for
     * actionSheet; a failed check shows the need_wifi toast. An actionSheet other than the two
     * sheet constants starts nothing.
     */
    private void showSheet(int actionSheet) {
        ConnectivityManager connMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() != null) {
            new AsyncTask<Void, Void, Void>() {
                boolean wifiAvailable;

                @Override
                protected final Void doInBackground(Void... params) {
                    wifiAvailable = isNetworkAvailable();
                    return null;
                }

                @Override
                protected final void onPostExecute(Void result) {
                    // The probe result is read here on the main thread, where toasts and new task
                    // starts are allowed.
                    if (!wifiAvailable) {

                        ToastUtils.showToastRes(mContext, R.string.need_wifi, R.drawable.bg_toast_warning);
                    } else {
                        switch (actionSheet) {
                            case ANDROID_SHEET_ACTION:
                                new AndroidSheetTask().execute();
                                break;
                            case IOS_SHEET_ACTION:
                                new IosSheetTask().execute();
                                break;
                        }
                        super.onPostExecute(result);
                    }
                }
            }.execute();
        } else {

            ToastUtils.showToastRes(mContext, R.string.need_wifi, R.drawable.bg_toast_warning);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void startOriginDownload() {
        ConnectivityManager connMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr.getActiveNetworkInfo() != null) {
            WifiCheckTask wifiCheckTask = new WifiCheckTask(this);
            wifiCheckTask.execute();
        } else {

            ToastUtils.showToastRes(mContext, R.string.need_wifi, R.drawable.bg_toast_warning);
        }
    }

    /**
     * One handler for the viewer buttons, the size buttons in both sheets, and the ad-sheet
     * buttons, chosen by view id. A size button whose slot is still null shows image_not_support.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        AlertDialog dialog = null;
        DialogInterface.OnClickListener listener;
        switch (id) {
            case R.id.contentView:
                return;
            case R.id.back_button:
                if (getParentFragmentManager() != null) {
                    getParentFragmentManager().popBackStack();
                }
                break;
            case R.id.android_btn:
                if (PermissionUtils.requestStoragePermissions(getActivity(), this)) {
                    // A fresh BottomSheetDialog on each tap means the sheet task fills a new
                    // dialog instead of one built for an earlier page.
                    bottomSheet = new BottomSheetDialog(mContext);
                    showSheet(ANDROID_SHEET_ACTION);
                }
                break;
            case R.id.ios_btn:
                if (PermissionUtils.requestStoragePermissions(getActivity(), this)) {
                    bottomSheet = new BottomSheetDialog(mContext);
                    showSheet(IOS_SHEET_ACTION);
                }
                break;
            case R.id.origin_btn:
                if (PermissionUtils.requestStoragePermissions(getActivity(), this)) {
                    bottomSheet = new BottomSheetDialog(mContext);
                    startOriginDownload();
                }
                break;
            case R.id.button_android_1:
                // UHD, QHD, iOS 1 and iOS 2 are gated for non-premium users. The size sheet
                // closes, and the confirm dialog's yes opens the ad sheet with pendingAction set
                // for this slot. Premium users go straight to downloadResolution with the same
                // width and height used to request the slot.
                if (uhdImage != null) {
                    if (!PreferenceUtils.isPremium(mContext)) {
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                        @SuppressLint("InflateParams") View adsSheet = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ad, null);
                        // This listener is the local DialogInterface.OnClickListener declared at
                        // the start of onClick, not the ImageViewerListener field.
                        listener = null;

                        // Both dialog handlers clear dialogBuilder, so a later tap can build a new
                        // dialog.
                        if (dialogBuilder == null) {
                            dialogBuilder = new AlertDialog.Builder(mContext);
                            listener = (dialogInterface, which) -> showAdSheetForUhd(adsSheet, dialogInterface, which);
                            dialogBuilder.setTitle(mContext.getResources().getString(R.string.download_tittle))
                                    .setMessage(mContext.getResources().getString(R.string.download_image_message))
                                    .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                                    .setNegativeButton(android.R.string.no, (dialogInterface, which) -> resetDialogAfterUhdCancel(dialogInterface, which));
                            dialog = dialogBuilder.create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        }
                        if (dialog != null && !dialog.isShowing())
                            dialog.show();
                    } else {
                        // The file name uses the requested 2160x3840, so image 42 is saved as
                        // 42_2160x3840, while imageWidth and imageHeight take the variant's
                        // reported resolution.
                        downloadResolution(2160, 3840, uhdImage);
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                    }
                } else {

                    // The slot stays null when the request failed, was unsuccessful, or returned
                    // no usable item.
                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_android_2:
                if (qhdImage != null) {
                    if (!PreferenceUtils.isPremium(mContext)) {
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                        @SuppressLint("InflateParams") View adsSheet = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ad, null);
                        listener = null;

                        if (dialogBuilder == null) {
                            dialogBuilder = new AlertDialog.Builder(mContext);
                            listener = (dialogInterface, which) -> showAdSheetForQhd(adsSheet, dialogInterface, which);
                            dialogBuilder.setTitle(mContext.getResources().getString(R.string.download_tittle))
                                    .setMessage(mContext.getResources().getString(R.string.download_image_message))
                                    .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                                    .setNegativeButton(android.R.string.no, (dialogInterface, which) -> resetDialogAfterQhdCancel(dialogInterface, which));
                            dialog = dialogBuilder.create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        }
                        if (dialog != null && !dialog.isShowing())
                            dialog.show();
                    } else {
                        downloadResolution(1440, 2560, qhdImage);
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_android_3:
                // FHD, HD, iOS 3 and iOS 4 have no ad gate and download the same way for every
                // user.
                if (fhdImage != null) {
                    downloadResolution(1080, 1920, fhdImage);
                    if (bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_android_4:
                if (hdImage != null) {
                    downloadResolution(720, 1080, hdImage);
                    if (bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_ios1:
                if (iosImage1 != null) {
                    if (!PreferenceUtils.isPremium(mContext)) {
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                        @SuppressLint("InflateParams") View adsSheet = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ad, null);
                        listener = null;

                        if (dialogBuilder == null) {
                            dialogBuilder = new AlertDialog.Builder(mContext);
                            listener = (dialogInterface, which) -> showAdSheetForIos1(adsSheet, dialogInterface, which);
                            dialogBuilder.setTitle(mContext.getResources().getString(R.string.download_tittle))
                                    .setMessage(mContext.getResources().getString(R.string.download_image_message))
                                    .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                                    .setNegativeButton(android.R.string.no, (dialogInterface, which) -> resetDialogAfterIos1Cancel(dialogInterface, which));
                            dialog = dialogBuilder.create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        }
                        if (dialog != null && !dialog.isShowing())
                            dialog.show();
                    } else {
                        downloadResolution(1350, 2400, iosImage1);
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_ios2:
                if (iosImage2 != null) {
                    if (!PreferenceUtils.isPremium(mContext)) {
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                        @SuppressLint("InflateParams") View adsSheet = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ad, null);
                        listener = null;

                        if (dialogBuilder == null) {
                            dialogBuilder = new AlertDialog.Builder(mContext);
                            listener = (dialogInterface, which) -> showAdSheetForIos2(adsSheet, dialogInterface, which);
                            dialogBuilder.setTitle(mContext.getResources().getString(R.string.download_tittle))
                                    .setMessage(mContext.getResources().getString(R.string.download_image_message))
                                    .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                                    .setNegativeButton(android.R.string.no, (dialogInterface, which) -> resetDialogAfterIos2Cancel(dialogInterface, which));
                            dialog = dialogBuilder.create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        }
                        if (dialog != null && !dialog.isShowing())
                            dialog.show();
                    } else {
                        downloadResolution(2780, 2780, iosImage2);
                        if (bottomSheet.isShowing()) {
                            bottomSheet.dismiss();
                        }
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_ios3:
                if (iosImage3 != null) {
                    downloadResolution(1280, 1280, iosImage3);
                    if (bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            case R.id.button_ios4:
                if (iosImage4 != null) {
                    downloadResolution(938, 1668, iosImage4);
                    if (bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.image_not_support, R.drawable.bg_toast_warning);
                }
                break;
            // Shows the rewarded ad if it has loaded, and the reward then reaches onRewarded,
            // which downloads the pendingAction slot. Otherwise a toast and a new load request
            // follow, so a later tap may succeed.
            case R.id.watch_video_Btn:
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                } else {

                    ToastUtils.showToastRes(mContext, R.string.load_ads_fail, R.drawable.bg_toast_warning);
                    loadRewardedAd();
                }
                break;
            case R.id.unlock_all_image_btn:
                if (bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Opens the VIP screen and signals FailureHolder's listener; no download starts
                // from this button.
                replaceFragment(new VipFragment());
                FailureHolder.getInstance().listener.onFailure();
                break;

            // Toggles the favourite flag stored under the current page's adapted url and keeps
            // HomeFragment.favorites in step with it.
            case R.id.image_favorite:
                if (PreferenceUtils.getPreference(mContext,
                        items.get(binding.viewPager.getCurrentItem()).variations.adapted.url)) {
                    binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                            R.drawable.ic_favorite_none));
                    PreferenceUtils.savePreference(mContext,
                            items.get(binding.viewPager.getCurrentItem()).variations.adapted.url, false);

                    // remove(Object) drops one entry equal to the page item. The loop below also
                    // removes entries that are other objects with the same adapted url.
                    HomeFragment.favorites.remove(items.get(binding.viewPager.getCurrentItem()));
                    for (int i = 0; i < HomeFragment.favorites.size(); i++) {
                        if (HomeFragment.favorites.get(i).variations.adapted.url
                                .equals(items.get(binding.viewPager.
                                        getCurrentItem()).variations.adapted.url)) {
                            ImageItem favorite = HomeFragment.favorites.get(i);
                            HomeFragment.favorites.remove(favorite);
                            // The next entry has moved into index i.
                            i--;
                        }
                    }
                } else {
                    binding.imageFavorite.setImageDrawable(requireContext().getResources().getDrawable(
                            R.drawable.ic_favorite));
                    PreferenceUtils.savePreference(mContext,
                            items.get(binding.viewPager.getCurrentItem()).variations.adapted.url, true);

                    HomeFragment.favorites.add(items.get(binding.viewPager.getCurrentItem()));
                }
                // ErrorHolder's listener is notified after either an add or a remove.
                ErrorHolder.getInstance().listener.onError();
                break;
        }
    }

    /**
     * Runs on the confirm dialog's yes. It records the slot so onRewarded downloads UHD, frees
     * dialogBuilder for later dialogs, and shows the ad sheet in bottomSheet, whose buttons route
     * back to onClick.
     */
    private void showAdSheetForUhd(@SuppressLint("InflateParams") View adsSheet, DialogInterface dialog, int i) {
        pendingAction = UHD_INDEX;
        dialogBuilder = null;
        bottomSheet.setContentView(adsSheet);
        bottomSheet.show();
        (adsSheet.findViewById(R.id.watch_video_Btn)).setOnClickListener(this);

        (adsSheet.findViewById(R.id.unlock_all_image_btn)).setOnClickListener(this);
    }

    /**
     * The no handler only clears dialogBuilder, so the next tap can build a new dialog.
     */
    private void resetDialogAfterUhdCancel(DialogInterface dialog, int i) {
        dialogBuilder = null;
    }

    /**
     * Same as showAdSheetForUhd, for the QHD slot.
     */
    private void showAdSheetForQhd(@SuppressLint("InflateParams") View adsSheet, DialogInterface dialog, int i) {
        pendingAction = QHD_INDEX;
        dialogBuilder = null;
        bottomSheet.setContentView(adsSheet);
        bottomSheet.show();
        (adsSheet.findViewById(R.id.watch_video_Btn)).setOnClickListener(this);
        (adsSheet.findViewById(R.id.unlock_all_image_btn)).setOnClickListener(this);
    }

    private void resetDialogAfterQhdCancel(DialogInterface dialog, int i) {
        dialogBuilder = null;
    }

    /**
     * Same as showAdSheetForUhd, for the first iOS slot.
     */
    private void showAdSheetForIos1(@SuppressLint("InflateParams") View adsSheet, DialogInterface dialog, int i) {
        pendingAction = IOS1_INDEX;
        dialogBuilder = null;
        bottomSheet.setContentView(adsSheet);
        bottomSheet.show();
        (adsSheet.findViewById(R.id.watch_video_Btn)).setOnClickListener(this);
        (adsSheet.findViewById(R.id.unlock_all_image_btn)).setOnClickListener(this);
    }

    private void resetDialogAfterIos1Cancel(DialogInterface dialog, int i) {
        dialogBuilder = null;
    }

    /**
     * Same as showAdSheetForUhd, for the second iOS slot.
     */
    private void showAdSheetForIos2(@SuppressLint("InflateParams") View adsSheet, DialogInterface dialog, int i) {
        pendingAction = IOS2_INDEX;
        dialogBuilder = null;
        bottomSheet.setContentView(adsSheet);
        bottomSheet.show();
        (adsSheet.findViewById(R.id.watch_video_Btn)).setOnClickListener(this);
        (adsSheet.findViewById(R.id.unlock_all_image_btn)).setOnClickListener(this);
    }

    private void resetDialogAfterIos2Cancel(DialogInterface dialog, int i) {
        dialogBuilder = null;
    }

    /**
     * Downloads the current page's original variant with no ad; WifiCheckTask calls it for premium
     * users. The name joins imageId and the original resolution, so image 7 at 3000 by 4000
     * becomes 7_3000x4000.
     */
    void downloadCurrent() {
        ImageItem item = items.get(binding.viewPager.getCurrentItem());
        imageUrl = item.variations.original.url;
        imageWidth = item.variations.original.resolution.width;
        imageHeight = item.variations.original.resolution.height;
        String name = item.imageId + "_" + imageWidth + "x" + imageHeight;
        showDownloadDialog(imageUrl, name);
    }

    /**
     * Uses a slot item's adapted variant and names the file after the requested size, not the
     * variant's own resolution. A null item or adapted url gives the errow_url toast instead.
     */
    private void downloadResolution(int width, int height, ImageItem currentImage) {
        if ((currentImage != null) && (currentImage.variations.adapted.url != null)) {
            imageUrl = currentImage.variations.adapted.url;
            String name = currentImage.imageId + "_" + width + "x" + height;
            imageWidth = currentImage.variations.adapted.resolution.width;
            imageHeight = currentImage.variations.adapted.resolution.height;
            showDownloadDialog(imageUrl, name);
        } else {

            ToastUtils.showToastRes(mContext, R.string.errow_url, R.drawable.bg_toast_warning);
        }
    }

    /**
     * Builds and shows a yes/no confirm dialog whose yes passes the captured name and url to
     * startDownload. If dialogBuilder is already set, dialog stays null and nothing is shown.
     */
    private void showDownloadDialog(String url, String name) {
        DialogInterface.OnClickListener listener;
        AlertDialog dialog = null;
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(mContext);
            listener = (dialogInterface, which) -> startDownload(name, url, dialogInterface, which);
            dialogBuilder.setTitle(mContext.getResources().getString(R.string.download_tittle))
                    .setMessage(mContext.getResources().getString(R.string.download_image_message))
                    .setCancelable(false).setPositiveButton(android.R.string.yes, listener)
                    .setNegativeButton(android.R.string.no, (dialogInterface, which) -> resetDialogAfterCancel(dialogInterface, which));
            dialog = dialogBuilder.create();
            if (dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Hands url and name to PairHolder's listener unless localImages already holds that file, in
     * which case the already-downloaded toast appears. dialogBuilder is cleared in both cases.
     */
    private void startDownload(String name, String url, DialogInterface dialog, int which) {
        if (!isDownloaded(name)) {

            PairHolder.getInstance().listener.onPairSelected(url, name);
        } else {

            ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
        }
        dialogBuilder = null;
    }

    private void resetDialogAfterCancel(DialogInterface dialog, int which) {
        dialogBuilder = null;
    }

    /**
     * Builds the Android size sheet, fires one request per size, and shows the sheet once the
     * responses have marked the buttons.
     */
    @SuppressLint("StaticFieldLeak")
    final class AndroidSheetTask extends AsyncTask<Void, Void, Void> {
        @SuppressLint("InflateParams")
        View sheetView;

        @Override
        protected final void onPreExecute() {
            // The slots are filled anew for the current page, so none keeps another page's variant.
            uhdImage = qhdImage = fhdImage = hdImage = null;
            // One count for each of the four fetchImageForSize calls below; each ImageLoadCallback
            // answer takes one off.
            pendingSizes = 4;
            // A loading dialog still open from an earlier task is kept rather than replaced;
            // showSheet dismisses it and sets it to null.
            if (progressDialog == null) {
                progressDialog = LoadingDialogFactory.create(getContext(), mContext.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            // The view is built and wired here, and bottomSheet receives it only later in
            // showSheet on the main thread.
            sheetView = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet, null);
            (sheetView.findViewById(R.id.button_android_1)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_android_2)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_android_3)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_android_4)).setOnClickListener(ImageViewerFragment.this);

            // Each call requests the current page's image at one size; its answer fills the slot
            // and sets that button's border.
            fetchImageForSize(2160, 3840, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_android_1, sheetView, UHD_INDEX);
            fetchImageForSize(1440, 2560, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_android_2, sheetView, QHD_INDEX);
            fetchImageForSize(1080, 1920, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_android_3, sheetView, FHD_INDEX);
            fetchImageForSize(720, 1080, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_android_4, sheetView, HD_INDEX);

            return null;
        }

        @Override
        protected final void onPostExecute(Void unused) {
            // Waits at least 2000 ms, and until every size request is answered, so the button
            // borders and slot fields are set before the sheet appears.
            new Handler().postDelayed(this::showSheet, 2000);
            super.onPostExecute(unused);
        }

        /**
         * Re-posts itself every 100 ms while any request is unanswered. Then it attaches the view,
         * shows the sheet and closes the loading dialog.
         */
        private void showSheet() {
            if (pendingSizes > 0) {
                new Handler().postDelayed(this::showSheet, 100);
                return;
            }
            bottomSheet.setContentView(sheetView);
            bottomSheet.show();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    final class IosSheetTask extends AsyncTask<Void, Void, Void> {
        @SuppressLint("InflateParams")
        View sheetView;

        @Override
        protected final void onPreExecute() {
            // Clears only the iOS slots; the Android slots keep whatever values they last held.
            iosImage1 = iosImage2 = iosImage3 = iosImage4 = null;
            pendingSizes = 4;
            if (progressDialog == null) {
                progressDialog = LoadingDialogFactory.create(getContext(), mContext.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            sheetView = getActivity().getLayoutInflater().inflate(R.layout.bottom_shet_ios, null);
            (sheetView.findViewById(R.id.button_ios1)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_ios2)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_ios3)).setOnClickListener(ImageViewerFragment.this);
            (sheetView.findViewById(R.id.button_ios4)).setOnClickListener(ImageViewerFragment.this);

            fetchImageForSize(1350, 2400, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_ios1, sheetView, IOS1_INDEX);
            fetchImageForSize(2780, 2780, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_ios2, sheetView, IOS2_INDEX);
            fetchImageForSize(1280, 1280, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_ios3, sheetView, IOS3_INDEX);
            fetchImageForSize(938, 1668, items.get(binding.viewPager.getCurrentItem()).imageId, R.id.button_ios4, sheetView, IOS4_INDEX);
            return null;
        }

        @Override
        protected final void onPostExecute(Void unused) {
            // Same wait as the Android task: at least 2000 ms, then polling until pendingSizes
            // reaches zero.
            new Handler().postDelayed(this::showSheet, 2000);
            super.onPostExecute(unused);
        }

        private void showSheet() {
            if (pendingSizes > 0) {
                new Handler().postDelayed(this::showSheet, 100);
                return;
            }
            bottomSheet.setContentView(sheetView);
            bottomSheet.show();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Queues an asynchronous request for image imageId at width by height and returns at once.
     * ImageLoadCallback later writes the slot and marks viewId in sheetView, and pendingSizes is
     * the only sign that it has finished.
     */
    private void fetchImageForSize(int width, int height, int imageId, int viewId, View sheetView, int slot) {
        ApiClient.getApi().getImagesByIds(width, height, imageId)
                .enqueue(new ImageLoadCallback(this, slot, sheetView, viewId));
    }

    /**
     * Refills localImages by running queryLocalImages on the calling thread.
     */
    public final void refreshLocalImages() {
        if (localImages != null) {
            localImages.clear();
        }
        localImages.addAll(queryLocalImages(mContext));
    }

    private static void ignoreClick(View v) {

    }

    @Override
    public final void onItemsLoaded(List<ImageItem> items) {
        if (items != null) {
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPhotoClick() {

        Animation slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
        Animation slideUpUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_up);
        Animation slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        Animation slideDownDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_down);
        if (!controlsHidden) {
            controlsHidden = true;
            binding.topContent.setVisibility(View.INVISIBLE);
            binding.topContent.setAnimation(slideUpUp);
            binding.bottomContent.setVisibility(View.INVISIBLE);
            binding.bottomContent.setAnimation(slideDown);
        } else {
            controlsHidden = false;
            binding.topContent.setVisibility(View.VISIBLE);
            binding.bottomContent.setVisibility(View.VISIBLE);
            binding.topContent.setAnimation(slideDownDown);
            binding.bottomContent.setAnimation(slideUp);
        }
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public final void onListLoaded(List<ImageItem> items) {
        if (items != null) {
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {

    }

    @Override
    public final void onRewardedVideoStarted() {

    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public final void onRewardedVideoCompleted() {

    }

    @Override
    public final void onPermissionGranted(int permissions) {

    }

    @Override
    public final void onRewardedVideoAdOpened() {
        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    /**
     * Checks only the in-memory localImages list, not the disk, comparing each url to the absolute
     * path of the folder file name plus ".jpg". The answer is only as current as the last refill
     * of localImages.
     */
    private boolean isDownloaded(String name) {
        boolean isExisted = false;
        File wallpaperFile = new File(Environment.getExternalStorageDirectory() + "/4kWallpaper", name + ".jpg");

        for (int i = 0; i < localImages.size(); i++) {
            if (localImages.get(i).url.equals(wallpaperFile.getAbsolutePath())) {
                isExisted = true;
                break;
            }
        }
        return isExisted;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        switch (pendingAction) {
            case ORIGIN_INDEX:
                // The original is named from its own resolution, the same way downloadCurrent
                // names it.
                ImageItem currentImage = items.get(binding.viewPager.getCurrentItem());
                imageUrl = currentImage.variations.original.url;
                imageWidth = currentImage.variations.original.resolution.width;
                imageHeight = currentImage.variations.original.resolution.height;
                String name = currentImage.imageId + "_" + imageWidth + "x" + imageHeight;
                if (!isDownloaded(name)) {

                    PairHolder.getInstance().listener.onPairSelected(imageUrl, name);
                } else {

                    ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
                }
                break;
            case UHD_INDEX:
                if ((uhdImage != null) && (uhdImage.variations.adapted.url != null)) {
                    imageUrl = uhdImage.variations.adapted.url;
                    // The same name as the direct download, for example 42_2160x3840.
                    String uhdName = uhdImage.imageId + "_" + 2160 + "x" + 3840;
                    imageWidth = uhdImage.variations.adapted.resolution.width;
                    imageHeight = uhdImage.variations.adapted.resolution.height;
                    if (!isDownloaded(uhdName)) {

                        PairHolder.getInstance().listener.onPairSelected(imageUrl, uhdName);
                    } else {

                        ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.errow_url, R.drawable.bg_toast_warning);
                }
                break;
            case QHD_INDEX:
                if ((qhdImage != null) && (qhdImage.variations.adapted.url != null)) {
                    imageUrl = qhdImage.variations.adapted.url;
                    String qhdName = qhdImage.imageId + "_" + 1440 + "x" + 2560;
                    imageWidth = qhdImage.variations.adapted.resolution.width;
                    imageHeight = qhdImage.variations.adapted.resolution.height;
                    if (!isDownloaded(qhdName)) {

                        PairHolder.getInstance().listener.onPairSelected(imageUrl, qhdName);
                    } else {

                        ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.errow_url, R.drawable.bg_toast_warning);
                }
                break;
            case IOS1_INDEX:
                if ((iosImage1 != null) && (iosImage1.variations.adapted.url != null)) {
                    imageUrl = iosImage1.variations.adapted.url;
                    String ios1Name = iosImage1.imageId + "_" + 1350 + "x" + 2400;
                    imageWidth = iosImage1.variations.adapted.resolution.width;
                    imageHeight = iosImage1.variations.adapted.resolution.height;
                    if (!isDownloaded(ios1Name)) {

                        PairHolder.getInstance().listener.onPairSelected(imageUrl, ios1Name);
                    } else {

                        ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.errow_url, R.drawable.bg_toast_warning);
                }
                break;
            case IOS2_INDEX:
                if ((iosImage2 != null) && (iosImage2.variations.adapted.url != null)) {
                    imageUrl = iosImage2.variations.adapted.url;
                    String ios2Name = iosImage2.imageId + "_" + 2780 + "x" + 2780;
                    imageWidth = iosImage2.variations.adapted.resolution.width;
                    imageHeight = iosImage2.variations.adapted.resolution.height;
                    if (!isDownloaded(ios2Name)) {

                        PairHolder.getInstance().listener.onPairSelected(imageUrl, ios2Name);
                    } else {

                        ToastUtils.showToastRes(mContext, R.string.file_already_download, R.drawable.bg_toast_warning);
                    }
                } else {

                    ToastUtils.showToastRes(mContext, R.string.errow_url, R.drawable.bg_toast_warning);
                }
                break;
        }
    }

    /**
     * Supplied through newInstance; the page listener calls onLoadMore.
     */
    public interface ImageViewerListener {
        void onLoadMore();
    }
}
