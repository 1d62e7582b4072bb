/*
 * Binds the search screen layout with no variables. The seven id-mapped views are passed to
 * AbstractSearchBinding, which exposes them, and this binding keeps no data of its own. With no
 * observable slots, executeBindings only clears the reset flag set by invalidateAll, so screen
 * behaviour lies with the code that uses the exposed views.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.yinli.R;

public class SearchActivityBinding extends AbstractSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 7, and the root takes slot 0, so mapBindings is
        // asked for 8.
        sViewsWithIds.put(R.id.layoutEmpty, 1);
        sViewsWithIds.put(R.id.textCancel, 2);
        sViewsWithIds.put(R.id.imageClear, 3);
        sViewsWithIds.put(R.id.editKeyword, 4);
        sViewsWithIds.put(R.id.layoutSearch, 5);
        sViewsWithIds.put(R.id.textSearch, 6);
        sViewsWithIds.put(R.id.recyclerList, 7);
    }

    @SuppressWarnings("unchecked")
    public SearchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: layoutSearch at 5 comes
        // first, then editKeyword at 4, imageClear at 3, layoutEmpty at 1, recyclerList at 7,
        // textCancel at 2 and textSearch at 6.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (EditText) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[1], (RecyclerView) bindings[7], (TextView) bindings[2], (TextView) bindings[6]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag links the root view to this binding.
        mRoot.setTag(null);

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
            // With no fields, 0x1 is the only flag. It keeps hasPendingBindings() true until executeBindings() clears it.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
