package com.soltara.a4kwallpapers.model;

import java.util.List;

/**
 * One category's image items with the category's name and id and a count.
 */
public final class PagedImages {

    public String categoryName;
    public List<ImageItem> items;
    public int count;
    public int categoryId;

    /**
     * The argument order differs from the field order: categoryName, categoryId, items, count.
     */
    public PagedImages(String categoryName, int categoryId, List<ImageItem> items, int count) {
        this.count = count;
        this.items = items;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    private void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private int getCategoryId() {
        return categoryId;
    }

    private String getCategoryName() {
        return categoryName;
    }

    //#GETTERS SETTERS
    private void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private List<ImageItem> getItems() {
        return items;
    }

    private void setItems(List<ImageItem> items) {
        this.items = items;
    }

    private int getCount() {
        return count;
    }

    private void setCount(int count) {
        this.count = count;
    }
}
