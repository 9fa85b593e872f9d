/*
 * Gson target for one wallpaper entry in an images response. It holds metadata such as author,
 * category, license, rating, downloads, tags and upload time, plus the Variations object that
 * carries the image URLs. JSON keys map through @SerializedName, and imageId (from id) and
 * variations are public for direct reads.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ImageItem {

    /**
     * Boxed; null if the JSON lacks an id, so unboxing it into an int can throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    public Integer imageId;

    @Expose
    @SerializedName("author")
    private String author;

    @Expose
    @SerializedName("category_id")
    private Integer categoryId;

    @Expose
    @SerializedName("content_type")
    private String contentType;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Integer counts such as downloads and rating stay null when their keys are missing.
     */
    @Expose
    @SerializedName("downloads")
    private Integer downloads;

    @Expose
    @SerializedName("license")
    private String license;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("source_link")
    private String sourceLink;

    /**
     * Stays null unless the JSON has a tags array; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags = null;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Expose
    @SerializedName("uploaded_at")
    private String uploadedAt;

    /**
     * Nested object with the adapted, landscape, original and small preview variants; null if the
     * key is absent.
     */
    @Expose
    @SerializedName("variations")
    public Variations variations;


    //#GETTERS SETTERS
    private String getAuthor() {
        return author;
    }

    private void setAuthor(String author) {
        this.author = author;
    }

    private Integer getCategoryId() {
        return categoryId;
    }

    private void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    private String getContentType() {
        return contentType;
    }

    private void setContentType(String contentType) {
        this.contentType = contentType;
    }

    private String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private Integer getDownloads() {
        return downloads;
    }

    private void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    private Integer getImageId() {
        return imageId;
    }

    private void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    private String getLicense() {
        return license;
    }

    private void setLicense(String license) {
        this.license = license;
    }

    private Integer getRating() {
        return rating;
    }

    private void setRating(Integer rating) {
        this.rating = rating;
    }

    private String getSourceLink() {
        return sourceLink;
    }

    private void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    private List<String> getTags() {
        return tags;
    }

    private void setTags(List<String> tags) {
        this.tags = tags;
    }

    private String getUploadedAt() {
        return uploadedAt;
    }

    private void setUploadedAt(String uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    private Variations getVariations() {
        return variations;
    }

    private void setVariations(Variations variations) {
        this.variations = variations;
    }

}
