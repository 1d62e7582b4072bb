/*
 * Finds the form's views once, by id, and hands them to AddressFormBinding. The public constructor
 * has mapBindings fill a 13-slot array, with the root in slot 0 and slots 1 to 12 chosen by the id
 * table. The private constructor then casts each slot into the base constructor's argument order.
 * No variables are accepted and executeBindings writes nothing to the views, so the dirty flag
 * only records that a rebind was requested.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

public class AddressFormLayoutBinding extends AddressFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and mapBindings stores a found view
        // at that index. For example, the view with id defaultCheckBox lands in slot 9, which the
        // private constructor casts to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.areaLayout, 1);
        sViewsWithIds.put(R.id.avatarIcon, 2);
        sViewsWithIds.put(R.id.defaultLayout, 3);
        sViewsWithIds.put(R.id.locationLayout, 4);
        sViewsWithIds.put(R.id.divider4, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.arrowIcon, 7);
        sViewsWithIds.put(R.id.areaText, 8);
        sViewsWithIds.put(R.id.defaultCheckBox, 9);
        sViewsWithIds.put(R.id.detailText, 10);
        sViewsWithIds.put(R.id.nameRightText, 11);
        sViewsWithIds.put(R.id.phoneText, 12);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public AddressFormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The size 13 is the root in slot 0 plus the 12 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddressFormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must agree with the id table. A slot holding a view of another type
        // throws ClassCastException here, and a same-typed mix-up silently gives a field the wrong
        // view.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[9]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout now that the view has been located.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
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
        // The local field count is 0, so nothing is observed and no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id was not accepted; this layout takes
        // none.
        return false;
    }
}
