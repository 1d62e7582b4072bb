/*
 * Binds a two-text header layout with no variables. sortText and sectionText are found by id and
 * passed to HeaderBinding, whose rootLayout is the root view. Nothing observable is registered, so
 * the 0x1 flag from invalidateAll is the only dirty state, and executeBindings only clears it.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class DualTextBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // sortText maps to slot 1 and sectionText to slot 2, with the root at slot 0. The array
        // size 3 passed to mapBindings covers exactly these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortText, 1);
        sViewsWithIds.put(R.id.sectionText, 2);
    }

    @SuppressWarnings("unchecked")
    public DualTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DualTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1;

        // rootLayout is the root view from slot 0. Its marker tag is cleared before setRootTag
        // links the root to this binding.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 stands for no field; it only marks the binding as pending for
            // hasPendingBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
