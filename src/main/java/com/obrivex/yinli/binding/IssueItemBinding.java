/*
 * Shows an issue's title and time in two text views. setIssue stores the IssueBean in mIssue,
 * registers it in slot 0 and sets bit 0x1, while invalidateAll sets 0x2. executeBindings reads and
 * clears the flags under the lock. If either bit is set, it copies getTitle() and getTime() into
 * textTitle and textTime, or null into both when no issue is set.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrivex.yinli.BR;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.IssueBean;

public class IssueItemBinding extends AbstractIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Held privately: executeBindings is the only code here that writes these two views.
     */
    @NonNull
    private final TextView textTitle;
    @NonNull
    private final TextView textTime;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only divider is found by id, at slot 3. Slots 1 and 2 are the title and time views,
        // which the constructor casts and clears itself, so the array needs 4 slots.
        sViewsWithIds.put(R.id.divider, 3);
    }

    @SuppressWarnings("unchecked")
    public IssueItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IssueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds the registered IssueBean. The divider view goes to
        // the parent constructor.
        super(bindingComponent, root, 1, (View) bindings[3]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        textTitle = (TextView) bindings[1];
        textTitle.setTag(null);
        textTime = (TextView) bindings[2];
        textTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIssueChanged((IssueBean) object, fieldId);
        }
        return false;
    }

    private boolean onIssueChanged(IssueBean Issue, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the row dirty; single-property ids return false, so
            // no rebind follows them.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.obrivex.yinli.bean.IssueBean issue = null;
        java.lang.String issueTitle = null;
        java.lang.String issueTime = null;

        issue = mIssue;

        // 0x3 covers the issue bit and the reset bit. For example, after setIssue(null) the flags
        // are 0x1, so the check passes and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (issue != null) {
                issueTime = issue.getTime();
                issueTitle = issue.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, issueTitle);
            TextViewBindingAdapter.setText(this.textTime, issueTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Issue
        flag 1 (0x2L): null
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIssue(@Nullable IssueBean Issue) {
        // Registering before the assignment swaps slot 0's listener from the previous issue to the
        // new one.
        updateRegistration(0, Issue);
        this.mIssue = Issue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.issue);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.issue is handled; any other id returns false.
        if (com.obrivex.yinli.BR.issue == variableId) {
            setIssue((com.obrivex.yinli.bean.IssueBean) variable);
            return true;
        }
        return false;
    }
}
