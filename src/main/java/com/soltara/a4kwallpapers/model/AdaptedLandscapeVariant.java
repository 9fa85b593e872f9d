/*
 * Gson target for one landscape variant of an image: the resolution object becomes a ScreenSize,
 * and size and url map from keys of the same names.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AdaptedLandscapeVariant {

    @Expose
    @SerializedName("resolution")
    private ScreenSize resolution;

    /**
     * Boxed, so it stays null when the key is missing or null.
     */
    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("url")
    private String url;

    private ScreenSize getResolution() {
        return resolution;
    }

    private void setResolution(ScreenSize resolution) {
        this.resolution = resolution;
    }

    private Integer getSize() {
        return size;
    }

    private void setSize(Integer size) {
        this.size = size;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

}
