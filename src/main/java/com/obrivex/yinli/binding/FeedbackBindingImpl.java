/*
 * Concrete feedback binding that maps an inflated feedback layout, wires the included title bar as
 * a child binding and keeps dirty flags for refreshes. The constructor fills a slot array from the
 * view tree, passes slots to the parent, then requests a first rebind. Title-bar change
 * notifications, invalidateAll and executeBindings all meet at mDirtyFlags, and execution only
 * forwards to the title bar's own bindings.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class FeedbackBindingImpl extends FeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count given to mapBindings; the title-bar layout is included
        // under the root (slot 0) and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_title_view"}
            , new int[] {1}
            , new int[] {R.layout.layout_title_view});
        // Views found by ID rather than by binding tag get fixed slots 2 through 11 in the shared
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 2);
        sViewsWithIds.put(R.id.firstInput, 3);
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.secondInput, 5);
        sViewsWithIds.put(R.id.feedbackImage, 6);
        sViewsWithIds.put(R.id.panelOne, 7);
        sViewsWithIds.put(R.id.textTwo, 8);
        sViewsWithIds.put(R.id.view5, 9);
        sViewsWithIds.put(R.id.textOne, 10);
        sViewsWithIds.put(R.id.view6, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves observable slot 0, which onFieldChange routes to the title bar.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.obrivex.yinli.binding.ImageTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as a contained binding so its rebinds are tied to this one.
        setContainedBinding(titleBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the title bar is invalidated as well so both
                // refresh on the next scheduled pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obrivex.yinli.binding.ImageTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ImageTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the title-bar bit 0x1; a single-property
        // change returns false and leaves the flags untouched.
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
            // The flags are cleared without being read because this layout binds no expressions of
            // its own; only the title bar is executed.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
