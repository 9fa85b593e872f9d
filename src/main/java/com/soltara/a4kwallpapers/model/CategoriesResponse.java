/*
 * Gson target for the categories endpoint's reply: a count, the list of Category items and the
 * response time as text.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoriesResponse {

    @Expose
    @SerializedName("count")
    public Integer count;

    /**
     * Gson replaces this null only when the JSON has an items key with a non-null value, so
     * readers must handle null.
     */
    @Expose
    @SerializedName("items")
    public List<Category> items = null;

    @Expose
    @SerializedName("response_time")
    private String responseTime;

    //#GETTERS SETTERS
    private Integer getCount() {
        return count;
    }

    private void setCount(Integer count) {
        this.count = count;
    }

    private List<Category> getItems() {
        return items;
    }

    private void setItems(List<Category> items) {
        this.items = items;
    }

    private String getResponseTime() {
        return responseTime;
    }

    private void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

}
