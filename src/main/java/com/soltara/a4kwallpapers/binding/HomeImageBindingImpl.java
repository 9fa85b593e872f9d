/*
 * Connects the home layout's views to the fields declared in HomeImageBinding. The public
 * constructor has mapBindings walk the root view into an 8-slot array. The root goes at index 0
 * and each view listed in sViewsWithIds goes at the index given there. The private constructor
 * then casts those slots into the superclass fields and its own rootLayout. The layout has no
 * variables or observed fields, so the only state is mDirtyFlags: invalidateAll() sets it,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.uhd.wallpapers.R;

public final class HomeImageBindingImpl extends HomeImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot this view lands in within the bindings array, and the constructor
        // reads the same slots. A change here must therefore be matched in its cast: for example,
        // load_internet at 1 is the slot cast to ProgressBar.
        sViewsWithIds.put(R.id.load_internet, 1);
        sViewsWithIds.put(R.id.content_no_internet, 2);
        sViewsWithIds.put(R.id.retry_action, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.recycle_home_image, 5);
        sViewsWithIds.put(R.id.av_loading, 6);
        sViewsWithIds.put(R.id.ad_view, 7);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one slot for the root plus the seven ids above; a smaller count would leave the
        // highest index, ad_view at 7, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[7]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag(root) records this binding on the root view.
        // invalidateAll() runs last, so the first binding pass is requested only after every field
        // is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings() report true until executeBindings() stores 0 again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock that invalidateAll() and executeBindings() use for their writes, so it sees their
            // latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so setting a variable is accepted and ignored rather than
        // reported as unrecognised.
        return true;
    }
}
