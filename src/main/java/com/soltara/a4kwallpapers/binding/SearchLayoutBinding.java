/*
 * Holds non-null references to the seven views of fragment_search_layout, among them an EditText,
 * a RecyclerView and a ProgressBar, so callers use fields instead of id lookups. The static
 * helpers either inflate the layout or bind an already inflated view through DataBindingUtil. Each
 * uses DataBindingUtil.getDefaultComponent() unless a component is passed. A concrete subclass
 * finds the views and passes them to the protected constructor, which assigns them once to final
 * fields.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final RecyclerView recycleSearch;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final TextView textNoImage;

    @NonNull
    public final LinearLayout toolBar;

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    private static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    /**
     * Same as above, but uses the given component instead of the default one.
     */
    @NonNull
    private static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is returned detached and the caller must place it.
     */
    @NonNull
    private static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    private static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout, null, false, component);
    }

    /**
     * Binds to a view inflated elsewhere from this layout rather than creating new views.
     */
    private static SearchLayoutBinding bind(@NonNull View view) {

        return androidx.databinding.DataBindingUtil.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout);

    }

    private static SearchLayoutBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {

        return androidx.databinding.DataBindingUtil.bind(component, view, com.soltara.uhd.wallpapers.R.layout.fragment_search_layout);
    }

    /**
     * Parameter order must match the casts in SearchLayoutBindingImpl: adView from slot 7 comes
     * first and toolBar from slot 1 comes last.
     */
    protected SearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout adView, ImageView backButton, ProgressBar progressCircular, RecyclerView recycleSearch, EditText searchView, TextView textNoImage, LinearLayout toolBar) {

        // 0 observable fields, in line with onFieldChange always returning false in the subclass.
        super(bindingComponent, root, 0);

        this.adView = adView;

        this.backButton = backButton;

        this.progressCircular = progressCircular;

        this.recycleSearch = recycleSearch;

        this.searchView = searchView;

        this.textNoImage = textNoImage;

        this.toolBar = toolBar;
    }

}
