/*
 * Base binding for an issue row. It declares the abstract setIssue and holds the current IssueBean
 * in mIssue, which IssueItemBinding sets and then reads when it writes the title and time texts.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.IssueBean;

public abstract class AbstractIssueBinding extends ViewDataBinding {

    protected AbstractIssueBinding(Object bindingComponent, View root, int localFieldCount, @NonNull View divider) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIssue(@Nullable IssueBean Issue);

    @Nullable
    protected IssueBean mIssue;

}
