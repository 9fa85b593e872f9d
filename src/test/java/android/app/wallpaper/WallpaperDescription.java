package android.app.wallpaper;

/**
 * Host part for the tests and the run: Robolectric 4.18.1's WallpaperManager shadow names this
 * Android 16 class in its fields and method signatures, and the Android 15 framework (SDK 35) the
 * tests run on lacks it, so WallpaperManager could not load at all. On SDK 35 nothing uses it; it
 * only has to exist.
 */
public final class WallpaperDescription {
}
