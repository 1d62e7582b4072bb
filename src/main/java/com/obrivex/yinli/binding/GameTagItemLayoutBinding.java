package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameTagBean;

/**
 * Displays a GameTagBean's name in nameText and exposes a divider view. The constructor fills a
 * 3-slot array: the root in 0, nameText (found by its binding tag) in 1, and the divider (found by
 * id) in 2. setGameTag stores and observes the bean and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. A later executeBindings clears the flags and writes the name whenever either bit was set.
 */
public class GameTagItemLayoutBinding extends GameTagItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id, and it goes to slot 2.
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, then replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public GameTagItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameTagItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes observable slot 0 the game tag bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag nameText was found by; the divider, found by id, is left as is.
        this.nameText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a change that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String gameTagName = null;
        GameTagBean gameTag = this.gameTag;

        // Example: if only invalidateAll ran, the flags are 0x2, and 0x2 & 0x3 = 0x2, so the name
        // is still written. It is null when no bean has been set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (gameTag != null) {
                    // read gameTag.name
                    gameTagName = gameTag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameTagName);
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
                // Bit 0x2 is kept apart from the bean's bit 0x1, though executeBindings treats
                // both alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameTagChanged((GameTagBean) object, fieldId);
        }
        return false;
    }

    private boolean onGameTagChanged(GameTagBean gameTag, int fieldId) {
        // Only the BR._all notification marks the name dirty and returns true to request a rebind;
        // any single-property id is ignored.
        if (fieldId == com.obrivex.yinli.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGameTag(GameTagBean gameTag) {
        // Re-points the slot 0 listener to the new bean; passing null unregisters the old one.
        updateRegistration(0, gameTag);
        this.gameTag = gameTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing the binding itself that its gameTag variable changed.
        notifyPropertyChanged(com.obrivex.yinli.BR.gameTag);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic by-id setter; returns false for every id but gameTag.
        if (com.obrivex.yinli.BR.gameTag == variableId) {
            setGameTag((com.obrivex.yinli.bean.GameTagBean) variable);
            return true;
        }
        return false;
    }
}
