/*
 * Binds a ConstraintLayout-rooted layout to the eight view fields that VipLayoutBinding takes,
 * looking each view up once through mapBindings. The layout has no binding variables or observed
 * fields, so the dirty-flag cycle is minimal. invalidateAll sets the single flag and asks for a
 * rebind. executeBindings only clears the flag again.
 */
package com.soltara.a4kwallpapers.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltara.uhd.wallpapers.R;

public final class ThemeInfoBinding extends VipLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each value is the slot index of that view in the array mapBindings returns. The private
        // constructor casts bindings[1] to bindings[8] by these same indices, so a change here
        // must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.image_vip, 2);
        sViewsWithIds.put(R.id.text_group, 3);
        sViewsWithIds.put(R.id.text_1, 4);
        sViewsWithIds.put(R.id.text_2, 5);
        sViewsWithIds.put(R.id.text_3, 6);
        sViewsWithIds.put(R.id.text_4, 7);
        sViewsWithIds.put(R.id.value_price, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public ThemeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is slot 0 for the root plus the eight ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThemeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 always holds the root view. Its tag is cleared here and setRootTag then stores
        // this binding against the root.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag this class defines. Setting it and calling requestRebind schedules
     * one executeBindings pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and always reports success, though nothing is stored, since the
     * layout declares no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a pass only resets the flags, so hasPendingBindings returns false
     * afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
