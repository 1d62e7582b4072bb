/*
 * Concrete list-screen binding that includes the view_network_no layout as a child binding and
 * maps the SpringView and RecyclerView by ID. It has no variables of its own; its dirty flags only
 * track invalidation and whole-object changes of the included child, and executeBindings clears
 * them and runs the child's bindings.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class RecyclerBindingImpl extends RecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the included layout at 1, springView at 2, recyclerView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"view_network_no"}
            , new int[] {1}
            , new int[] {R.layout.view_network_no});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.springView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.obrivex.yinli.binding.HeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.liaoinstan.springview.widget.SpringView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included child part of this binding so it is rebound along with it.
        setContainedBinding(networkView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the child is invalidated too so it redraws on the same
                // pass.
                mDirtyFlags = 0x2L;
        }
        networkView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (networkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkView((com.obrivex.yinli.binding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkView(HeaderBinding NetworkView, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0x1.
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This layout binds no expressions, so the flags are cleared unread before the child
            // runs.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(networkView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
