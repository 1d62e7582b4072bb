/*
 * Maps four views by id and hands the page row and three texts to AbstractTextPairBinding. With
 * zero local field slots, onFieldChange has nothing to dispatch and setVariable refuses every id.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

/**
 * Two-text binding with no variables. The views are located by id, and executeBindings() only clears the flag.
 */
public class TextPairBinding2 extends AbstractTextPairBinding {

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
        // Slots 1 to 4 hold textHead, layoutPage, textPage and textNumber, and slot 0 holds the
        // root, which gives the size 5 used below.
        sViewsWithIds.put(R.id.textHead, 1);
        sViewsWithIds.put(R.id.layoutPage, 2);
        sViewsWithIds.put(R.id.textPage, 3);
        sViewsWithIds.put(R.id.textNumber, 4);
    }

    @SuppressWarnings("unchecked")
    public TextPairBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the LinearLayout at slot 2 comes first, then
        // textPage at 3, textNumber at 4 and textHead at 1. The parent turns the second and third
        // into textFirst and textSecond.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        // The root's marker tag is cleared before setRootTag links the view to this binding.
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
