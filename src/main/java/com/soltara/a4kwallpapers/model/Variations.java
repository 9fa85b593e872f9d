/*
 * Gson target for the image variants under an item's variations key: adapted, adapted_landscape,
 * original and preview_small. Each maps to its own class, and adapted, original and preview are
 * public so their URLs can be read directly.
 */
package com.soltara.a4kwallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Variations {


    @Expose
    @SerializedName("adapted")
    public AdaptedVariant adapted;

    /**
     * Private, with private accessors; null when the reply has no adapted_landscape object.
     */
    @Expose
    @SerializedName("adapted_landscape")
    private AdaptedLandscapeVariant adaptedLandscape;

    @Expose
    @SerializedName("original")
    public OriginalImage original;

    /**
     * The JSON key is preview_small, while the field is named preview.
     */
    @Expose
    @SerializedName("preview_small")
    public PreviewImage preview;

    private AdaptedVariant getAdapted() {
        return adapted;
    }

    private void setAdapted(AdaptedVariant adapted) {
        this.adapted = adapted;
    }

    private AdaptedLandscapeVariant getAdaptedLandscape() {
        return adaptedLandscape;
    }

    private void setAdaptedLandscape(AdaptedLandscapeVariant adaptedLandscape) {
        this.adaptedLandscape = adaptedLandscape;
    }

    private OriginalImage getOriginal() {
        return original;
    }

    private void setOriginal(OriginalImage original) {
        this.original = original;
    }

    private PreviewImage getPreview() {
        return preview;
    }

    private void setPreview(PreviewImage preview) {
        this.preview = preview;
    }
}
