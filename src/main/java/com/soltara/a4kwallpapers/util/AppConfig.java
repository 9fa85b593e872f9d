/*
 * Shared settings are held as static fields. itemCount is the only one that is not final, so any
 * class can reassign it at run time.
 */
package com.soltara.a4kwallpapers.util;

public final class AppConfig {

    public static final String albumName = "4kWallpaper";
    public static int itemCount=15;
    public static final int maxItems = 18;
    public static final String themeListKey = "list_theme";
}
