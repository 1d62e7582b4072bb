/*
 * Finds four views by id and passes them to HomeBannerBinding. mapBindings fills a 5-slot array,
 * with the root in slot 0 and the ids in slots 1 to 4, and the constructor casts each slot to its
 * field's type. There are no variables or expressions, so executeBindings just clears the flag
 * that invalidateAll sets.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.obrivex.yinli.R;

public class HomeBannerLayoutBinding extends HomeBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (homeContainer) becomes the container field, and slot 4 (myGameList) becomes
        // recyclerView.
        sViewsWithIds.put(R.id.homeContainer, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.myGameList, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public HomeBannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the base
        // constructor's order: banner, icon, container, recyclerView.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout once it is located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
