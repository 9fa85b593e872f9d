/*
 * Exercises the downloads list and the preview of a saved file end to end. save() writes real
 * JPEGs into 4kWallpaper and registers them with the media provider through MediaScanUtils; the
 * toolbar opens DownloadFragment, and a list tap opens PreviewFragment, whose buttons set
 * wallpapers, delete, show details or hand the file to another app. setUp runs StubHost.start(),
 * installs the provider and builds a new MainActivity for each test. Background work is awaited
 * with StubHost.settleUntil, while plain clicks are followed by idling the main looper. Results
 * are read from Robolectric's shadows: started intents, shown dialogs and toasts, and the bitmaps
 * WallpaperManager stores.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.dialog.MoreOptionsDialog;
import com.soltara.a4kwallpapers.ui.DownloadFragment;
import com.soltara.a4kwallpapers.ui.PreviewFragment;
import com.soltara.a4kwallpapers.util.MediaScanUtils;
import com.soltara.uhd.wallpapers.R;

import androidhost.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The downloads screen and the preview of a saved wallpaper (issue 10), with the host's media
 * provider installed and wallpapers saved as a finished download leaves them. Legacy graphics: the
 * native BitmapFactory.decodeFile needs java.io opened to Robolectric on JDK 17.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SavedWallpapersTest {

    /**
     * Order matters: the permission request is compared element by element with assertArrayEquals.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        StubHost.start();
        // Registers MediaProvider under MediaStore's authority so queries on its content URIs
        // reach it; it must exist before the activity that reads the index is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void downloadsItemAsksForStorageThenListsSavedWallpapersNewestFirst() throws IOException {
        // Files saved a second apart, so 102 has the later date and must be the first row.
        save("101_1080x1920", 1080, 1920);
        File newest = save("102_720x1080", 720, 1080);
        tapDownloads();
        // Without storage granted, the menu item starts Dexter's activity; the test builds it from
        // that intent and answers its request itself.
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(app).grantPermissions(STORAGE);
        // Zero is PERMISSION_GRANTED for each, matching the grants just made on the shadow.
        dexter.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{0, 0});
        // list() stays null until DownloadFragment's view exists; then two rows are awaited.
        StubHost.settleUntil(() -> list() != null && list().getChildCount() == 2);

        // The empty text is hidden once rows exist.
        assertEquals(View.GONE, current().getView().findViewById(R.id.text_tittle).getVisibility());
        list().getChildAt(0).performClick();
        StubHost.settleUntil(() -> current() instanceof PreviewFragment);
        // Row 0 is the newest file, so its name shows in the details.
        assertEquals(newest.getName(), detail(R.id.text_name));
    }

    @Test
    public void downloadsScreenWithoutSavedWallpapersShowsItsEmptyText() {
        shadowOf(app).grantPermissions(STORAGE);
        tapDownloads();
        StubHost.settleUntil(() -> list() != null
                && current().getView().findViewById(R.id.text_tittle).getVisibility() == View.VISIBLE);

        // The adapter count, not the child count, proves the list holds nothing.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void setButtonsConfirmThenSetTheFileForTheirScreens() throws IOException {
        openPreview(save("103_1080x1920", 1080, 1920));
        WallpaperManager manager = WallpaperManager.getInstance(app);

        // The home-screen button sets only the system wallpaper; the lock bitmap stays null until
        // the lock button is used.
        setWallpaper(R.id.home_screen);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        setWallpaper(R.id.lock_screen);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void bothScreensButtonSetsHomeAndLockScreen() throws IOException {
        openPreview(save("104_1080x1920", 1080, 1920));
        WallpaperManager manager = WallpaperManager.getInstance(app);

        // One confirmation sets both the system and the lock wallpaper.
        setWallpaper(R.id.lock_home_screen_button);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void deleteRemovesFileAndRowAndTheListNoLongerHoldsIt() throws IOException {
        save("105_1080x1920", 1080, 1920);
        File newest = save("106_1080x1920", 1080, 1920);
        openPreview(newest);
        // Delete asks for confirmation; afterwards the list returns with one row.
        tap(R.id.delete_btn);
        confirm();
        StubHost.settleUntil(() -> current() instanceof DownloadFragment && list() != null && list().getChildCount() == 1);

        assertFalse(newest.exists());
        // The media row is gone as well as the file.
        assertEquals(0, mediaRows(newest));
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void moreShowsTheFilesDetails() throws IOException {
        File file = save("107_720x1080", 720, 1080);
        openPreview(file);
        tap(R.id.more_button);

        assertEquals(file.getName(), detail(R.id.text_name));
        assertEquals(file.getPath(), detail(R.id.text_path));
        // Resolution is width then height of the saved image, here 720 x 1080.
        assertEquals("720 x 1080", detail(R.id.text_resolution));
        // Expected values use the same formatters as the app, so the device locale does not
        // matter.
        assertEquals(Formatter.formatFileSize(main, file.length()), detail(R.id.text_size));
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())), detail(R.id.date_text));
    }

    @Test
    public void openWithViewsTheFileThroughTheFileProviderAndATapTogglesTheBars() throws IOException {
        File file = save("108_720x1080", 720, 1080);
        openPreview(file);
        tap(R.id.open_with_btn);
        Intent view = shadowOf(main).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file goes out as a content URI rather than a file path, with read permission granted
        // to the app that opens it.
        assertEquals(Uri.parse("content://com.soltara.uhd.wallpapers.provider/external_files/4kWallpaper/" + file.getName()), view.getData());
        assertEquals("image/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        View top = current().getView().findViewById(R.id.top_content);
        // Each tap on the image flips the top bar, invisible then visible again.
        tap(R.id.image_content);
        assertEquals(View.INVISIBLE, top.getVisibility());
        tap(R.id.image_content);
        assertEquals(View.VISIBLE, top.getVisibility());
    }

    @Test
    public void previewOfAFileTheIndexHasNotListedShowsItsDetails() throws IOException {
        // write() without save(), so the media index has no row for this file.
        File file = write("111_720x1080", 720, 1080);
        // Opened straight from the path, since the list only shows indexed files.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_main, PreviewFragment.newInstanceFromPath(file.getPath())).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // No row, so the details below can come only from the file itself.
        assertEquals(0, mediaRows(file));

        assertEquals(file.getPath(), detail(R.id.text_path));
        assertEquals("720 x 1080", detail(R.id.text_resolution));
    }

    @Test
    public void eachActionOnAFileGoneMeanwhileSaysItDoesNotExist() throws IOException {
        File file = save("109_720x1080", 720, 1080);
        openPreview(file);
        // Deleted after the preview has loaded, so each action finds it missing.
        assertTrue(file.delete());
        int[] actions = {R.id.home_screen, R.id.lock_screen, R.id.lock_home_screen_button, R.id.delete_btn,
                R.id.more_button, R.id.open_with_btn};
        // Counted before, so any confirm dialog an action showed would fail the final check.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int action : actions) {
            // Reset so lastToast reads the toast this action shows.
            ShadowToast.reset();
            tap(action);
            assertEquals(main.getString(R.string.file_not_exit), lastToast());
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Open with started no activity for the missing file.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Saves a JPEG under 4kWallpaper and registers it as a finished download does; a second later for each. */
    private File save(String title, int width, int height) throws IOException {
        File file = write(title, width, height);
        // Sleeping to the next whole second (at 400 ms past a second it sleeps 600 ms) gives each
        // file an index date at least a second after the last, fixing newest-first order.
        try {
            // The media index dates rows in seconds.
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        } catch (InterruptedException e) {
            // Wrapped because the method only declares IOException.
            throw new IOException(e);
        }
        MediaScanUtils.insertImageIntoMediaStore(main.getContentResolver(), main, file.getPath());
        // Runs the main-looper work the insert posted, including any due within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return file;
    }

    /** Writes a JPEG under 4kWallpaper. */
    private static File write(String title, int width, int height) throws IOException {
        // Directory under external storage; mkdirs is false when it already exists, so its result
        // is ignored.
        File dir = new File(Environment.getExternalStorageDirectory(), "4kWallpaper");
        dir.mkdirs();
        File file = new File(dir, title + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the requested size, so the decoded dimensions match the width and
            // height later checked.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void tapDownloads() {
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        toolbar.getMenu().performIdentifierAction(R.id.action_download, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the downloads screen with storage granted and the preview of the given file from its list. */
    private void openPreview(File file) {
        // Granted first, so the downloads item skips Dexter's request.
        shadowOf(app).grantPermissions(STORAGE);
        tapDownloads();
        // Child 0 is the newest row, so the caller's file must be the one saved last.
        StubHost.settleUntil(() -> list() != null && list().getChildCount() > 0);
        list().getChildAt(0).performClick();
        // Waits until the image has been decoded into the preview.
        StubHost.settleUntil(() -> current() instanceof PreviewFragment
                && ((ImageView) current().getView().findViewById(R.id.image_content)).getDrawable() != null);
        // Confirms by name that the preview shows the expected file, closing the details dialog so
        // later taps reach the preview.
        assertEquals(file.getName(), detailsAndClose());
    }

    private String detailsAndClose() {
        String name = detail(R.id.text_name);
        ((MoreOptionsDialog) main.getSupportFragmentManager().findFragmentByTag("MoreOptionsDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return name;
    }

    private void setWallpaper(int button) {
        // Reset so the wait below sees only the toast this button causes.
        ShadowToast.reset();
        tap(button);
        confirm();
        // Setting the wallpaper ends with a toast, which marks that the work is done.
        StubHost.settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.set_wall_success), lastToast());
    }

    private void tap(int id) {
        // Clicks a view on the screen currently on top, then runs what the click queued.
        current().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs a dialog to be showing; presses its positive button.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A value of the details dialog, opened from the preview's more button if not showing. */
    private String detail(int id) {
        MoreOptionsDialog dialog = (MoreOptionsDialog) main.getSupportFragmentManager().findFragmentByTag("MoreOptionsDialog");
        // Not showing yet, so the more button opens it and the lookup is repeated after the looper
        // ran.
        if (dialog == null) {
            tap(R.id.more_button);
            dialog = (MoreOptionsDialog) main.getSupportFragmentManager().findFragmentByTag("MoreOptionsDialog");
        }
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    private RecyclerView list() {
        // Null while another screen is on top or the view is not yet built, so waits can poll it.
        return current() instanceof DownloadFragment && current().getView() != null
                ? current().getView().findViewById(R.id.recycle_download) : null;
    }

    private int mediaRows(File file) {
        // Counts rows whose DATA column equals the file's path.
        try (Cursor cursor = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getPath()}, null)) {
            return cursor.getCount();
        }
    }

    private static String lastToast() {
        // The toast carries its own view, so the message is read from its text_message view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString();
    }
}
