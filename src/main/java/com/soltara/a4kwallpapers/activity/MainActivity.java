/*
 * Hosts every screen in the single container root_main, starting with HomeFragment, and turns
 * wallpaper picks into system downloads. onPairSelected enqueues a DownloadManager request into a
 * temporary ex+ file and records its id in downloads. downloadReceiver later matches the
 * completion id, renames the file, adds it to the media store, refreshes the visible list and
 * opens a preview. Connectivity checks start from Wi-Fi state changes, run a socket probe on a
 * background task and report one of the RESULT_ codes to HomeFragment. Receivers are tied to the
 * lifecycle: downloads from onCreate to onDestroy, Wi-Fi from onResume to onPause.
 */
package com.soltara.a4kwallpapers.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bsoft.core.CoreUtils;
import com.bsoft.core.InterstitialAds;
import com.bsoft.core.NativeExitDialog;
import com.bsoft.core.OnExitListener;
import com.bsoft.core.PromptDialog;
import com.soltara.a4kwallpapers.billing.BillingManager;
import com.soltara.a4kwallpapers.events.PairHolder;
import com.soltara.a4kwallpapers.events.PairListener;
import com.soltara.a4kwallpapers.model.CategoryId;
import com.soltara.a4kwallpapers.ui.DownloadFragment;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ImageViewerFragment;
import com.soltara.a4kwallpapers.ui.PreviewFragment;
import com.soltara.a4kwallpapers.ui.SearchFragment;
import com.soltara.a4kwallpapers.util.MediaScanUtils;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.a4kwallpapers.util.ToastUtils;
import com.soltara.uhd.wallpapers.R;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity
        extends AppCompatActivity implements PairListener {

    /**
     * Each download enqueued from this activity that has not completed, by its id, with the file it
     * is written to.
     */
    private final Map<Long, File> downloads = new HashMap<>();
    /**
     * The saved path of a download that completed while the activity was stopped; its preview
     * opens when the activity resumes.
     */
    private String pendingPreview;
    private List<CategoryId> categories = new ArrayList<>();

    private String tag = MainActivity.class.getSimpleName();
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only downloads enqueued from this activity are handled; completions of any other id
            // are ignored.
            File downloadFile = downloads.remove(referenceId);
            if (downloadFile != null) {
                // Clearing the last pair lets onPairSelected accept the same url or title again
                // once this download has finished.
                lastUrl = "";
                lastTitle = "";
                if (fileExists(downloadFile.getAbsolutePath())) {
                    File file = new File(downloadFile.getPath());

                    // Drop the "ex+" prefix used while downloading
                    String filename = file.getAbsolutePath().split("/")[file.getAbsolutePath().split("/").length - 1];
                    String name = filename.substring("ex+".length());

                    // The final path is in the same 4kWallpaper folder as the temporary file, so
                    // the rename only drops the prefix, and every later step uses this path rather
                    // than downloadFile.
                    String path = Environment.getExternalStorageDirectory() + "/4kWallpaper/" + name;
                    file.renameTo(new File(path));

                    // The media store entry and both refreshes come after the rename, so they see
                    // the final name.
                    MediaScanUtils.insertImageIntoMediaStore(getContentResolver(), getApplicationContext(), path);
                    refreshCategoryFragment();
                    refreshDownloadFragment();

                    // When a PreviewFragment is in root_main, any of its four dialogs still
                    // showing is dismissed before the preview of the saved path is shown. A stopped
                    // activity has saved its state and may run no fragment transaction, so there
                    // the preview waits for onResume.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_main);
                    boolean stopped = getSupportFragmentManager().isStateSaved();
                    if (fragment instanceof PreviewFragment && !stopped) {
                        // With at least one back stack entry, the current preview is popped so the
                        // new preview takes its place instead of stacking on it. A preview with an
                        // empty back stack stays, and the new one is pushed above it.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            if (((PreviewFragment) fragment).deleteDialog != null && ((PreviewFragment) fragment).deleteDialog.isShowing()) {
                                ((PreviewFragment) fragment).deleteDialog.dismiss();
                            }
                            if (((PreviewFragment) fragment).setWallpaperDialog != null && ((PreviewFragment) fragment).setWallpaperDialog.isShowing()) {
                                ((PreviewFragment) fragment).setWallpaperDialog.dismiss();
                            }
                            if (((PreviewFragment) fragment).homeScreenDialog != null && ((PreviewFragment) fragment).homeScreenDialog.isShowing()) {
                                ((PreviewFragment) fragment).homeScreenDialog.dismiss();
                            }
                            if (((PreviewFragment) fragment).lockScreenDialog != null && ((PreviewFragment) fragment).lockScreenDialog.isShowing()) {
                                ((PreviewFragment) fragment).lockScreenDialog.dismiss();
                            }
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    if (stopped) {
                        pendingPreview = path;
                    } else {
                        showFragment(PreviewFragment.newInstanceFromPath(path));
                    }

                    ToastUtils.showToastRes(getApplicationContext(), R.string.download_complete, R.drawable.bg_toast_success);
                } else {
                    // Reached when a download of ours completed but no file exists at its
                    // temporary path.
                    ToastUtils.showToastRes(getApplicationContext(), R.string.download_cancel, R.drawable.bg_toast_success);
                }

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // HomeFragment is committed into root_main on every create, a recreate included, before
        // the restart check below.
        FragmentTransaction
                transaction =
                getSupportFragmentManager().beginTransaction();
        transaction
                .replace
                        (R.id.root_main,
                                HomeFragment.newInstance(), null);
        transaction
                .commit();
        // A non-null bundle means the activity is being recreated rather than started fresh.
        if (savedInstanceState != null) {
            //Make sure the app restart from SplashActivity
            Intent i = new Intent(this, SplashActivity.class);
            startActivity(i);
            MainActivity.this.finish();

        }


        // The listener finishes the activity when the user confirms exit; onBackPressed on
        // HomeFragment shows this dialog.
        NativeExitDialog.Builder nativeBuilder = new NativeExitDialog.Builder(this, getString(R.string.admob_native_id), new OnExitListener() {
            @Override
            public void onExit() {
                finish();
            }
        });
        nativeBuilder.setAnimation(false);
        nativeBuilder.setAdChoicesHidden(false);

        nativeAd = nativeBuilder.build();


        // Interstitials are set up here for onBackPressed, which shows one when leaving
        // SearchFragment.
        InterstitialAds.init(this, getString(R.string.admob_full_id));

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered here and unregistered in onDestroy, so completions still arrive while the
        // activity is stopped; that is why the receiver defers the preview through pendingPreview.
        registerReceiver(downloadReceiver, filter);
        // Makes this activity the target of the onPairSelected calls routed through PairHolder.
        PairHolder.getInstance().setListener(this);
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }

        super.onDestroy();
    }


    @Override
    public void onStop() {
        // The favorites are saved on every stop, not only when leaving the photo viewer.
        saveFavorites();
        // Hides the soft keyboard. When nothing has focus, a new View stands in so
        // getWindowToken() has an object to be called on.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v == null)
            v = new View(MainActivity.this);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        super.onStop();
    }

    /**
     * Built in onCreate; its context is also what the rating prompt checks in onBackPressed use.
     */
    private NativeExitDialog nativeAd;
    private RewardedVideoAd rewardedAd;

    /**
     * Every screen change after the first replaces root_main and joins the back stack under the
     * fragment's class name, so Back or popBackStack returns to the previous screen with the pop
     * animations.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.root_main, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }


    /**
     * Despite the name, this refreshes an ImageViewerFragment in root_main; any other fragment is
     * left alone.
     */
    private void refreshDownloadFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_main);
        if (fragment instanceof ImageViewerFragment) {
            ((ImageViewerFragment) fragment).refreshLocalImages();
        }
    }


    /**
     * Used by the download receiver; returns true for any existing path, file or directory.
     */
    public static boolean fileExists(@NonNull String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Reloads the list of a DownloadFragment shown in root_main; other fragments are not touched.
     */
    private void refreshCategoryFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_main);
        if (fragment instanceof DownloadFragment) {
            ((DownloadFragment) fragment).refreshDownloads();
        }
    }

    private void enqueueDownload(String url, String title) {
        File downloadFile = new File(Environment.getExternalStorageDirectory() + "/4kWallpaper", "ex+" + title + ".jpg");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(downloadFile))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloads.put(downloadManager.enqueue(request), downloadFile);
    }

    private void saveFavorites() {
        // The file "shared preferences" and key "task list" hold HomeFragment.favorites as Gson JSON;
        // readers must use the same names.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // HomeFragment.favorites is static, so it can be read here whether or not a HomeFragment
        // is shown.
        String json = new Gson().toJson(HomeFragment.favorites);
        editor.putString("task list", json);
        // apply() writes in the background, so onStop does not wait on the disk.
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // Back depends on the fragment in root_main: Search shows an interstitial first, the photo
        // viewer saves favorites first, and Home leaves through the prompt or the exit dialog.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_main);
        if (fragment instanceof SearchFragment) {
            InterstitialAds.showAd();
            getSupportFragmentManager().popBackStack();
        } else if (fragment instanceof ImageViewerFragment) {
            saveFavorites();
            getSupportFragmentManager().popBackStack();
        } else if (fragment instanceof HomeFragment) {
            // Non-premium users see the native exit dialog unless the rating prompt is due and
            // actually shows; the dialog's listener then finishes the activity.
            if (!PreferenceUtils.isPremium(this)) {
                if (CoreUtils.shouldShowPrompt(nativeAd.context)) {
                    if (!PromptDialog.showIfNeeded(nativeAd.context)) {
                        nativeAd.show();
                    }
                } else {
                    nativeAd.show();
                }
            } else if (!CoreUtils.shouldShowPrompt(nativeAd.context) || !PromptDialog.showIfNeeded(nativeAd.context)) {
                finish();
            }
        } else {
            // Any other fragment pops one screen; with an empty back stack, Back does nothing.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    // Checks real connectivity by opening a TCP connection to a public DNS server
    public static boolean hasInternet() {
        // Blocks the calling thread for up to 10000 ms, so in this activity it runs only from
        // CheckInternet.doInBackground. Any IOException, a timeout included, or an
        // OutOfMemoryError counts as offline, and try-with-resources closes the socket on every
        // path.
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(com.soltara.a4kwallpapers.api.ApiConfig.probeHost(), com.soltara.a4kwallpapers.api.ApiConfig.probePort()), 10000);
            return true;
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError o) {
            return false;
        }
    }

    /**
     * Last pair accepted by onPairSelected; downloadReceiver resets both to empty when a matching
     * download completes.
     */
    private String lastUrl = "";
    private String lastTitle = "";

    /**
     * Runs the blocking probe off the main thread; onPostExecute runs back on the main thread,
     * where fragments may be touched.
     */
    private class CheckInternet extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders these two calls.
         */
        boolean connected;

        @Override
        protected final void onPostExecute(Void result) {

            if (!connected) {
                MainActivity.this.updateCurrentFragment(RESULT_FAILED);
            } else {
                MainActivity.this.updateCurrentFragment(RESULT_SUCCESS);
                super.onPostExecute(result);
            }
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            this.connected = hasInternet();
            return null;
        }
    }

    /**
     * Two stages: with no active network, RESULT_NO_NETWORK is reported at once. Otherwise the
     * socket probe decides between success and failure, since an active network may still not
     * reach the internet.
     */
    private void checkNetworkAndLoad() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            new CheckInternet().execute();
        } else {
            MainActivity.this.updateCurrentFragment(RESULT_NO_NETWORK);
        }
    }

    @Override
    public final void onPairSelected(String url, String title) {
        // Both url and title must differ from the last pair. Example: after (u1, Sky), both (u2,
        // Sky) and (u1, Sea) count as repeats and only show the warning toast.
        if (!lastUrl.equals(url) && !lastTitle.equals(title)) {
            lastUrl = url;
            lastTitle = title;
            // The temporary name is ex+<title>.jpg in the 4kWallpaper folder; downloadReceiver
            // strips the ex+ prefix on completion.
            File downloadFile = new File(Environment.getExternalStorageDirectory() + "/4kWallpaper", "ex+" + title + ".jpg");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(title)
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationUri(Uri.fromFile(downloadFile))
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // enqueue returns the id that ACTION_DOWNLOAD_COMPLETE later carries; storing it lets
            // downloadReceiver recognize this download.
            downloads.put(downloadManager.enqueue(request), downloadFile);
        } else {
            ToastUtils.showToastRes(this, R.string.file_are_downloading, R.drawable.bg_toast_warning);
        }
    }

    private BillingManager billingManager;

    /**
     * Codes passed to HomeFragment.notifyFragments: 0 means the probe failed, 1 that it succeeded,
     * 2 that there was no active network.
     */
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NO_NETWORK = 2;

    /**
     * Only a HomeFragment in root_main is told; a result that arrives while another screen is
     * shown is dropped.
     */
    final void updateCurrentFragment(int result) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_main);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).notifyFragments(result);
        }
    }

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);
            // Only the settled states DISABLED and ENABLED start a check. Transitional and unknown
            // states are ignored, and the next settled state triggers it.
            switch (extraWifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    checkNetworkAndLoad();
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    checkNetworkAndLoad();
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, so Wi-Fi changes are handled only
        // while the activity is in front. Because this broadcast is sticky, registering delivers
        // the current Wi-Fi state, which starts a check on resume.
        final IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
        // Shows the preview that downloadReceiver deferred while the activity was stopped. State
        // is no longer saved once onResume runs, so the transaction is allowed, and clearing the
        // field keeps it from showing twice.
        if (pendingPreview != null) {
            showFragment(PreviewFragment.newInstanceFromPath(pendingPreview));
            pendingPreview = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(wifiReceiver);
    }
}
