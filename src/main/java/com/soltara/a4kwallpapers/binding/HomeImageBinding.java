/*
 * Gives direct access to the seven views of fragment_homeimage_layout: an ad container, a loading
 * indicator, a layout for the empty state, a progress bar, the image RecyclerView, a retry button
 * and the SwipeRefreshLayout. The protected constructor takes the views in that order and assigns
 * each one exactly once to a final field. The inflate overloads create the tree through
 * DataBindingUtil with this layout id. The bind overloads wrap a tree that already exists, and the
 * default component fills in when none is passed.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltara.uhd.wallpapers.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class HomeImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycleImage;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected HomeImageBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout adContainer, AVLoadingIndicatorView loadingIndicator,
            LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView recycleImage,
            Button retryButton, SwipeRefreshLayout swipeRefresh) {
        // Zero observable fields are declared, so this binding registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.loadingIndicator = loadingIndicator;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recycleImage = recycleImage;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    private static HomeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot, and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The layout id is the same in every overload, so each one builds the same view tree.
        return DataBindingUtil.<HomeImageBinding>inflate(inflater, R.layout.fragment_homeimage_layout, root, attachToRoot, component);
    }

    @NonNull
    private static HomeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static HomeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Returns the root view with no parent, so its XML layout params take effect only once the
        // caller adds it to a container.
        return DataBindingUtil.<HomeImageBinding>inflate(inflater, R.layout.fragment_homeimage_layout, null, false, component);
    }

    private static HomeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static HomeImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the ViewDataBinding found or made for this view and layout id.
        return (HomeImageBinding)bind(component, view, R.layout.fragment_homeimage_layout);
    }
}
