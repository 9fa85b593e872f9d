package com.soltara.a4kwallpapers.api;

public final class ApiConfig {
    /** Базовый URL API */
    public static final String BASE_URL = "https://api.wallpaperscraft.com/";

    /**
     * Placeholder value; no request shown here sends it.
     */
    public static final String API_KEY = "YOUR_API_KEY";
}
