/*
 * Shows one wallpaper image full screen and lets the user set it as home, lock or both wallpapers,
 * delete it, open it in another app, or open a more-options dialog. A factory method fills the
 * fields before the fragment is attached. setupViews then wires the buttons and starts a Glide
 * load, either from a Wallpaper model or from a plain file path. In path mode it also builds the
 * Wallpaper from the media index or from the file itself. Each action first checks that the local
 * file exists. The set actions ask for confirmation, and their yes handlers start AsyncTasks that
 * decode a screen-sized bitmap and hand it to WallpaperManager. Delete removes the file and its
 * media row, then pops the back stack.
 */
package com.soltara.a4kwallpapers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bsoft.core.InterstitialAds;
import com.soltara.a4kwallpapers.binding.PreviewDownloadImageBinding;
import com.soltara.a4kwallpapers.dialog.MoreOptionsDialog;
import com.soltara.a4kwallpapers.dialog.avloading.LoadingDialogFactory;
import com.soltara.a4kwallpapers.model.Wallpaper;
import com.soltara.a4kwallpapers.util.BitmapUtil;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.a4kwallpapers.util.ToastUtils;
import com.soltara.uhd.wallpapers.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;

public final class PreviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True while the top and bottom bars are hidden; each tap on the image flips it and the bars'
     * visibility.
     */
    private boolean infoHidden;
    /**
     * Fetched again on every decodeScaledBitmap call, which reads the display size from it.
     */
    private WindowManager windowManager;
    /**
     * Set by newInstance, or in path mode by setupViews; its url is what the wallpaper tasks
     * decode and what open-with shares.
     */
    private Wallpaper wallpaper;
    /**
     * Only set in path mode; it is both the Glide source and the file that gets deleted.
     */
    private String path;
    /**
     * Stays null in path mode; onDestroy checks for null, but the delete handlers call it only in
     * model mode.
     */
    private PreviewListener listener;
    private PreviewDownloadImageBinding binding;
    /**
     * Kept in fields so dismissDialogs can close whichever of the four is on screen.
     */
    public AlertDialog deleteDialog;
    public AlertDialog setWallpaperDialog;
    public AlertDialog homeScreenDialog;
    public AlertDialog lockScreenDialog;
    /**
     * Shared by the three set-wallpaper dialogs. A non-null value means a dialog was built and not
     * yet answered, and every yes/no handler resets it to null so the next request builds a fresh
     * dialog. While it is still set, a request skips building and only shows the stored dialog
     * field, if that field is non-null.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Shared by all three tasks: a task creates it only when it is null, and onPostExecute
     * dismisses it and clears it, so overlapping tasks show one loading dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Picks the source in setupViews and the delete branch: true means path, false means the
     * Wallpaper model.
     */
    private boolean fromPath;
    /**
     * Assigned in setupViews; the delete, more, open-with and set actions all test file.exists()
     * before acting.
     */
    private File file;

    /**
     * Model mode: fields are assigned directly on the new instance rather than passed through an
     * arguments Bundle.
     */
    public static PreviewFragment newInstance(Wallpaper wallpaper, PreviewListener listener) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.wallpaper = wallpaper;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Path mode: listener stays null and wallpaper is filled in later by setupViews.
     */
    public static PreviewFragment newInstanceFromPath(String path) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.path = path;
        fragment.fromPath = true;
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself;
        // the binding is kept for every later view access.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_dowload_image_layout, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Tells the host the preview went away before the base class finishes destruction; skipped
        // in path mode, where no listener is given.
        if (this.listener != null) {
            this.listener.onPreviewClosed();
        }
        super.onDestroy();
    }

    /**
     * Empty override, so the base class banner hook does nothing on this screen.
     */
    @Override
    protected final void loadBannerAd() {
    }

    /**
     * Each dialog is checked for null and for being on screen, so only visible ones are dismissed.
     */
    private void dismissDialogs() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (setWallpaperDialog != null && setWallpaperDialog.isShowing()) {
            setWallpaperDialog.dismiss();
        }
        if (homeScreenDialog != null && homeScreenDialog.isShowing()) {
            homeScreenDialog.dismiss();
        }
        if (lockScreenDialog != null && lockScreenDialog.isShowing()) {
            lockScreenDialog.dismiss();
        }
    }

    @Override
    protected final void setupViews() {
        // The separate lock and home buttons appear only on API 24+, because the tasks behind them
        // need setBitmap with a which-flag; older versions keep only the combined button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lockScreen.setVisibility(View.VISIBLE);
            binding.homeScreen.setVisibility(View.VISIBLE);
        } else {
            binding.lockScreen.setVisibility(View.GONE);
            binding.homeScreen.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.lockHomeScreenButton.setOnClickListener(this);
        binding.lockScreen.setOnClickListener(this);
        binding.homeScreen.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.openWithButton.setOnClickListener(this);
        binding.imageContent.setOnClickListener(this);

        if (!fromPath) {
            // In model mode the url string is treated as a local path for the existence checks,
            // and Glide loads the same string.
            file = new File(wallpaper.url);
            // ALL caches both the source data and the decoded result, so reopening the same image
            // avoids a second fetch.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(wallpaper.url)
                    .listener(new RequestListener() {
                        // Returns false so Glide still runs its normal handling (setting the image
                        // or the error drawable) after the spinner is hidden.
                        private boolean hideProgress() {
                            binding.progressCircular.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return hideProgress();
                        }

                        @Override
                        public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return hideProgress();
                        }
                    })
                    .thumbnail(Glide.with(mContext).load(wallpaper.url).apply(RequestOptions.overrideOf(100, 100)))
                    .apply(options)
                    .into(binding.imageContent);
        } else {
            // Same load as the model branch, with the raw path as both the file and the Glide
            // source.
            file = new File(path);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(path)
                    .listener(new RequestListener() {
                        private boolean hideProgress() {
                            binding.progressCircular.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return hideProgress();
                        }

                        @Override
                        public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return hideProgress();
                        }
                    })
                    .thumbnail(Glide.with(mContext).load(path).apply(RequestOptions.overrideOf(100, 100)))
                    .apply(options)
                    .into(binding.imageContent);
        }
        // This query runs after the image load has started, so the Wallpaper field stays null
        // until it returns. It is synchronous on the calling thread. A file that the media index
        // has not listed yet gets the same fields from the file itself.
        if (fromPath) {
            wallpaper = queryWallpaper(mContext, path);
            if (wallpaper == null) {
                // Fallback values come from the file: its name as the title, the bounds-decoded
                // size, its length in bytes, its path and its modification time.
                wallpaper = new Wallpaper(file.getName(), readResolution(file), file.length(), path, file.lastModified());
            }
        }
    }

    /**
     * Reruns the media query; if no row matches the path, wallpaper becomes null.
     */
    private void reloadWallpaper() {
        this.wallpaper = queryWallpaper(mContext, path);
    }

    /**
     * Scans media rows under the app folder, newest first, and builds a Wallpaper for a row whose
     * DATA equals path exactly and whose file still exists. If several rows match, each one
     * overwrites the last, so the oldest by DATE_ADDED wins. Returns null when the cursor is null
     * or nothing matches.
     */
    private static Wallpaper queryWallpaper(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT
        };
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/4kWallpaper";
        // The LIKE clause with a trailing % only narrows the result to paths under the folder; the
        // exact match is done row by row below.
        Cursor cursor = context.getContentResolver().query(images, projection,  MediaStore.Images.Media.DATA + " LIKE '" + folderPath + "%'", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        Wallpaper wallpaper = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                String width = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                String height = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                try {
                    // Inside the per-row try, the folder is created when it is missing, but only
                    // while external storage is mounted.
                    File container = new File(Environment.getExternalStorageDirectory().toString() + "/4kWallpaper");
                    if (!container.exists()) {
                        File f = new File(Environment.getExternalStorageDirectory() +
                                File.separator + "4kWallpaper");
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !f.isDirectory()) {
                            f.mkdirs();
                        }
                    }

                    // Exact string comparison, so a path that differs only by a trailing separator
                    // or by letter case does not match.
                    if (data != null && data.equals(path)) {
                        File matchedFile = new File(data);
                        if (matchedFile.exists()) {
                            String resolution = readResolution(matchedFile);
                            // The resolution comes from decoding the file's bounds, not from the
                            // WIDTH and HEIGHT columns; the title comes from the TITLE column.
                            wallpaper = new Wallpaper(title, resolution, size, data, matchedFile.lastModified());
                        }
                    }
                } catch (Exception e) {
                    // A failure on one row is printed and the loop moves on to the next row.
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) {
            // Closed only after the whole scan, once every matching row has been seen.
            cursor.close();
        }
        return wallpaper;
    }

    /**
     * Gives the stored pixel size as text: for example, a 3840 by 2160 JPEG gives "3840 x 2160". A
     * file that cannot be decoded does not throw; BitmapFactory sets outWidth and outHeight to -1,
     * giving "-1 x -1". The catch text covers only thrown exceptions.
     */
    private static String readResolution(File file) {
        try {
            String fullPath = file.getPath();

            // decode only the bounds to read the image dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fullPath, options);

            return options.outWidth + " x " + options.outHeight;
        } catch (Exception e) {
            return "Exception occurred";
        }
    }



    /**
     * Clears the stored dialog first, then builds a new one only when no other set dialog is
     * pending; when one is pending, the field stays null and nothing is shown.
     */
    private void showSetWallpaperDialog() {
        setWallpaperDialog = null;
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(mContext.getResources().getString(R.string.set_wall))
                    .setMessage(mContext.getResources().getString(R.string.set_image_message))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onSetWallpaperConfirmed(dialogInterface, i))
                    .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onSetWallpaperCancelled(dialogInterface, i));
            setWallpaperDialog = dialogBuilder.create();
            // The style is applied to the window attributes before show, so it affects the opening
            // animation.
            if (setWallpaperDialog.getWindow() != null) setWallpaperDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        if (setWallpaperDialog != null) {
            if (!setWallpaperDialog.isShowing()) setWallpaperDialog.show();
        }
    }

    /**
     * Starts the background set and clears the shared builder so the next request builds a new
     * dialog.
     */
    private void onSetWallpaperConfirmed(DialogInterface dialogInterface, int buttonId) {
        new SetWallpaperTask().execute();
        dialogBuilder = null;
    }

    private void onSetWallpaperCancelled(DialogInterface dialogInterface, int buttonId) {
        dialogBuilder = null;
    }

    /**
     * Unlike the other two set dialogs, this does not clear lockScreenDialog first. While a
     * builder is pending, a lock dialog created earlier is shown again if it is not already
     * visible.
     */
    private void showLockScreenDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(mContext.getResources().getString(R.string.lockscreen))
                    .setMessage(mContext.getResources().getString(R.string.set_lockscreen_message))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onLockScreenConfirmed(dialogInterface, i))
                    .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onLockScreenCancelled(dialogInterface, i));
            lockScreenDialog = dialogBuilder.create();
            if (lockScreenDialog.getWindow() != null) lockScreenDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        if (lockScreenDialog != null) {
            if (!lockScreenDialog.isShowing()) lockScreenDialog.show();
        }
    }

    private void onLockScreenConfirmed(DialogInterface dialogInterface, int buttonId) {
        new SetLockScreenTask().execute();
        dialogBuilder = null;
    }

    private void onLockScreenCancelled(DialogInterface dialogInterface, int buttonId) {
        dialogBuilder = null;
    }

    private void showHomeScreenDialog() {
        homeScreenDialog = null;
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(mContext.getResources().getString(R.string.home_screen))
                    .setMessage(mContext.getResources().getString(R.string.set_homeScreen_message))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onHomeScreenConfirmed(dialogInterface, i))
                    .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onHomeScreenCancelled(dialogInterface, i));
            homeScreenDialog = dialogBuilder.create();
            if (homeScreenDialog.getWindow() != null) homeScreenDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        }
        if (homeScreenDialog != null) {
            if (!homeScreenDialog.isShowing()) homeScreenDialog.show();
        }
    }

    private void onHomeScreenConfirmed(DialogInterface dialogInterface, int buttonId) {
        new SetHomeScreenTask().execute();
        dialogBuilder = null;
    }

    private void onHomeScreenCancelled(DialogInterface dialogInterface, int buttonId) {
        dialogBuilder = null;
    }

    /**
     * Repeats the visibility rule and the click wiring from setupViews, without starting an image
     * load.
     */
    private void setupButtons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lockScreen.setVisibility(View.VISIBLE);
            binding.homeScreen.setVisibility(View.VISIBLE);
        } else {
            binding.lockScreen.setVisibility(View.GONE);
            binding.homeScreen.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.lockHomeScreenButton.setOnClickListener(this);
        binding.lockScreen.setOnClickListener(this);
        binding.homeScreen.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.openWithButton.setOnClickListener(this);
        binding.imageContent.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Animation slideUp;
        Animation slideDown;
        Animation slideUpUp;
        Animation slideDownDown;
        // Dispatches on the clicked view's id; every branch that acts on the image checks the file
        // first.
        switch (v.getId()) {
            case R.id.image_content:
                slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
                slideUpUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_up);
                slideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
                slideDownDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_down);
                // The first tap slides the top bar up and the bottom bar down out of view; the
                // next tap slides them back in. The return and break in the two halves end the
                // method the same way.
                if (!infoHidden) {
                    infoHidden = true;
                    binding.topContent.setVisibility(View.INVISIBLE);
                    binding.topContent.setAnimation(slideUpUp);
                    binding.bottomContent.setVisibility(View.INVISIBLE);
                    binding.bottomContent.setAnimation(slideDown);
                    return;
                } else {
                    infoHidden = false;
                    binding.topContent.setVisibility(View.VISIBLE);
                    binding.bottomContent.setVisibility(View.VISIBLE);
                    binding.topContent.setAnimation(slideDownDown);
                    binding.bottomContent.setAnimation(slideUp);
                    break;
                }
            case R.id.home_screen:
                // Non-premium users see an interstitial on about half of the taps, picked by the
                // parity of the clock. For example, a millisecond value of 1000 shows the ad and
                // 1001 does not. The ad call comes before the file check, so it can also appear
                // when the file is missing.
                if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
                    InterstitialAds.showAd();
                }
                if (file.exists()) {
                    // Same steps as showHomeScreenDialog, including clearing the field before
                    // building.
                    homeScreenDialog = null;
                    if (dialogBuilder == null) {
                        dialogBuilder = new AlertDialog.Builder(mContext);
                        dialogBuilder.setTitle(mContext.getResources().getString(R.string.home_screen))
                                .setMessage(mContext.getResources().getString(R.string.set_homeScreen_message))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onHomeScreenConfirmed(dialogInterface, i))
                                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onHomeScreenCancelled(dialogInterface, i));
                        homeScreenDialog = dialogBuilder.create();
                        if (homeScreenDialog.getWindow() != null) homeScreenDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    }
                    if (homeScreenDialog != null) {
                        if (!homeScreenDialog.isShowing()) homeScreenDialog.show();
                    }
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            case R.id.lock_home_screen_button:
                if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
                    InterstitialAds.showAd();
                }
                if (file.exists()) {
                    // Same steps as showSetWallpaperDialog; confirming sets the home and lock
                    // screens together.
                    setWallpaperDialog = null;
                    if (dialogBuilder == null) {
                        dialogBuilder = new AlertDialog.Builder(mContext);
                        dialogBuilder.setTitle(mContext.getResources().getString(R.string.set_wall))
                                .setMessage(mContext.getResources().getString(R.string.set_image_message))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onSetWallpaperConfirmed(dialogInterface, i))
                                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onSetWallpaperCancelled(dialogInterface, i));
                        setWallpaperDialog = dialogBuilder.create();
                        if (setWallpaperDialog.getWindow() != null) setWallpaperDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    }
                    if (setWallpaperDialog != null) {
                        if (!setWallpaperDialog.isShowing()) setWallpaperDialog.show();
                    }
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            case R.id.lock_screen:
                if (!PreferenceUtils.isPremium(mContext) && System.currentTimeMillis() % 2 == 0) {
                    InterstitialAds.showAd();
                }
                if (file.exists()) {
                    // Same steps as showLockScreenDialog, with lockScreenDialog not cleared first.
                    if (dialogBuilder == null) {
                        dialogBuilder = new AlertDialog.Builder(mContext);
                        dialogBuilder.setTitle(mContext.getResources().getString(R.string.lockscreen))
                                .setMessage(mContext.getResources().getString(R.string.set_lockscreen_message))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onLockScreenConfirmed(dialogInterface, i))
                                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> onLockScreenCancelled(dialogInterface, i));
                        lockScreenDialog = dialogBuilder.create();
                        if (lockScreenDialog.getWindow() != null) lockScreenDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    }
                    if (lockScreenDialog != null) {
                        if (!lockScreenDialog.isShowing()) lockScreenDialog.show();
                    }
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            case R.id.back_button:
                if (getParentFragmentManager() != null) {
                    // Pops the top back-stack entry, returning to the screen that opened this
                    // preview.
                    getParentFragmentManager().popBackStack();
                    break;
                }
                break;
            case R.id.delete_btn:
                if (file.exists()) {
                    // The delete dialog uses its own fresh builder each time, so it does not
                    // depend on the shared dialogBuilder.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(mContext.getResources().getString(R.string.delete_image_title)).setMessage(mContext.getResources().getString(R.string.delete_image_message)).setCancelable(false).setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onDeleteConfirmed(dialogInterface, i)).setNegativeButton(android.R.string.no, (dialogInterface, i) -> onDeleteCancelled(dialogInterface, i));
                    deleteDialog = builder.create();
                    if (deleteDialog.getWindow() != null) deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    deleteDialog.show();
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            case R.id.more_button:
                if (file.exists()) {
                    FragmentManager fm = getParentFragmentManager();
                    // Hands the current wallpaper to the dialog; in path mode this is the object
                    // built by setupViews.
                    MoreOptionsDialog dialog = MoreOptionsDialog.newInstance(wallpaper);
                    dialog.setCancelable(false);
                    if (fm != null) {
                        // The dialog is tagged with its class's simple name in the parent fragment
                        // manager.
                        dialog.show(fm, dialog.getClass().getSimpleName());
                    }
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            case R.id.open_with_btn:
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(mContext, "com.soltara.uhd.wallpapers.provider", new File(wallpaper.url));
                    } else {
                        uri = Uri.fromFile(new File(wallpaper.url));
                    }
                    intent.setDataAndType(uri, "image/*");
                    // Grants the receiving app temporary read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    break;
                } else {
                    ToastUtils.showToastRes(mContext, R.string.file_not_exit, R.drawable.bg_toast_warning);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Decodes the image at twice the real display size, which includes the system bars. For
     * example, a 1080x2340 screen gives a 2160x4680 target: the image is first sample-decoded near
     * that size, then scaled to it. The decoded original is recycled only when scaling returned a
     * different object, so a bitmap returned as-is is never recycled. API 17 is needed for
     * getRealSize.
     */
    @RequiresApi(api = 17)
    private Bitmap decodeScaledBitmap(String wallpaperUrl) {
        // Returns null when getActivity() is null, and also when decoding fails. The wallpaper tasks
        // then set nothing and say so.
        if (getActivity() == null) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(realSize);
        int sw = realSize.x, sh = realSize.y;
        int targetWidth = sw * 2;
        int targetHeight = sh*2;
        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(wallpaperUrl, targetWidth, targetHeight);
        if (bitmap == null) {
            return null;
        } else {
            Bitmap scaleBitmap = BitmapUtil.scaleBitmap(bitmap, targetWidth, targetHeight);
            if (bitmap != scaleBitmap) {
                BitmapUtil.recycleBitmap(bitmap);
            }
            return scaleBitmap;
        }
    }

    /**
     * Model mode deletes the url, pops the back stack and then reports the deleted model to the
     * listener, which must be non-null here. Path mode deletes the path and pops without any
     * callback.
     */
    private void deleteWallpaper() {
        if (!fromPath) {
            deleteFile(mContext, wallpaper.url);
            if (getParentFragmentManager() != null) {
                getParentFragmentManager().popBackStack();
            }
            listener.onWallpaperDeleted(wallpaper);
        } else {
            deleteFile(mContext, path);
            if (getParentFragmentManager() != null) {
                getParentFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Deletes the file if it exists, then always deletes the media row whose DATA equals the path,
     * so galleries drop a stale entry even when the file was already gone. Both results are
     * ignored.
     */
    private static void deleteFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        ContentResolver resolver = context.getContentResolver();
        // The path goes in as a bound argument for the ? placeholder rather than into the SQL
        // text.
        String selection = MediaStore.Files.FileColumns.DATA + "=?";
        String[] selectionArgs = new String[]{path};
        Uri uri = MediaStore.Files.getContentUri("external");
        resolver.delete(uri, selection, selectionArgs);
    }

    /**
     * Builds and shows a fresh confirmation each call, storing it so dismissDialogs can close it.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getResources().getString(R.string.delete_image_title)).setMessage(mContext.getResources().getString(R.string.delete_image_message)).setCancelable(false).setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onDeleteConfirmed(dialogInterface, i)).setNegativeButton(android.R.string.no, (dialogInterface, i) -> onDeleteCancelled(dialogInterface, i));
        deleteDialog = builder.create();
        if (deleteDialog.getWindow() != null) deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        deleteDialog.show();
    }

    /**
     * The same steps as deleteWallpaper, run when the user confirms: file and media row first,
     * then pop, then the listener in model mode.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int buttonId) {
        if (!fromPath) {
            deleteFile(mContext, wallpaper.url);
            if (getParentFragmentManager() != null) {
                getParentFragmentManager().popBackStack();
            }
            listener.onWallpaperDeleted(wallpaper);
        } else {
            deleteFile(mContext, path);
            if (getParentFragmentManager() != null) {
                getParentFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Nothing to do here: the alert dialog dismisses itself when a button is pressed.
     */
    private static void onDeleteCancelled(DialogInterface dialogInterface, int buttonId) {
    }

    /**
     * Inner, non-static task that holds the fragment and sets the home and lock screens together;
     * the lint warning about leaking the fragment is silenced.
     */
    @SuppressLint("StaticFieldLeak")
    final class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
        /** Whether the wallpaper was set; the toast after the task tells which. */
        private boolean set;

        private SetWallpaperTask() {
        }

        @Override
        protected final void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = LoadingDialogFactory.create(getContext(), mContext.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected final Void doInBackground(Void... params) {
            // Sets both the home and lock screen in one call. An IOException is printed, and the
            // failure toast is shown afterwards.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
            try {
                // The large decode runs on the background thread, keeping it off the UI thread.
                Bitmap bitmap = decodeScaledBitmap(wallpaper.url);
                if (bitmap != null) {
                    wallpaperManager.setBitmap(bitmap);
                    set = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtils.showToastRes(mContext, set ? R.string.set_wall_success : R.string.set_wall_fail,
                    set ? R.drawable.bg_toast_success : R.drawable.bg_toast_danger);
            super.onPostExecute(result);
        }
    }

    /**
     * Same flow as SetWallpaperTask, but only the lock screen is changed.
     */
    @SuppressLint("StaticFieldLeak")
    final class SetLockScreenTask extends AsyncTask<Void, Void, Void> {
        /** Whether the wallpaper was set; the toast after the task tells which. */
        private boolean set;

        private SetLockScreenTask() {
        }

        @Override
        protected final void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = LoadingDialogFactory.create(getContext(), mContext.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected final Void doInBackground(Void... params) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
            try {
                // Below API 24 nothing is set, and the failure toast appears. The buttons that start
                // this task are hidden on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Bitmap bitmap = decodeScaledBitmap(wallpaper.url);
                    if (bitmap != null) {
                        // A null crop hint uses the whole bitmap, true allows backup, and
                        // FLAG_LOCK limits the change to the lock screen.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        set = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtils.showToastRes(mContext, set ? R.string.set_wall_success : R.string.set_wall_fail,
                    set ? R.drawable.bg_toast_success : R.drawable.bg_toast_danger);
            super.onPostExecute(result);
        }
    }

    /**
     * Same flow as SetLockScreenTask but with FLAG_SYSTEM, so only the home screen changes; below
     * API 24 nothing is set and the failure toast appears.
     */
    @SuppressLint("StaticFieldLeak")
    final class SetHomeScreenTask extends AsyncTask<Void, Void, Void> {
        /** Whether the wallpaper was set; the toast after the task tells which. */
        private boolean set;

        private SetHomeScreenTask() {
        }

        @Override
        protected final void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = LoadingDialogFactory.create(getContext(), mContext.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected final Void doInBackground(Void... params) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Bitmap bitmap = decodeScaledBitmap(wallpaper.url);
                    if (bitmap != null) {
                        // FLAG_SYSTEM targets the home screen, leaving the lock screen as it was.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        set = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                // The dialog is cleared here as well, so the next task starts a new one.
                progressDialog.dismiss();
                progressDialog = null;
            }
            ToastUtils.showToastRes(mContext, set ? R.string.set_wall_success : R.string.set_wall_fail,
                    set ? R.drawable.bg_toast_success : R.drawable.bg_toast_danger);
            super.onPostExecute(result);
        }
    }

    /**
     * Implemented by the host in model mode: onPreviewClosed is sent from onDestroy, and
     * onWallpaperDeleted follows a confirmed delete so the host can drop the item.
     */
    public interface PreviewListener {
        void onPreviewClosed();

        void onWallpaperDeleted(Wallpaper wallpaper);
    }

}
