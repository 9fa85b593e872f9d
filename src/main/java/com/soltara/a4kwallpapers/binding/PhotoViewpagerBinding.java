/*
 * Declares typed, non-null references to the views of fragment_photo_viewpager_layout, so callers
 * reach them through fields instead of looking views up by id. The inflate and bind helpers all
 * hand that layout resource to DataBindingUtil. They differ only in whether a parent is given,
 * whether the view is attached to it, and which DataBindingComponent is used; the default
 * component is used when none is passed. A concrete subclass supplies the views through the
 * protected constructor, which stores each one in its final field.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltara.a4kwallpapers.view.ViewPagerFixed;

public abstract class PhotoViewpagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView androidBtn;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final TextView iosBtn;

    @NonNull
    public final TextView originBtn;

    @NonNull
    public final TextView tittleId;

    @NonNull
    public final ConstraintLayout topContent;

    @NonNull
    public final ViewPagerFixed viewPager;

    /**
     * Inflates into an optional parent. With attachToRoot true the new hierarchy is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    private static PhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Same as the overload above, but uses the given component instead of the default one.
     */
    @NonNull
    private static PhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout, root, attachToRoot, component);
    }

    @NonNull
    private static PhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent and no attach, so the result is a standalone view that the caller must add to
        // a hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    private static PhotoViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one; the layout
     * id tells DataBindingUtil which binding class to build.
     */
    private static PhotoViewpagerBinding bind(@NonNull View view) {

        return androidx.databinding.DataBindingUtil.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout);

    }

    private static PhotoViewpagerBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.bind(component, view, com.soltara.uhd.wallpapers.R.layout.fragment_photo_viewpager_layout);
    }

    /**
     * Parameter order must match the casts in PhotoViewpagerBindingImpl, which passes slot 8 first
     * as androidBtn and slot 1 last as viewPager. The four TextView parameters share a type, so if
     * their order slipped the code would still compile but bind the wrong view.
     */
    protected PhotoViewpagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView androidBtn, ImageView backButton, ConstraintLayout bottomContent, ConstraintLayout rootLayout, ImageView imageFavorite, TextView iosBtn, TextView originBtn, TextView tittleId, ConstraintLayout topContent, ViewPagerFixed viewPager) {

        // The 0 tells the base class that no fields are observed, which matches onFieldChange
        // always returning false in the subclass.
        super(bindingComponent, root, 0);

        this.androidBtn = androidBtn;

        this.backButton = backButton;

        this.bottomContent = bottomContent;

        this.rootLayout = rootLayout;

        this.imageFavorite = imageFavorite;

        this.iosBtn = iosBtn;

        this.originBtn = originBtn;

        this.tittleId = tittleId;

        this.topContent = topContent;

        this.viewPager = viewPager;
    }

}
