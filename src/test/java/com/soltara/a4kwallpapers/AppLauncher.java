/*
 * Launches the app as a device start would and records what it shows. SplashActivity is built from
 * the launcher intent. The main looper is then advanced so the splash can start its successor, and
 * that recorded intent is used to build MainActivity. After the home grid shows a decoded image,
 * the visible view tree is printed and the window is drawn into a PNG.
 */
package com.soltara.a4kwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The run command's host (README): starts the API server stand-in, launches the app from its
 * launcher activity as Android's launcher would, prints what the home screen shows and writes a
 * screenshot to target/home.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws IOException {
        StubHost.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs main-looper tasks due within one simulated second. By then the splash is expected
        // to have started its next activity; otherwise getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not start activities on its own, so the recorded intent is turned into
        // an activity here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // The screen is printed and captured only once the grid's first cell has a drawable.
        StubHost.settleUntil(() -> loadedGrid(root));
        print(root, "");

        // The bitmap matches the decor view's laid-out size. Native graphics mode makes draw
        // render real pixels into it.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Searches depth-first for a visible RecyclerView whose first child is an ImageView with a
     * drawable. A visible list that is still empty ends the search of its own subtree with false,
     * because its rows are not searched further.
     */
    private static boolean loadedGrid(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            View first = ((RecyclerView) view).getChildAt(0);
            return first instanceof ImageView && ((ImageView) first).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loadedGrid(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped along with their children, so the output matches what is on
        // screen.
        if (!view.isShown()) {
            return;
        }
        // A view without an id gets no #name. getResourceEntryName would throw for NO_ID.
        String name = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "";
        String line = indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name);
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"" + (view.isSelected() ? " (selected)" : "");
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line += " items=" + ((RecyclerView) view).getAdapter().getItemCount();
        }
        System.out.println(line);
        // A RecyclerView's rows are summed up by its items count instead of being printed one by
        // one.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
