/*
 * Concrete line-item binding that shows a LineBean in three text views: nameText gets the load
 * formatted through the load_position string, delayText gets the name and loadText the peak text.
 * Dirty bit 0x1 marks a whole-bean change at observable slot 0 and bit 0x2 a full invalidation;
 * executeBindings reads and clears them under a lock, then writes all three texts when either bit
 * is set. The bean is read from mLineBean in the parent.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.LineBean;

public class LineItemBindingImpl extends LineItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the right image (slot 5) and panelTwo (slot 4) are found by ID; slots 1 to 3 come
        // from binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightImage, 5);
        sViewsWithIds.put(R.id.panelTwo, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the layout tags from the bound views once mapping has used them.
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.delayText.setTag(null);
        this.loadText.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLine((LineBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-bean notification (BR._all) marks bit 0x1; single-property notifications return
     * false.
     */
    private boolean onChangeLine(LineBean Line, int fieldId) {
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
        java.lang.String jNameNameTV = null;
        com.obrivex.yinli.bean.LineBean Line = mLineBean;
        java.lang.String jLoadPeakTxtLoadTextAndroidStringLoadPositionJLoadLoadText = null;
        java.lang.String jPeakTxt = null;
        int jLoad = 0;

        // Worked case: after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 is non-zero, so all
        // three values are read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null line, name and peak text stay null and load stays 0, so the load
                // string is still formatted, using 0.
                if (Line != null) {
                    // read Line.name
                    jNameNameTV = Line.getName();
                    // read Line.load
                    jLoad = Line.getLoad();
                    // read Line.peakTxt
                    jPeakTxt = Line.getPeakTxt();
                }


                // format Line.load with the string resource
                jLoadPeakTxtLoadTextAndroidStringLoadPositionJLoadLoadText = nameText.getResources().getString(R.string.load_position, jLoad);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, jLoadPeakTxtLoadTextAndroidStringLoadPositionJLoadLoadText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayText, jNameNameTV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadText, jPeakTxt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the line cannot be set through the generic variable path.
        return false;
    }
}
