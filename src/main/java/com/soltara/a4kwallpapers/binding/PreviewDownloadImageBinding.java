/*
 * Exposes the views of the image preview layout, fragment_preview_dowload_image_layout, as
 * non-null final fields. The inflate and bind helpers pass that resource to DataBindingUtil, using
 * the supplied DataBindingComponent or the default one when none is given. They either create new
 * views or wrap views that are already inflated. A concrete subclass resolves each view and passes
 * it to the protected constructor, which only stores it; the image area is a PhotoView from the
 * PhotoView library.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PreviewDownloadImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView homeScreen;

    /**
     * PhotoView is an ImageView subclass that adds pinch-zoom and panning.
     */
    @NonNull
    public final PhotoView imageContent;

    @NonNull
    public final TextView lockHomeScreenButton;

    @NonNull
    public final TextView lockScreen;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView openWithButton;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final TextView setTextView;

    @NonNull
    public final ConstraintLayout topContent;

    /**
     * Inflates into an optional parent. With attachToRoot true the new hierarchy is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    private static PreviewDownloadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Same as the overload above, but uses the caller's component instead of the default one.
     */
    @NonNull
    private static PreviewDownloadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout, root, attachToRoot, component);
    }

    @NonNull
    private static PreviewDownloadImageBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent and no attach, so the result is a standalone view that the caller must add to
        // a hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    private static PreviewDownloadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout, null, false, component);
    }

    /**
     * Wraps an existing view from this layout instead of inflating one; the layout resource lets
     * DataBindingUtil choose the binding class.
     */
    private static PreviewDownloadImageBinding bind(@NonNull View view) {

        return androidx.databinding.DataBindingUtil.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout);

    }

    private static PreviewDownloadImageBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.bind(component, view, com.soltara.uhd.wallpapers.R.layout.fragment_preview_dowload_image_layout);
    }

    /**
     * Parameters are in alphabetical order of field name and must line up with the casts in
     * PreviewDownloadImageBindingImpl, for example backButton from slot 3 and topContent from slot
     * 2. There are four ImageView and four TextView parameters, so a misordering within a type
     * would compile and bind the wrong view.
     */
    protected PreviewDownloadImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView backButton, ConstraintLayout bottomContent, ImageView deleteButton, TextView homeScreen, PhotoView imageContent, TextView lockHomeScreenButton, TextView lockScreen, ImageView moreButton, ImageView openWithButton, ProgressBar progressCircular, TextView setTextView, ConstraintLayout topContent) {

        // 0 observed fields, consistent with onFieldChange always returning false in the subclass.
        super(bindingComponent, root, 0);

        this.backButton = backButton;

        this.bottomContent = bottomContent;

        this.deleteButton = deleteButton;

        this.homeScreen = homeScreen;

        this.imageContent = imageContent;

        this.lockHomeScreenButton = lockHomeScreenButton;

        this.lockScreen = lockScreen;

        this.moreButton = moreButton;

        this.openWithButton = openWithButton;

        this.progressCircular = progressCircular;

        this.setTextView = setTextView;

        this.topContent = topContent;
    }

}
