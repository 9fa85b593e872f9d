/*
 * Gson target for the landscape variant's width and height. Both fields and their accessors are
 * private, and each field stays null when its key is missing.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScreenSize {

    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("width")
    private Integer width;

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
