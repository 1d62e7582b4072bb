package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

/**
 * The sections of a game's action button (view_game_button).
 */
public class ProgressDetailBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_down_progress, 1);
        sViewsWithIds.put(R.id.game_zip_progress, 2);
        sViewsWithIds.put(R.id.game_select_area, 3);
        sViewsWithIds.put(R.id.game_down_layout, 4);
        sViewsWithIds.put(R.id.game_speed, 5);
        sViewsWithIds.put(R.id.game_area_layout, 6);
        sViewsWithIds.put(R.id.game_zip_layout, 7);
        sViewsWithIds.put(R.id.game_area, 8);
        sViewsWithIds.put(R.id.game_down, 9);
        sViewsWithIds.put(R.id.game_down_percent, 10);
        sViewsWithIds.put(R.id.game_no_down, 11);
        sViewsWithIds.put(R.id.game_time, 12);
        sViewsWithIds.put(R.id.game_installing, 13);
        sViewsWithIds.put(R.id.game_zip_percent, 14);
    }

    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public ProgressDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProgressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.obrivex.yinli.view.FlikerProgressBar) bindings[1], (com.obrivex.yinli.view.ZipProgressBar) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (View) bindings[11], (android.widget.TextView) bindings[12], (View) bindings[13], (android.widget.TextView) bindings[14]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
            mDirtyFlags = 0x2L;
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
