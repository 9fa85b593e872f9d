/*
 * Gson target for one entry of the categories list, mapping id to categoryId, title to title and
 * count_new to newCount.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Category {

    @Expose
    @SerializedName("count_new")
    private Integer newCount;

    /**
     * Boxed Integer; unboxing it into an int throws NullPointerException if the JSON had no id.
     */
    @Expose
    @SerializedName("id")
    public Integer categoryId;

    @Expose
    @SerializedName("title")
    public String title;

    private Integer getNewCount() {
        return newCount;
    }

    private void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

    private Integer getCategoryId() {
        return categoryId;
    }

    private void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

}
