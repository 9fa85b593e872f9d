package com.soltara.a4kwallpapers.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class MediaScanUtils {
    private static final String TAG = "j";

    /**
     * Inserts the image at the given local path into the media provider and broadcasts a scan request for it.
     */
    public static void insertImageIntoMediaStore(ContentResolver cr, Context context, String path) {

        // The capacity of 6 matches the six columns put below.
        ContentValues values = new ContentValues(6);
        values.put(MediaStore.Images.Media.TITLE, new File(path).getName());
        values.put(MediaStore.Images.ImageColumns.SIZE, new File(path).length());
        // The media provider's DATE_ADDED column counts seconds.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DESCRIPTION, "0x123123");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, path);

        try {
            // A failed insert is only logged; the scan broadcast below is still sent for the file.
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // broadcast that a new image is available, so that this will show up in gallery app.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Remove the image at the given local location from the media provider, so that it disappears from the gallery app.
     */
   private static void deleteFromMediaStore(ContentResolver cr, String path) {
        // Matches rows by their stored file path, so the path must equal the one saved at insert
        // time.
        cr.delete(MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{path});
    }

    private static void scanFiles(Context context, String... paths) {
        try {
            // Below API 19 the whole external storage is rescanned by a mount broadcast; from 19
            // on only the given paths are scanned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            } else {
                MediaScannerConnection.scanFile(context, paths, null, (path, uri) -> {
                });
                // This broadcast has no data URI, so it names no file; the actual scan comes from
                // MediaScannerConnection above.
                context.sendBroadcast((new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
