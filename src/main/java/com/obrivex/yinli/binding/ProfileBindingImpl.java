/*
 * Connects the profile layout to ProfileBinding by looking up 24 views once and passing them to
 * the parent constructor. The layout declares no variables, so setVariable always returns false
 * and executeBindings only clears the dirty flag. The class serves mainly to hand out typed view
 * references. mDirtyFlags is guarded by the object's lock and tells the data binding framework
 * whether a rebind pass is pending.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // view. For example, R.id.avatarView goes to slot 10, which the private constructor casts
        // to CircleImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.vipBadge, 2);
        sViewsWithIds.put(R.id.coinText, 3);
        sViewsWithIds.put(R.id.levelBadge, 4);
        sViewsWithIds.put(R.id.levelLayout, 5);
        sViewsWithIds.put(R.id.levelIcon, 6);
        sViewsWithIds.put(R.id.coinLayout, 7);
        sViewsWithIds.put(R.id.svgaBadge, 8);
        sViewsWithIds.put(R.id.svgaFrame, 9);
        sViewsWithIds.put(R.id.avatarView, 10);
        sViewsWithIds.put(R.id.idText, 11);
        sViewsWithIds.put(R.id.timeText, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.signLayout, 14);
        sViewsWithIds.put(R.id.idLabel, 15);
        sViewsWithIds.put(R.id.nickText, 16);
        sViewsWithIds.put(R.id.levelLabel, 17);
        sViewsWithIds.put(R.id.signText, 18);
        sViewsWithIds.put(R.id.coinLabel, 19);
        sViewsWithIds.put(R.id.expireText, 20);
        sViewsWithIds.put(R.id.infoLayout, 21);
        sViewsWithIds.put(R.id.levelText, 22);
        sViewsWithIds.put(R.id.vipText, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // state
    private long mDirtyFlags = -1L;
    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the array size: the root in slot 0 plus the 23 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since no bean is watched. Each cast index
        // must match the slot table above, so changing the table means changing these indexes too.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            );
        // The real root is a ConstraintLayout in slot 0. It is separate from the RelativeLayout in
        // slot 1 that the parent exposes as rootLayout. Its tag is cleared once the view has been
        // mapped.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until this runs, mDirtyFlags is -1, meaning every bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the flags. After that,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
