/*
 * Gives typed access to the eight views of the fragment_dialog_details layout (a close button, six
 * text views and a divider view), so callers never look them up by id. A concrete subclass
 * supplies the views once through the protected constructor, and the final fields never change
 * after that. Every static inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.fragment_dialog_details. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltara.uhd.wallpapers.R;

public abstract class DialogDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final TextView resolutionText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View viewLine;

    protected DialogDetailsBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView closeButton, TextView dateText, TextView nameText, TextView pathText,
            TextView resolutionText, TextView sizeText, TextView titleText, View viewLine) {
        // The 0 is the count of observable fields this binding tracks, so no change listeners are
        // set up for it.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.nameText = nameText;
        this.pathText = pathText;
        this.resolutionText = resolutionText;
        this.sizeText = sizeText;
        this.titleText = titleText;
        this.viewLine = viewLine;
    }

    @NonNull
    private static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. When attachToRoot is
        // true and root is non-null, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogDetailsBinding>inflate(inflater, R.layout.fragment_dialog_details, root, attachToRoot, component);
    }

    @NonNull
    private static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    private static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the view detached, so the layout params on
        // the XML root are not applied until someone adds the view to a parent.
        return DataBindingUtil.<DialogDetailsBinding>inflate(inflater, R.layout.fragment_dialog_details, null, false, component);
    }

    private static DialogDetailsBinding bind(@NonNull View view) {
        // Reuses the two-argument bind with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private static DialogDetailsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Finds or creates the binding for a view already inflated from this layout, then casts it
        // to this type.
        return (DialogDetailsBinding)bind(component, view, R.layout.fragment_dialog_details);
    }
}
