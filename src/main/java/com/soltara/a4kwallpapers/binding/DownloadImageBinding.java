/*
 * Exposes the four views of fragment_download_image_layout: an ad container, a RecyclerView, a
 * title text view and a toolbar. The protected constructor is the only place the final fields are
 * set, and a concrete subclass fills them from the inflated tree. The static inflate overloads all
 * create the view through DataBindingUtil.inflate with this layout id. The bind overloads attach
 * to a view that already exists, and any overload missing a component uses the default one.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.uhd.wallpapers.R;

public abstract class DownloadImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final RecyclerView recycleDownload;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolBar;

    protected DownloadImageBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout adView, RecyclerView recycleDownload, TextView titleText, Toolbar toolBar) {
        // Passing 0 observable fields means this binding never listens for data changes.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.recycleDownload = recycleDownload;
        this.titleText = titleText;
        this.toolBar = toolBar;
    }

    @NonNull
    private static DownloadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's root and attachToRoot choices
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static DownloadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DownloadImageBinding>inflate(inflater, R.layout.fragment_download_image_layout, root, attachToRoot, component);
    }

    @NonNull
    private static DownloadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static DownloadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return DataBindingUtil.<DownloadImageBinding>inflate(inflater, R.layout.fragment_download_image_layout, null, false, component);
    }

    private static DownloadImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static DownloadImageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The returned ViewDataBinding is cast to this type because the layout id fixes which
        // binding class applies.
        return (DownloadImageBinding)bind(component, view, R.layout.fragment_download_image_layout);
    }
}
