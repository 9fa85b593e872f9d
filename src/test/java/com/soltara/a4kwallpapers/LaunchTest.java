/*
 * Starts the splash activity, lets its delayed work run, follows the intent it starts and checks
 * that MainActivity opens with the home fragment in root_main.
 */
package com.soltara.a4kwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.soltara.a4kwallpapers.activity.MainActivity;
import com.soltara.a4kwallpapers.activity.SplashActivity;
import com.soltara.a4kwallpapers.ui.HomeFragment;
import com.soltara.uhd.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app starts from its launcher activity and reaches the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityWithHomeFragment() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by one second so work the splash posts with a delay runs before
        // its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent, so it starts as the splash launched
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof HomeFragment);
    }
}
