/*
 * Builds PreviewDownloadImageBinding from an inflated preview layout. mapBindings scans the root
 * view into a 13-slot array, putting the root at 0 and every id in sViewsWithIds at its index. The
 * private constructor casts the slots to the superclass's view types and keeps the root
 * ConstraintLayout in its own rootLayout field. There are no variables or observables, so binding
 * comes down to mDirtyFlags: invalidateAll() marks work pending and requests a rebind, and
 * executeBindings() clears the mark.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.uhd.wallpapers.R;

public final class PreviewDownloadImageBindingImpl extends PreviewDownloadImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are shared with the constructor's casts: image_content at 1 goes to
        // PhotoView and lock_home_screen_button at 12 to TextView. Adding an id means raising the
        // 13 below and adding a matching cast.
        sViewsWithIds.put(R.id.image_content, 1);
        sViewsWithIds.put(R.id.top_content, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.open_with_btn, 4);
        sViewsWithIds.put(R.id.delete_btn, 5);
        sViewsWithIds.put(R.id.more_button, 6);
        sViewsWithIds.put(R.id.progress_circular, 7);
        sViewsWithIds.put(R.id.bottom_content, 8);
        sViewsWithIds.put(R.id.set_textView, 9);
        sViewsWithIds.put(R.id.home_screen, 10);
        sViewsWithIds.put(R.id.lock_screen, 11);
        sViewsWithIds.put(R.id.lock_home_screen_button, 12);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PreviewDownloadImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus twelve ids numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreviewDownloadImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag(root) records this binding on the root view.
        // invalidateAll() runs last, so the first pass is requested only once every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A non-zero value keeps hasPendingBindings() true until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked with the same monitor as the writes in invalidateAll() and executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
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
        // Returns true for any id, so setting a variable never fails even though none is kept.
        return true;
    }
}
