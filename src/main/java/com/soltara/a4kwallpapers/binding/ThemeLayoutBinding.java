/*
 * Holds the five views of fragment_theme_layout as non-null final fields: a FrameLayout, a
 * LinearLayout, a ProgressBar, a RecyclerView and a Button. The inflate and bind helpers pass that
 * layout to DataBindingUtil, using the given DataBindingComponent or the default one. They differ
 * only in how they handle the parent and attaching to it. The protected constructor is the single
 * place the fields are set, from views that a concrete subclass resolves.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThemeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final LinearLayout contentNoInternet;

    @NonNull
    public final ProgressBar loadInternet;

    @NonNull
    public final RecyclerView recycleTheme;

    @NonNull
    public final Button retryAction;

    /**
     * root may be null; attachToRoot decides whether the inflated view is added to it or root only
     * supplies layout parameters.
     */
    @NonNull
    private static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Same as above, but uses the caller's component instead of the default one.
     */
    @NonNull
    private static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout, root, attachToRoot, component);
    }

    @NonNull
    private static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Null parent and no attach, so the caller receives a detached view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    private static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout, null, false, component);
    }

    /**
     * Binds to an existing view of this layout instead of inflating one.
     */
    private static ThemeLayoutBinding bind(@NonNull View view) {

        return androidx.databinding.DataBindingUtil.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout);

    }

    private static ThemeLayoutBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.bind(component, view, com.soltara.uhd.wallpapers.R.layout.fragment_theme_layout);
    }

    /**
     * ThemeLayoutBindingImpl passes slots 5, 2, 1, 4 and 3 in this parameter order. Every
     * parameter has a different type, so a cast that does not match its parameter is a compile
     * error.
     */
    protected ThemeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout adView, LinearLayout contentNoInternet, ProgressBar loadInternet, RecyclerView recycleTheme, Button retryAction) {

        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);

        this.adView = adView;

        this.contentNoInternet = contentNoInternet;

        this.loadInternet = loadInternet;

        this.recycleTheme = recycleTheme;

        this.retryAction = retryAction;
    }

}
