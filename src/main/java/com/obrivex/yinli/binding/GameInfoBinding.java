/*
 * Concrete binding for a three-tab layout. mapBindings gathers the root and the views with ids
 * tab_one, tab_two and tab_three into a four-slot array. The constructor passes the three
 * TextViews to StatsBinding in the order tab_one, tab_two, tab_three. There is nothing to set, so
 * the binding's state is only a pending-rebind flag.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrivex.yinli.R;

public class GameInfoBinding extends StatsBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public GameInfoBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
	}

	private GameInfoBinding(DataBindingComponent bindings, View root, Object[] indexedBindings) {
		super(bindings, root, 0, (TextView) indexedBindings[2], (TextView) indexedBindings[3],
				(TextView) indexedBindings[1]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// With a local field count of 0, nothing is registered, so this reports no change.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		// Slot numbers, not the id names, decide which TextView reaches which StatsBinding
		// parameter: slot 2 first, then 3, then 1.
		viewIdMap.put(R.id.tab_three, 1);
		viewIdMap.put(R.id.tab_one, 2);
		viewIdMap.put(R.id.tab_two, 3);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
