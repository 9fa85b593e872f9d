/*
 * Gson target for the small preview variant of an image, read from the preview_small key in
 * Variations. It holds a SizeInfo resolution, a size and a public url.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PreviewImage {

    /**
     * Private, with private accessors; url is the one field readable from outside.
     */
    @Expose
    @SerializedName("resolution")
    private SizeInfo resolution;

    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("url")
    public String url;

    private SizeInfo getResolution() {
        return resolution;
    }

    private void setResolution(SizeInfo resolution) {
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
