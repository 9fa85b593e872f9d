/*
 * Holds a wallpaper's title, URL, name, size and download count, with an optional file, date,
 * bitmap and selection state. Instances are ordered by date through compareTo, so only objects
 * built with a date can be sorted, and the public constructors set no date.
 */
package com.soltara.a4kwallpapers.model;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Date;

public final class Wallpaper implements Comparable {

    public String title;

    public String url;

    private File file;
    public long size;
    public String name;
    private long length;
    private Bitmap bitmap;
    private Date date;

    /**
     * Starts false; set through the public field or the private setter.
     */
    public boolean selected = false;

    public long downloads;

    private boolean loaded=false;

    @Override
    public int compareTo(Object object) {
        // Raw Comparable, so any argument that is not a Wallpaper throws ClassCastException here.
        Wallpaper wallpaper = (Wallpaper) object;
        // Orders oldest first; both dates must be non-null, or NullPointerException is thrown.
        return date.compareTo(wallpaper.date);
    }

    private Wallpaper(String title, File file, String name, long size, String url, Date date) {
        this.title = title;
        this.file = file;
        this.date = date;
        this.name = name;
        this.size = size;
        this.url = url;
    }

    /**
     * Leaves file, date and bitmap null and loaded false.
     */
    public Wallpaper(String title, String name, long size, String url, long downloads) {
        this.title = title;
        this.name = name;
        this.size = size;
        this.url = url;
        this.downloads = downloads;
    }

    /**
     * Every field keeps its default: null references, zero numbers, false flags.
     */
    public Wallpaper() {

    }

    private Wallpaper(boolean loaded, Date date) {
        this.loaded = loaded;
        this.date = date;
    }

    //#GETTERS SETTERS
    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Same ordering as compareTo, without the cast.
     */
    private int compareByDate(Wallpaper wallpaper) {
        return date.compareTo(wallpaper.date);
    }

    private void setSize(long size) {
        this.size = size;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    private long getSize() {
        return size;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getName() {
        return name;
    }

    private long getLength() {
        return length;
    }

    private File getFile() {
        return file;
    }

    private Bitmap getBitmap() {
        return bitmap;
    }

    private Date getDate() {
        return date;
    }

    private boolean isLoaded() {
        return loaded;
    }

    private boolean isSelected() {
        return selected;
    }

    /**
     * Only drops the reference; the file itself on disk is left untouched.
     */
    private void clearFile() {
        file = null;
    }

    private long getDownloads() {
        return downloads;
    }
}
