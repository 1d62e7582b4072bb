/*
 * Binds an InitBean to a service info layout: three of the bean's service contact strings go into
 * three text views, and an included title bar is rebound. setInitBean stores the bean, registers
 * it for change callbacks and marks it dirty. The framework later calls executeBindings, which
 * reads and clears the dirty bits and then pushes the texts. mDirtyFlags is guarded by the
 * object's lock: bit 0 is the bean, bit 1 is the title bar, and bit 2 is a full invalidation.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class ServiceInfoBindingImpl extends ServiceInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 includes layout_title_view, whose binding lands in slot 4 of the
        // array and becomes layoutTitle.
        sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{4}, new int[]{R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 have no id entry here. mapBindings fills them from the views' binding tags,
        // and the constructor reads them as the three contact text views.
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.subtitle_view, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView qqText;
    private final android.widget.TextView groupText;
    private final android.widget.TextView emailText;
    // state
    private long mDirtyFlags = -1L;
    public ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: field 0 is the InitBean and field 1 is the
        // included title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obrivex.yinli.binding.ImageTitleBarBinding) bindings[4]
            , (com.shehuan.niv.NiceImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ViewDataBinding b = layoutTitle;
        setContainedBinding(b);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qqText = (android.widget.TextView) bindings[1];
        this.qqText.setTag(null);
        this.groupText = (android.widget.TextView) bindings[2];
        this.groupText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[3];
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 replaces any pending bits. It is part of the 0x5 mask tested in
                // executeBindings, so the texts are rewritten.
                mDirtyFlags = 4;
        }
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // rebinds it in the same pass.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInitBean((com.obrivex.yinli.bean.InitBean) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.obrivex.yinli.binding.ImageTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInitBean(com.obrivex.yinli.bean.InitBean InitBean, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 dirty. A change to a single property
        // returns false and triggers no rebind.
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.obrivex.yinli.binding.ImageTitleBarBinding LayoutTitle, int fieldId) {
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInitBean(com.obrivex.yinli.bean.InitBean InitBean) {
        // updateRegistration moves the change listener from the previous bean to this one under
        // local field 0.
        updateRegistration(0, InitBean);
        this.mInitBean = InitBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obrivex.yinli.BR.initBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceGroup = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceEmail = null;
        com.obrivex.yinli.bean.InitBean initBean = mInitBean;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceQq = null;

        // 0x5 is bit 0 (bean set or changed) plus bit 2 (full invalidation); bit 1 alone leaves
        // the texts alone. For example, after setInitBean the flags are 0x1, and 0x1 & 0x5 is
        // nonzero, so the texts are rewritten. After a title bar change alone the flags are 0x2,
        // which gives 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, the three strings stay null and are passed to setText as null.
                if (initBean != null) {
                    // read initBean.serviceGroup
                    androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceGroup = initBean.getServiceGroup();
                    // read initBean.serviceEmail
                    androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceEmail = initBean.getServiceEmail();
                    // read initBean.serviceQq
                    androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceQq = initBean.getServiceQq();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qqText, androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupText, androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, androidXDatabindingViewDataBindingSafeUnboxInitBeanServiceEmail);
        }
        // Runs the included title bar's pending bindings on every pass, whatever the flags say.
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }
    /* flag mapping
        flag 0 (0x1L): initBean
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.obrivex.yinli.BR.initBean == variableId) {
            setInitBean((com.obrivex.yinli.bean.InitBean) variable);
            return true;
        }
        return false;
    }
}
