/*
 * Gson target for one adapted variant of an image, mapping resolution, size and url; resolution
 * and url are public so they can be read directly.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AdaptedVariant {

    @Expose
    @SerializedName("resolution")
    public Resolution resolution;

    /**
     * Boxed Integer: null when the key is absent, and unboxing a null throws NullPointerException.
     */
    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("url")
    public String url;

    private Resolution getResolution() {
        return resolution;
    }

    private void setResolution(Resolution resolution) {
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
