/*
 * Binds the theme layout's views into ThemeLayoutBinding. mapBindings fills a 6-slot array, with
 * the root at 0 and each id of sViewsWithIds at its index. The private constructor casts the slots
 * into the superclass fields and its own rootLayout. With no variables, invalidateAll(),
 * executeBindings() and hasPendingBindings() only set, clear and test mDirtyFlags under this
 * object's lock.
 */
package com.soltara.a4kwallpapers.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.uhd.wallpapers.R;

public final class ThemeLayoutBindingImpl extends ThemeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index is the slot the constructor reads; for example, recycle_theme at 4 is cast to
        // RecyclerView and retry_action at 3 to Button.
        sViewsWithIds.put(R.id.load_internet, 1);
        sViewsWithIds.put(R.id.content_no_internet, 2);
        sViewsWithIds.put(R.id.retry_action, 3);
        sViewsWithIds.put(R.id.recycle_theme, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ThemeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids, the highest being ad_view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThemeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared, this binding is recorded on the root, and then the first binding
        // pass is requested once all fields are set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A non-zero value keeps hasPendingBindings() true until executeBindings() resets it.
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
        // Nothing is observed, so no field change ever makes this binding dirty.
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
        // Any variable id is accepted and ignored.
        return true;
    }
}
