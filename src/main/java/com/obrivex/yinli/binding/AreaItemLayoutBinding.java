/*
 * Shows an AreaBean's name in nameText. setArea stores the bean, registers it as observed field 0,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings runs later: it takes and clears the flags under the lock, then writes the name
 * when either bit is set. A whole-object change notification from the registered bean also sets
 * 0x1, so the next pass rereads the name.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.bean.AreaBean;

public class AreaItemLayoutBinding extends AreaItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. nameText is found through its binding tag, and the 2-slot
        // array holds the root in 0 and nameText in 1.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, then replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public AreaItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AreaItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the area bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag nameText carried so it could be found.
        this.nameText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String areaName = null;
        // Read once into a local so the whole pass uses one bean reference.
        AreaBean area = this.area;

        // Example: after construction (0x2) and setArea (|0x1) the flags are 0x3, and 0x3 & 0x3 is
        // nonzero, so the name is read. A null bean leaves areaName null, and that null is what
        // the text view receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (area != null) {
                    // read area.name
                    areaName = area.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, areaName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAreaChanged((AreaBean) object, fieldId);
        }
        return false;
    }

    private boolean onAreaChanged(AreaBean area, int fieldId) {
        // Only the whole-object notification (BR._all) marks the name dirty. A notification for a
        // single property returns false, so no rebind follows.
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setArea(AreaBean area) {
        // Moves the change listener in slot 0 from any previous bean to this one; a null bean just
        // drops the registration.
        updateRegistration(0, area);
        this.area = area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that its area variable changed.
        notifyPropertyChanged(com.obrivex.yinli.BR.area);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Lets generic code set the variable by id; any other id returns false.
        if (com.obrivex.yinli.BR.area == variableId) {
            setArea((com.obrivex.yinli.bean.AreaBean) variable);
            return true;
        }
        return false;
    }
}
