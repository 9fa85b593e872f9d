package com.soltara.a4kwallpapers.api;

public final class ApiConfig {
    /** Базовый URL API */
    public static final String BASE_URL = System.getProperty("wallpaper.api.url", "https://api.wallpaperscraft.com/");

    /** Host and port that the connectivity probes dial; read on each probe. */
    public static String probeHost() {
        return System.getProperty("wallpaper.probe.host", "8.8.8.8");
    }

    public static int probePort() {
        return Integer.getInteger("wallpaper.probe.port", 53);
    }

    /**
     * Placeholder value; no request shown here sends it.
     */
    public static final String API_KEY = "YOUR_API_KEY";
}
