/*
 * Gson target for the width and height of the adapted variant. Both are public and boxed, so
 * either is null when its key is missing.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Resolution {

    @Expose
    @SerializedName("height")
    public Integer height;

    @Expose
    @SerializedName("width")
    public Integer width;

    private Integer getHeight() {
        return height;
    }

    private void setHeight(Integer height) {
        this.height = height;
    }

    private Integer getWidth() {
        return width;
    }

    private void setWidth(Integer width) {
        this.width = width;
    }

}
