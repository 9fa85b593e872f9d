/*
 * Gson target for the full-size variant of an image: its ImageResolution, size and url, with
 * resolution and url public.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OriginalImage {
    @Expose
    @SerializedName("resolution")
    public ImageResolution resolution;
    /**
     * Boxed Integer, left null when the size key is missing.
     */
    @Expose
    @SerializedName("size")
    private Integer size;
    /**
     * Public so callers can read the URL without the private getter.
     */
    @Expose
    @SerializedName("url")
    public String url;

    private ImageResolution getResolution() {
        return resolution;
    }

    private void setResolution(ImageResolution resolution) {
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
