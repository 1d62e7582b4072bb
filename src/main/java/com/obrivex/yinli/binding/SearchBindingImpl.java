/*
 * Concrete search-screen binding that includes layout_title_view as a child and maps the inputs,
 * texts and list by ID. Its dirty flags record invalidation and whole-object changes of the title
 * bar; executeBindings clears them and executes only the title bar, since this layout binds no
 * values of its own.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class SearchBindingImpl extends SearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root at 0, the included title bar at 1 and views found by ID at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_title_view"}
            , new int[] {1}
            , new int[] {R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipText, 2);
        // The view with ID searchList fills slot 3, which the constructor passes on as
        // recyclerView.
        sViewsWithIds.put(R.id.searchList, 3);
        sViewsWithIds.put(R.id.cityText, 4);
        sViewsWithIds.put(R.id.cityInput, 5);
        sViewsWithIds.put(R.id.tagText, 6);
        sViewsWithIds.put(R.id.keywordInput, 7);
        sViewsWithIds.put(R.id.resultText, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.obrivex.yinli.binding.ImageTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Makes the title bar a contained binding so it refreshes with this one.
        setContainedBinding(titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and the title bar is invalidated alongside.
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
        // The title bar's pending work also counts as pending here.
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
        // Only a whole-object (BR._all) change of the title bar sets bit 0x1; other property ids
        // return false.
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
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
