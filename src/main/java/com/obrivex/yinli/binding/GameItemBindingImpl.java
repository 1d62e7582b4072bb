/*
 * Concrete game-item binding that shows the bound GameBean's name in nameText. setGame or a
 * whole-bean change notification sets dirty bit 0x1, invalidateAll sets bit 0x2, and either bit
 * makes executeBindings read the name and push it to the text view. The flags are read and cleared
 * under one lock, so a change arriving during a pass is kept for the next one.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameBean;

public class GameItemBindingImpl extends GameItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // nameText is not listed here; its slot 1 comes from the binding tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.panel, 4);
        sViewsWithIds.put(R.id.characterText, 5);
        sViewsWithIds.put(R.id.playerText, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root; a count of 1 reserves observable slot 0 for the GameBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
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
    public void setGame(com.obrivex.yinli.bean.GameBean Game) {
        // Moves the slot-0 listener to the new bean, replacing any earlier one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obrivex.yinli.BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((com.obrivex.yinli.bean.GameBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGame(GameBean Game, int fieldId) {
        // Whole-bean notifications (BR._all) set bit 0x1; notifications naming a single property
        // return false and leave the text as it is.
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
        java.lang.String jNameGameGameName = null;
        com.obrivex.yinli.bean.GameBean Game = mGame;

        // Worked case: after setGame alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the name is
        // read; with no bits set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves the name null, and that null is still passed to setText
                // below.
                if (Game != null) {
                    // read Game.gameName
                    jNameGameGameName = Game.getGameName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, jNameGameGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.game is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (com.obrivex.yinli.BR.game == variableId) {
            setGame((com.obrivex.yinli.bean.GameBean) variable);
            return true;
        }
        return false;
    }
}
