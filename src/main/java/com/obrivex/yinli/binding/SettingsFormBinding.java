package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

/**
 * The code step of the login (activity_login_code).
 */
public class SettingsFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeBack, 1);
        sViewsWithIds.put(R.id.codePhone, 2);
        sViewsWithIds.put(R.id.codeEdit, 3);
        sViewsWithIds.put(R.id.codeResend, 4);
        sViewsWithIds.put(R.id.codeLogin, 5);
    }

    public final android.widget.ImageView codeBack;
    public final android.widget.TextView codePhone;
    public final android.widget.EditText codeEdit;
    public final android.widget.TextView codeResend;
    public final android.widget.TextView codeLogin;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.codeBack = (android.widget.ImageView) bindings[1];
        this.codePhone = (android.widget.TextView) bindings[2];
        this.codeEdit = (android.widget.EditText) bindings[3];
        this.codeResend = (android.widget.TextView) bindings[4];
        this.codeLogin = (android.widget.TextView) bindings[5];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
