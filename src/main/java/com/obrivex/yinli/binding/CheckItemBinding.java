/*
 * Binds the check item layout without any variables. The constructor finds the views by id, hands
 * them to AbstractCheckItemBinding and marks the binding dirty. onFieldChange and setVariable
 * refuse everything, so the only pending work is the flag set by invalidateAll, which
 * executeBindings clears.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class CheckItemBinding extends AbstractCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is the root, so the
        // five ids at slots 1 to 5 need an array of size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textSubhead, 3);
        sViewsWithIds.put(R.id.checkBox, 4);
        sViewsWithIds.put(R.id.text2, 5);
    }

    @SuppressWarnings("unchecked")
    public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent's parameters by position: the check box is slot 4, the
        // image is slot 2, and slot 1 (R.id.textView) becomes the exposed textView.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        // This clears the marker tag that mapBindings found on the root; setRootTag then ties the
        // root view to this binding.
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
            // The only flag, 0x1, marks a pending run until executeBindings() clears it.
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
        // The layout has no variables, so every id is refused and false tells the caller nothing
        // was set.
        return false;
    }
}
