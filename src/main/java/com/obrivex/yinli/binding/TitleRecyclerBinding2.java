/*
 * Binds a screen made of an included title bar and a RecyclerView, passing both to
 * TitleRecyclerBinding. The title bar, found through the layout_title_view include, becomes a
 * contained binding. invalidateAll, hasPendingBindings and executeBindings each also act on
 * titleBar, so this binding and its title are reset, checked and run together.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.yinli.BR;
import com.obrivex.yinli.R;

public class TitleRecyclerBinding2 extends TitleRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        // The three include entries match the three slots. The root's layout_title_view include is
        // bound into slot 1, and listList is mapped by id to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listList, 2);
    }

    @SuppressWarnings("unchecked")
    public TitleRecyclerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, which onFieldChange treats as the title binding; a
        // whole-object change there sets 0x1.
        super(bindingComponent, root, 1, (ImageTitleBarBinding) bindings[1], (RecyclerView) bindings[2]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // Making titleBar a contained binding sends its rebind requests through this binding
        // instead of scheduling them separately.
        setContainedBinding(titleBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ImageTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ImageTitleBarBinding Title, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first, then the title bar's pending bindings run
        // through executeBindingsOn.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending state is included, so this returns true while either binding has
        // work left.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag with no field behind it. It keeps hasPendingBindings() true until executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
