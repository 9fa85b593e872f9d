package com.soltara.a4kwallpapers.model;

import java.util.List;

/**
 * One page of image items with the sort order, page number and a count.
 */
public final class PagedImages {

    public String sortOrder;
    public List<ImageItem> items;
    public int count;
    public int page;

    /**
     * The constructor argument order differs from the field order: sort, page, items, count.
     */
    public PagedImages(String sort, int page, List<ImageItem> items, int count) {
        this.count = count;
        this.items = items;
        this.sortOrder = sort;
        this.page = page;
    }

    private void setPage(int page) {
        this.page = page;
    }

    private int getPage() {
        return page;
    }

    private String getSortOrder() {
        return sortOrder;
    }

    //#GETTERS SETTERS
    private void setSortOrder(String sort) {
        this.sortOrder = sort;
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
