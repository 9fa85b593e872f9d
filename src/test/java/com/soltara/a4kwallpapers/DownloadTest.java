/*
 * Drives the wallpaper viewer's download flow in Robolectric. A test opens the viewer from the
 * home grid, picks a size from a bottom sheet or the origin button, and confirms the AlertDialog.
 * It then installs DownloadProvider so the queued download can finish. Checks cover the file saved
 * under the external 4kWallpaper folder, its MediaStore row, the last toast and the fragment in
 * root_main. setUp records the home grid's items so a test can map a pager page to an image id.
 * Helpers ask the API directly which sizes exist, so expected marks follow its answers rather than
 * fixed data.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.events.PairHolder;
import com.soltara.a4kwallpapers.model.ImageItem;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.a4kwallpapers.ui.ImageViewerFragment;
import com.soltara.a4kwallpapers.ui.PreviewFragment;
import com.soltara.a4kwallpapers.ui.VipFragment;
import com.soltara.a4kwallpapers.util.PreferenceUtils;
import com.soltara.uhd.wallpapers.R;

import androidhost.DownloadProvider;
import androidhost.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloading from the photo viewer (issue 9): size sheets, gating, the download through
 * DownloadManager and its completion, with the host's download and media providers installed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {

    /**
     * Kept so a test can drive the lifecycle itself, as the background download test does with
     * pause, stop, start and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /** What the home grid lists, in its order (the API stand-in's first shuffled page). */
    private List<ImageItem> grid;

    @Before
    public void setUp() throws Exception {
        // StubHost, the storage grants and the media provider are all in place before the activity
        // is built, so they hold from its first lifecycle call.
        StubHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        RecyclerView home = main.findViewById(R.id.recycle_home_image);
        // Waits for the grid to bind at least one cell before copying it. Otherwise grid could be
        // empty, and pageWhereUhd would throw for every test.
        StubHost.settleUntil(() -> home.getChildCount() > 0);
        // Copied into a new list, so the tests keep the first page's order however the adapter
        // changes later.
        grid = new ArrayList<>(BrowseTest.shownItems(home));
    }

    @Test
    public void sizeSheetsMarkEachSizeAsTheApiServesItAndRefuseAMissingOne() throws IOException {
        // Picks a page whose image the API does not serve in 2160 x 3840, so the sheet's first
        // Android button must come out grey and refuse the tap.
        int page = pageWhereUhd(false);
        int id = grid.get(page).imageId;
        openViewer(page);
        Dialog android = openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4);
        // Sizes are width,height pairs in button order: button_android_1 gets 2160x3840, _2 gets
        // 1440x2560, _3 gets 1080x1920 and _4 gets 720x1080.
        assertMarks(android, id, new int[]{R.id.button_android_1, R.id.button_android_2, R.id.button_android_3,
                R.id.button_android_4}, 2160, 3840, 1440, 2560, 1080, 1920, 720, 1080);
        // Pins the grey mark directly, since this page was chosen for its missing 2160 x 3840
        // image and assertMarks only compares against the API's answer.
        assertEquals(R.drawable.back_border_gray, background(android, R.id.button_android_1));
        android.findViewById(R.id.button_android_1).performClick();
        assertEquals(main.getString(R.string.image_not_support), lastToast());

        // The iOS sheet is only checked for its marks. Its pairs are 1350x2400, 2780x2780,
        // 1280x1280 and 938x1668.
        Dialog ios = openSheet(R.id.ios_btn, R.id.button_ios1, R.id.button_ios4);
        assertMarks(ios, id, new int[]{R.id.button_ios1, R.id.button_ios2, R.id.button_ios3, R.id.button_ios4},
                1350, 2400, 2780, 2780, 1280, 1280, 938, 1668);
    }

    @Test
    public void fhdDownloadEndsWithRenamedFileMediaRowAndPreview() {
        // Queues the download before the provider is installed, so the test decides when it may
        // complete.
        startFirstFhdDownload();
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> previewImage() != null);

        // Name is the image id plus the size from button_android_3. For id 42 that is
        // 42_1080x1920.jpg.
        File saved = saved(grid.get(0).imageId + "_1080x1920.jpg");
        assertTrue(saved.exists());
        // No file with the "ex+" prefixed name may be left beside the saved one.
        assertFalse(saved("ex+" + saved.getName()).exists());
        assertEquals(1, mediaRows(saved));
        // DATE_ADDED is in seconds, so the clock is divided by 1000 and a 60 second gap is
        // allowed.
        assertEquals(System.currentTimeMillis() / 1000, dateAdded(saved), 60);
        assertEquals(main.getString(R.string.download_complete), lastToast());
    }

    @Test
    public void settingASavedFileThatCannotBeDecodedSaysTheWallpaperWasNotSet() throws IOException {
        startFirstFhdDownload();
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> previewImage() != null);
        // Overwrites the finished file with bytes that are not an image, so decoding fails when
        // the wallpaper is set.
        Files.write(saved(grid.get(0).imageId + "_1080x1920.jpg").toPath(), "no image".getBytes());
        // Clears the download_complete toast; otherwise the wait below would end at once on that
        // old toast.
        ShadowToast.reset();
        current().getView().findViewById(R.id.lock_home_screen_button).performClick();
        confirm();
        StubHost.settleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(main.getString(R.string.set_wall_fail), lastToast());
    }

    @Test
    public void downloadFinishedWhileInTheBackgroundIsSavedAndPreviewedOnReturn() {
        startFirstFhdDownload();
        // The activity is stopped before the provider is installed, so the download completes
        // while it is in the background.
        controller.pause().stop();
        DownloadProvider.install(main);
        File saved = saved(grid.get(0).imageId + "_1080x1920.jpg");
        // Both the file and its single media row must appear while stopped, not only after
        // returning.
        StubHost.settleUntil(() -> saved.exists() && mediaRows(saved) == 1);

        assertEquals(1, mediaRows(saved));
        // The viewer stays on screen until the activity starts again; only then does the preview
        // replace it.
        assertTrue(current() instanceof ImageViewerFragment);
        controller.start().resume();
        StubHost.settleUntil(() -> previewImage() != null);
        assertTrue(current() instanceof PreviewFragment);
    }

    @Test
    public void twoDownloadsRunningAtOnceAreBothSavedAndIndexed() {
        File[] files = new File[2];
        // Requests two files at once through the PairHolder listener, skipping the sheets. Each
        // uses its item's original resolution.
        for (int i = 0; i < 2; i++) {
            ImageItem item = grid.get(i);
            String name = item.imageId + "_" + item.variations.original.resolution.width + "x"
                    + item.variations.original.resolution.height;
            // The listener gets the name without an extension; the saved file carries ".jpg".
            PairHolder.getInstance().listener.onPairSelected(item.variations.original.url, name);
            files[i] = saved(name + ".jpg");
        }
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> mediaRows(files[0]) == 1 && mediaRows(files[1]) == 1);

        for (File file : files) {
            assertTrue(file.exists());
            assertFalse(saved("ex+" + file.getName()).exists());
            assertEquals(1, mediaRows(file));
        }
    }

    @Test
    public void gatedUhdDownloadsAfterTheRewardedVideo() throws IOException {
        // Needs a page whose 2160 x 3840 image the API serves, so button_android_1 is enabled and,
        // once confirmed, leads to the rewarded video dialog.
        int page = pageWhereUhd(true);
        openViewer(page);
        Dialog sheet = openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4);
        sheet.findViewById(R.id.button_android_1).performClick();
        confirm();
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads.isShowing());
        // The UHD download starts only after the watch_video_Btn tap; the provider is installed
        // after it so completion can follow.
        ads.findViewById(R.id.watch_video_Btn).performClick();
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> previewImage() != null);

        assertTrue(saved(grid.get(page).imageId + "_2160x3840.jpg").exists());
    }

    @Test
    public void sizeSheetWaitsForSlowAnswersAndOffersOnlyThisPagesSizes() throws IOException {
        // One page the API serves in 2160 x 3840 and one it does not. The sheet is first filled
        // for the served page, then the viewer is moved to the other.
        int served = pageWhereUhd(true);
        int missing = pageWhereUhd(false);
        openViewer(served);
        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4).dismiss();
        ((ViewPager) current().getView().findViewById(R.id.view_pager)).setCurrentItem(missing);
        // Every request now waits 5 seconds. The sheet must still wait for these slow answers and
        // not reuse the marks from the page opened before.
        StubHost.network(chain -> {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        current().getView().findViewById(R.id.android_btn).performClick();
        StubHost.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());

        Dialog sheet = ShadowDialog.getLatestDialog();
        // Both end buttons must carry a mark before the tap. The refusal then shows the marks
        // belong to the page without a 2160 x 3840 image.
        assertTrue(marked(sheet, R.id.button_android_1) && marked(sheet, R.id.button_android_4));
        sheet.findViewById(R.id.button_android_1).performClick();
        assertEquals(main.getString(R.string.image_not_support), lastToast());
    }

    @Test
    public void watchOnAViewerOpenedOfflineSaysTheVideoCouldNotLoad() throws IOException {
        int page = pageWhereUhd(true);
        // Only the viewer opens with no active network; the network is put back before the sheet
        // is used. The later watch tap must still report load_ads_fail.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openViewer(page);
        shadowOf(cm).setActiveNetworkInfo(network);

        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4)
                .findViewById(R.id.button_android_1).performClick();
        confirm();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch_video_Btn).performClick();
        assertEquals(main.getString(R.string.load_ads_fail), lastToast());
    }

    @Test
    public void originDownloadsAfterTheConfirmForPremiumUsers() {
        // Premium is set before the viewer opens; confirming the origin dialog then queues the
        // download directly.
        PreferenceUtils.setPremium(main, true);
        openViewer(0);
        current().getView().findViewById(R.id.origin_btn).performClick();
        StubHost.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> previewImage() != null);

        ImageItem item = grid.get(0);
        // Origin downloads are named with the item's original width and height, for example
        // 42_3000x5000.jpg.
        assertTrue(saved(item.imageId + "_" + item.variations.original.resolution.width + "x"
                + item.variations.original.resolution.height + ".jpg").exists());
    }

    @Test
    public void originForOtherUsersLeadsToTheAdSheetWhoseUnlockOpensVip() {
        // Without premium, the origin confirm leads to the bottom-sheet ad dialog. Its unlock
        // button must close the sheet and open VipFragment while premium stays false.
        openViewer(0);
        current().getView().findViewById(R.id.origin_btn).performClick();
        StubHost.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm();
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads instanceof BottomSheetDialog && ads.isShowing());
        ads.findViewById(R.id.unlock_all_image_btn).performClick();
        StubHost.settleUntil(() -> current() instanceof VipFragment);

        assertFalse(ads.isShowing());
        assertTrue(current() instanceof VipFragment);
        assertFalse(PreferenceUtils.isPremium(main));
    }

    @Test
    public void downloadThatLeavesNoFileSaysCancelled() {
        // Built from the wallpaper.api.url system property with image id 0, a request this test
        // expects to leave no file.
        String missing = System.getProperty("wallpaper.api.url") + "img/0/1080x1920.jpg";
        PairHolder.getInstance().listener.onPairSelected(missing, "0_1080x1920");
        DownloadProvider.install(main);
        StubHost.settleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(main.getString(R.string.download_cancel), lastToast());
        // The viewer was never opened, so the cancelled download leaves home in root_main.
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void pendingAndSavedFilesAreNotFetchedAgain() {
        // Asks twice for 1080 x 1920 before the provider is installed. The second request finds
        // the first still pending and only toasts file_are_downloading.
        openViewer(0);
        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4)
                .findViewById(R.id.button_android_3).performClick();
        confirm();
        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4)
                .findViewById(R.id.button_android_3).performClick();
        confirm();
        assertEquals(main.getString(R.string.file_are_downloading), lastToast());

        DownloadProvider.install(main);
        StubHost.settleUntil(() -> previewImage() != null);
        // After completion Back returns to the viewer, whose view must exist before its buttons
        // are tapped again.
        main.onBackPressed();
        StubHost.settleUntil(() -> current() instanceof ImageViewerFragment && current().getView() != null);
        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4)
                .findViewById(R.id.button_android_3).performClick();
        confirm();
        // A third request for the same size finds the file already saved.
        assertEquals(main.getString(R.string.file_already_download), lastToast());
    }

    /** Asks for the first grid image in 1080 x 1920 from the viewer's Android sheet. */
    private void startFirstFhdDownload() {
        // button_android_3 is the 1080x1920 pair of the Android sheet.
        openViewer(0);
        openSheet(R.id.android_btn, R.id.button_android_1, R.id.button_android_4)
                .findViewById(R.id.button_android_3).performClick();
        confirm();
    }

    /** The first grid page whose image the API serves (or not) in 2160 x 3840. */
    private int pageWhereUhd(boolean served) throws IOException {
        for (int i = 0; i < grid.size(); i++) {
            // Calls the API on the test thread with execute(). With served true, the first page
            // whose answer has items is returned; with false, the first empty one. If page 0 is
            // empty and page 1 is not, served true gives 1.
            if (served != ApiClient.getApi().getImagesByIds(2160, 3840, grid.get(i).imageId).execute().body().items.isEmpty()) {
                return i;
            }
        }
        // No page on the first grid page matches, so tests needing that case cannot run.
        throw new AssertionError("no such image on the first page");
    }

    private void openViewer(int page) {
        RecyclerView home = main.findViewById(R.id.recycle_home_image);
        // The viewer is always entered through the first cell and then paged, so page must be a
        // grid position, matching grid's order.
        home.getChildAt(0).performClick();
        StubHost.settleUntil(() -> current() instanceof ImageViewerFragment);
        ((ViewPager) current().getView().findViewById(R.id.view_pager)).setCurrentItem(page);
    }

    /** Taps a sheet button of the viewer and waits until the sheet shows with its buttons marked. */
    private Dialog openSheet(int button, int first, int last) {
        current().getView().findViewById(button).performClick();
        // Waits for both the first and the last button to have a background, not just for any
        // dialog to show, so the marks are there before a test reads them.
        StubHost.settleUntil(() -> marked(ShadowDialog.getLatestDialog(), first) && marked(ShadowDialog.getLatestDialog(), last));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean marked(Dialog sheet, int id) {
        // False for a dialog that is not a BottomSheetDialog, that is hidden, that lacks the view,
        // or whose view has no background yet.
        return sheet instanceof BottomSheetDialog && sheet.isShowing() && sheet.findViewById(id) != null
                && sheet.findViewById(id).getBackground() != null;
    }

    /** Each button is marked available when the API serves the image in its size, else grey. */
    private static void assertMarks(Dialog sheet, int id, int[] buttons, int... sizes) throws IOException {
        for (int i = 0; i < buttons.length; i++) {
            // Each button's expected mark is worked out from a live API call for its width/height
            // pair at index 2i and 2i+1.
            boolean served = !ApiClient.getApi().getImagesByIds(sizes[2 * i], sizes[2 * i + 1], id).execute().body().items.isEmpty();
            assertEquals(served ? R.drawable.back_border : R.drawable.back_border_gray, background(sheet, buttons[i]));
        }
    }

    private void confirm() {
        // Assumes the newest dialog is an AlertDialog; any other kind makes the cast throw.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive click before the test looks at the next dialog or
        // toast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int background(Dialog sheet, int id) {
        // Compares by the drawable resource a background was inflated from, read through its
        // Robolectric shadow.
        return shadowOf(sheet.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private Fragment current() {
        // The fragment currently in the root_main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    private Object previewImage() {
        Fragment fragment = current();
        if (!(fragment instanceof PreviewFragment) || fragment.getView() == null) {
            return null;
        }
        // Returns null until a PreviewFragment with a view shows a drawable. Waits on it therefore
        // end only once the downloaded image is actually set.
        return ((ImageView) fragment.getView().findViewById(R.id.image_content)).getDrawable();
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/4kWallpaper", name);
    }

    private int mediaRows(File file) {
        // Counts MediaStore image rows whose DATA column equals the file's path. Zero means it was
        // never indexed; more than one means a duplicate row.
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()}, null)) {
            return cursor.getCount();
        }
    }

    private long dateAdded(File file) {
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATE_ADDED}, MediaStore.Images.Media.DATA + "=?",
                new String[]{file.getPath()}, null)) {
            // Assumes a row exists; callers first assert one was found.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static String lastToast() {
        // Toasts here carry a custom view, so the text is read from text_message. With no toast
        // shown, getLatestToast is null and this throws.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.text_message)).getText().toString();
    }
}
