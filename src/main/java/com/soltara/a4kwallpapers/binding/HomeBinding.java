/*
 * Wraps the home layout's four views: an ad container, a BottomBar, a toolbar and a ViewPager. A
 * concrete subclass must pass all four to the protected constructor, and the final fields keep
 * them for the binding's lifetime. Inflating goes through DataBindingUtil with
 * R.layout.fragment_home_layout, and binding goes through ViewDataBinding.bind with the same id.
 * When a component is not given, DataBindingUtil.getDefaultComponent() is used.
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
import androidx.viewpager.widget.ViewPager;

import com.soltara.uhd.wallpapers.R;
import com.roughike.bottombar.BottomBar;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final BottomBar bottomBar;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final ViewPager viewPager;

    protected HomeBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout adView, BottomBar bottomBar, Toolbar toolBar, ViewPager viewPager) {
        // The third argument is the observable-field count, which is 0 here.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.bottomBar = bottomBar;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @NonNull
    private static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
    }

    @NonNull
    private static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent leaves the returned view detached.
        return DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.fragment_home_layout, null, false, component);
    }

    private static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for an existing view of this layout, then casts it.
        return (HomeBinding)bind(component, view, R.layout.fragment_home_layout);
    }
}
