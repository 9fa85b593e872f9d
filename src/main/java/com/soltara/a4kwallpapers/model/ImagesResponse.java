/*
 * Gson target for the reply of every images endpoint: a count, the list of ImageItem entries and
 * the response time as text.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ImagesResponse {

    @Expose
    @SerializedName("count")
    public Integer count;

    /**
     * Left null when the reply has no items key, so callers need a null check before iterating.
     */
    @Expose
    @SerializedName("items")
    public List<ImageItem> items = null;

    /**
     * Kept as the raw string from the JSON.
     */
    @Expose
    @SerializedName("response_time")
    private String responseTime;

    private Integer getCount() {
        return count;
    }

    private void setCount(Integer count) {
        this.count = count;
    }

    private List<ImageItem> getItems() {
        return items;
    }

    private void setItems(List<ImageItem> items) {
        this.items = items;
    }

    private String getResponseTime() {
        return responseTime;
    }

    private void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

}
