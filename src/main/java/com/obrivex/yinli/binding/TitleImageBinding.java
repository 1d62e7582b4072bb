/*
 * Binds a layout made of the included title view and an image. The IncludedLayouts entry makes
 * mapBindings store the binding of the included layout_title_view in slot 1 as an
 * ImageTitleBarBinding, while imageIcon is found by id in slot 2. The included binding is set as a
 * contained binding, and invalidateAll, hasPendingBindings and executeBindings each forward to it,
 * so one parent pass also refreshes the title bar.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

public class TitleImageBinding extends IncludeHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 matches the bindings array size. setIncludes(0, ...) says the include sits
        // directly under the root (index 0) and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIcon, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public TitleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for change notifications from the included
        // title bar, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (ImageTitleBarBinding) bindings[1]
            , (ImageView) bindings[2]
            );
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this parent.
        this.setContainedBinding(this.includedLayout);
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
        // Runs the included binding's pending work inside this pass; the parent itself has no
        // expressions.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the title bar has any, even if this binding's own flags are
        // clear.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means its views are rewritten on the next pass, not just the
        // parent's.
        this.includedLayout.invalidateAll();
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
        // Only a whole-object change (BR._all) from the title bar sets bit 0x1 and requests a
        // rebind.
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
