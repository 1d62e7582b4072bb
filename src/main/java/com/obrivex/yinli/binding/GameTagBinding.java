/*
 * Shows a game tag's name in nameText. setGameTag stores the tag in the parent's gameTag field,
 * registers it in slot 0 and sets bit 0x1, while invalidateAll sets 0x2. executeBindings reads and
 * clears the flags; if either bit is set, it writes getName() into nameText, or null when no tag
 * is set.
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
import com.obrivex.yinli.bean.GameTagBean;

public class GameTagBinding extends GameTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only releaseTime is found by id, at slot 2. Slot 1 is not listed by id and is passed as
        // the parent's TextView argument.
        sViewsWithIds.put(R.id.releaseTime, 2);
    }

    @SuppressWarnings("unchecked")
    public GameTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GameTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[2]);
        // invalidateAll at the end of the constructor overwrites this -1.
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGameTagChanged((GameTagBean) object, fieldId);
        }
        return false;
    }

    private boolean onGameTagChanged(GameTagBean GameTag, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1 and returns true, so a rebind is requested. Any
            // single-property id returns false and leaves nameText unchanged.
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
        java.lang.String gameTagName = null;
        com.obrivex.yinli.bean.GameTagBean gameTag = null;

        gameTag = this.gameTag;

        // 0x3 covers both the tag bit and the reset bit, so the first pass after construction
        // writes nameText even before any tag is set, passing null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gameTag != null) {
                gameTagName = gameTag.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, gameTagName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gameTag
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
    public void setGameTag(@Nullable GameTagBean GameTag) {
        // Registration happens before the field is replaced, which moves slot 0's listener from
        // the previous tag; a null tag just drops the listener.
        updateRegistration(0, GameTag);
        this.gameTag = GameTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameTag);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.gameTag is the only variable; any other id returns false.
        if (com.obrivex.yinli.BR.gameTag == variableId) {
            setGameTag((com.obrivex.yinli.bean.GameTagBean) variable);
            return true;
        }
        return false;
    }
}
