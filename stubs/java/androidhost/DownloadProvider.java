/*
 * Stand-in for Android's download provider, the system service behind DownloadManager (Robolectric's
 * DownloadManager only records the requests). Once the host installs it, it reads the enqueued
 * requests through DownloadManager.query every 100 ms of main-looper time; each new request is
 * fetched from its url to its destination file on a background thread (parent folders made, as the
 * provider makes them), and then ACTION_DOWNLOAD_COMPLETE with the request's id is broadcast to the
 * app. A failed fetch leaves no file behind and still broadcasts the completion, as Android does.
 */
package androidhost;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public final class DownloadProvider {

    private static final long POLL_MILLIS = 100;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Long> started = new HashSet<>();

    private DownloadProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts performing the requests enqueued with the DownloadManager of this context. */
    public static void install(Context context) {
        new DownloadProvider(context).poll();
    }

    private void poll() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                if (started.add(id)) {
                    String url = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                    File file = new File(Uri.parse(cursor.getString(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath());
                    new Thread(() -> download(id, url, file), "download-" + id).start();
                }
            }
        }
        main.postDelayed(this::poll, POLL_MILLIS);
    }

    private void download(long id, String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            file.delete();
        }
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(context.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        main.post(() -> context.sendBroadcast(done));
    }
}
