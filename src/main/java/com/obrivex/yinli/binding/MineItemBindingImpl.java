/*
 * Concrete binding that shows the bound MineBean's name in nameText. setMine and whole-bean change
 * notifications set dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads and clears
 * the flags under a lock, then writes the name when either bit is set.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.MineBean;

public class MineItemBindingImpl extends MineItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only mineImage is found by ID (slot 2); nameText arrives in slot 1 from its binding tag.
        sViewsWithIds.put(R.id.mineImage, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it replaces any pending flags, and executeBindings
                // treats it like a bean change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMine(com.obrivex.yinli.bean.MineBean Mine) {
        // Moves the slot-0 listener to the new bean so its notifications reach onFieldChange; a
        // null bean leaves nothing observed.
        updateRegistration(0, Mine);
        this.mMine = Mine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the mine variable changed.
        notifyPropertyChanged(com.obrivex.yinli.BR.mine);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMine((com.obrivex.yinli.bean.MineBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMine(MineBean Mine, int fieldId) {
        // Whole-bean notifications (BR._all) set bit 0x1; single-property ones return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jNameMine = null;
        com.obrivex.yinli.bean.MineBean Mine = mMine;

        // Worked case: setMine gives dirtyFlags 0x1, and 0x1 & 0x3 = 0x1, so the name is read and
        // set; a null bean leaves the name null, and that null is set as the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Mine != null) {
                    // read Mine.name
                    jNameMine = Mine.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, jNameMine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.mine; other ids return false.
        if (com.obrivex.yinli.BR.mine == variableId) {
            setMine((com.obrivex.yinli.bean.MineBean) variable);
            return true;
        }
        return false;
    }
}
