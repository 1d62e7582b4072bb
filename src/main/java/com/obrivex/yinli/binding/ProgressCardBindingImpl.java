/*
 * Gathers the ten views of the progress card layout with mapBindings and passes nine of them to
 * ProgressCardBinding. Slot 0, the root ConstraintLayout, stays private. There are no variables,
 * so dirtyFlags only marks a requested rebind.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

public class ProgressCardBindingImpl extends ProgressCardBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public ProgressCardBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewIdMap));
	}

	private ProgressCardBindingImpl(DataBindingComponent bindings, View root,
			Object[] indexedBindings) {
		// Slot 8 (tab_one) becomes titleText, slot 3 (tab_three) statusText, slot 9 (action_text)
		// textView and slot 6 countText. Slots 1 (updateImage) and 2 (updateContent) go to
		// parameters the base class does not keep.
		super(bindings, root, 0, (ImageView) indexedBindings[1],
				(LinearLayout) indexedBindings[2], (LinearLayout) indexedBindings[7],
				(ProgressBar) indexedBindings[5], (RelativeLayout) indexedBindings[4],
				(TextView) indexedBindings[8], (TextView) indexedBindings[3],
				(TextView) indexedBindings[9], (TextView) indexedBindings[6]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 0, the only flag in use, and then asks for a rebind.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Only resets the flag, since nothing is bound. After the first pass, hasPendingBindings
		// turns false.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.updateImage, 1);
		viewIdMap.put(R.id.updateContent, 2);
		viewIdMap.put(R.id.tab_three, 3);
		viewIdMap.put(R.id.progressContainer, 4);
		viewIdMap.put(R.id.progress, 5);
		viewIdMap.put(R.id.countText, 6);
		viewIdMap.put(R.id.buttonBar, 7);
		viewIdMap.put(R.id.tab_one, 8);
		viewIdMap.put(R.id.action_text, 9);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// With no layout variables, every id is rejected.
		return false;
	}
}
