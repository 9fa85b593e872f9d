/*
 * Wires the photo pager layout's views into PhotoViewpagerBinding. mapBindings fills a 10-slot
 * array from the root view, with the root at 0 and each id in sViewsWithIds at its listed index.
 * The private constructor hands those slots to the superclass in its parameter order. This class
 * keeps no root field of its own: the root ConstraintLayout at slot 0 becomes the inherited
 * rootLayout. mDirtyFlags alone tracks pending work between invalidateAll() and executeBindings().
 */
package com.soltara.a4kwallpapers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.uhd.wallpapers.R;

public final class PhotoViewpagerBindingImpl extends PhotoViewpagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The index is the slot in the bindings array; for example, view_pager at 1 is cast to
        // ViewPagerFixed and ios_btn at 9 to TextView.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.top_content, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.image_favorite, 4);
        sViewsWithIds.put(R.id.bottom_content, 5);
        sViewsWithIds.put(R.id.tittle_id, 6);
        sViewsWithIds.put(R.id.origin_btn, 7);
        sViewsWithIds.put(R.id.android_btn, 8);
        sViewsWithIds.put(R.id.ios_btn, 9);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PhotoViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root plus nine ids, the highest at index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhotoViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.soltara.a4kwallpapers.view.ViewPagerFixed) bindings[1]
            );
        // rootLayout here is the superclass field just filled from slot 0, so this line depends on
        // super(...) having run first. setRootTag and invalidateAll() follow, once every field is
        // set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A non-zero value keeps hasPendingBindings() true until executeBindings() resets it to 0.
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
        // No field is observed, so nothing reported here ever triggers a rebind.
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
        // Accepts every variable id by returning true, though nothing is stored.
        return true;
    }
}
