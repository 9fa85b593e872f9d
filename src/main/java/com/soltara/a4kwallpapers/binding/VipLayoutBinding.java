/*
 * Provides non-null fields for eight views of fragment_vip_layout: an ImageView, five TextViews, a
 * ConstraintLayout and an androidx.appcompat Toolbar. Each static helper passes that layout to
 * DataBindingUtil, with the given DataBindingComponent or the default one. The helpers either
 * inflate new views or bind to an existing hierarchy. The protected constructor stores the views
 * that a concrete subclass supplies, each in its own final field.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VipLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; code that casts or
     * assigns this field must use that type.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView actionText;

    /**
     * attachToRoot decides whether the view is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    private static VipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Same as above, but uses the given component instead of the default one.
     */
    @NonNull
    private static VipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout, root, attachToRoot, component);
    }

    @NonNull
    private static VipLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflated without a parent, so the result is detached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    private static VipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout, null, false, component);
    }

    /**
     * Wraps an existing view of this layout; the resource id lets DataBindingUtil choose the
     * binding class.
     */
    private static VipLayoutBinding bind(@NonNull View view) {

        return androidx.databinding.DataBindingUtil.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout);

    }

    private static VipLayoutBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.bind(component, view, com.soltara.uhd.wallpapers.R.layout.fragment_vip_layout);
    }

    /**
     * Five TextView parameters share a type, so a subclass that passes them in the wrong order
     * would compile and show text in the wrong view.
     */
    protected VipLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView vipImage, TextView titleText, TextView priceText, TextView subtitleText, TextView descriptionText, ConstraintLayout container, Toolbar toolbar, TextView actionText) {

        // 0 observable fields are registered with the base class.
        super(bindingComponent, root, 0);

        this.vipImage = vipImage;

        this.titleText = titleText;

        this.priceText = priceText;

        this.subtitleText = subtitleText;

        this.descriptionText = descriptionText;

        this.container = container;

        this.toolbar = toolbar;

        this.actionText = actionText;
    }

}
