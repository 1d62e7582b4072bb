/*
 * Locates sixteen views by id and passes them to EditFormBinding. mapBindings fills a 17-slot
 * array, with the root in slot 0 and slots 1 to 16 from the id table. The private constructor
 * casts each slot to the type its position in the base constructor requires: two EditTexts, three
 * ImageViews, five LinearLayouts and six TextViews. Nothing is observed and no variables are
 * accepted, so the flag methods only track a pending rebind.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

public class RegisterFormBinding extends EditFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids agreement_text (slot 3) and agreementText (slot 12) are distinct and fill
        // different slots. The constructor casts the first to LinearLayout and the second to
        // TextView.
        sViewsWithIds.put(R.id.headText, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.agreement_text, 3);
        sViewsWithIds.put(R.id.clearPhone, 4);
        sViewsWithIds.put(R.id.codeInputLabel, 5);
        sViewsWithIds.put(R.id.send_code_text, 6);
        sViewsWithIds.put(R.id.subFormLayout, 7);
        sViewsWithIds.put(R.id.showPassword, 8);
        sViewsWithIds.put(R.id.bottomTipText, 9);
        sViewsWithIds.put(R.id.submit_text, 10);
        sViewsWithIds.put(R.id.clearCode, 11);
        sViewsWithIds.put(R.id.agreementText, 12);
        sViewsWithIds.put(R.id.codeInput, 13);
        sViewsWithIds.put(R.id.accountFormLayout, 14);
        sViewsWithIds.put(R.id.phoneInput, 15);
        sViewsWithIds.put(R.id.action_text, 16);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        // The size 17 is the root plus the 16 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has another type than its cast throws ClassCastException when the
        // binding is created.
        super(bindingComponent, root, 0
            , (EditText) bindings[15]
            , (EditText) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the leftover tag on the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so this only resets the flag.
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
        // Nothing is registered, so this returns false for every field.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }
}
