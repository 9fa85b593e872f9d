/*
 * Holds the favorites layout's three views: an ad container, a RecyclerView of favorites and a
 * text view for the empty case. A subclass constructor passes in views already found in the tree,
 * and they stay fixed in the final fields. The inflate overloads build the view from
 * R.layout.fragment_favorite_layout through DataBindingUtil. The bind overloads wrap an already
 * inflated view, and overloads without a component take the default one.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.uhd.wallpapers.R;

public abstract class FavoriteBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final RecyclerView recycleFavorite;

    @NonNull
    public final TextView noImageText;

    protected FavoriteBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout adView, RecyclerView recycleFavorite, TextView noImageText) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.recycleFavorite = recycleFavorite;
        this.noImageText = noImageText;
    }

    @NonNull
    private static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FavoriteBinding>inflate(inflater, R.layout.fragment_favorite_layout, root, attachToRoot, component);
    }

    @NonNull
    private static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, which inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // The view is returned without a parent, and attaching it is left to the caller.
        return DataBindingUtil.<FavoriteBinding>inflate(inflater, R.layout.fragment_favorite_layout, null, false, component);
    }

    private static FavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static FavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the general binding returned for this layout id to this type.
        return (FavoriteBinding)bind(component, view, R.layout.fragment_favorite_layout);
    }
}
