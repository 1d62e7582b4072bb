/*
 * Binds the settings screen and nests the title bar included from layout_title_view. The
 * constructor maps the switches, rows and title text by id, receives the included layout as an
 * ImageTitleBarBinding and makes it a contained binding. invalidateAll, hasPendingBindings and
 * executeBindings each also act on includeTitle, so resetting, querying or running this binding
 * covers the title bar too.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.obrivex.yinli.BR;
import com.obrivex.yinli.R;

public class SettingsBinding extends AbstractSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        // The include table has one entry per slot, 7 in all. Entry 0, the root, holds a
        // layout_title_view include whose binding goes to slot 1, which is why slot 1 is cast to
        // ImageTitleBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLayout, 2);
        sViewsWithIds.put(R.id.switchSecond, 3);
        sViewsWithIds.put(R.id.secondLayout, 4);
        sViewsWithIds.put(R.id.switchFirst, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
    }

    @SuppressWarnings("unchecked")
    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, and onFieldChange treats slot 0 as the title binding. In
        // the parent's parameter order, the rows come from slots 4 and 2 and the switches from
        // slots 5 and 3.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[4], (RelativeLayout) bindings[2], (SwitchButton) bindings[5], (SwitchButton) bindings[3], (ImageTitleBarBinding) bindings[1], (TextView) bindings[6]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // The title binding gets this one as its container, so a rebind the title requests is
        // passed up to this binding.
        setContainedBinding(includeTitle);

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
        // executeBindingsOn runs the title binding's pending work right after this binding's own
        // flags are cleared.
        executeBindingsOn(includeTitle);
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the reset flag. The title binding gets its own reset before requestRebind() is called
            // here.
            mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
