/*
 * Binds a layout made of the included title view and a recycler list. mapBindings fills a 3-slot
 * array: the root in 0, the included layout_title_view's binding in 1, and the view with id
 * issueList in 2, which becomes recyclerView. titleBar is made a contained binding, and
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so scheduling or
 * running this binding also covers the title bar.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obrivex.yinli.R;

public class TitleRecyclerLayoutBinding extends TitleRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root (index 0) and its binding fills slot 1 of the 3-slot
        // array.
        sIncludes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.issueList, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public TitleRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is kept for change notifications from titleBar.
        super(bindingComponent, root, 1
            , (ImageTitleBarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Links titleBar to this parent so its rebind requests go through this binding.
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar as well, so both are rewritten on the next pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((ImageTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(ImageTitleBarBinding titleBar, int fieldId) {
        // A whole-object change reported for titleBar sets bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
