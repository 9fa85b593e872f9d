/*
 * Holds the four views of the theme detail layout: an ad container, a loading indicator, a
 * RecyclerView of themes and a toolbar. They arrive through the protected constructor from a
 * concrete subclass and never change afterwards. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_detail_theme_layout. Each bind overload ends in
 * ViewDataBinding.bind with that id, and the default component stands in when none is passed.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.uhd.wallpapers.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ThemeDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final AVLoadingIndicatorView avLoading;

    @NonNull
    public final RecyclerView recycleTheme;

    @NonNull
    public final Toolbar toolBar;

    protected ThemeDetailBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout adView, AVLoadingIndicatorView avLoading, RecyclerView recycleTheme,
            Toolbar toolBar) {
        // The 0 tells the base class there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.avLoading = avLoading;
        this.recycleTheme = recycleTheme;
        this.toolBar = toolBar;
    }

    @NonNull
    private static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. If attachToRoot is true and root is non-null, the
        // new view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ThemeDetailBinding>inflate(inflater, R.layout.fragment_detail_theme_layout, root, attachToRoot, component);
    }

    @NonNull
    private static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflating without a parent means the caller must attach the returned view.
        return DataBindingUtil.<ThemeDetailBinding>inflate(inflater, R.layout.fragment_detail_theme_layout, null, false, component);
    }

    private static ThemeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static ThemeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view of this layout and casts the result to this type.
        return (ThemeDetailBinding)bind(component, view, R.layout.fragment_detail_theme_layout);
    }
}
