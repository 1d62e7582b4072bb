/*
 * Concrete binding for a tab screen with a sliding tab strip and a ViewPager. mapBindings collects
 * the root and five id-mapped views into six slots. The constructor passes slots 2, 4, 1, 3 and 5
 * to TabBinding as two ImageViews, a RelativeLayout, the SlidingTabLayout and the ViewPager. There
 * are no variables, so the binding only tracks whether a rebind is pending.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrivex.yinli.R;

public class TabPagerBinding extends TabBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public TabPagerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdMap));
	}

	private TabPagerBinding(DataBindingComponent bindings, View root, Object[] indexedBindings) {
		// Slot 2 is iconSearch and slot 4 is iconView, so the search icon is the first ImageView
		// argument. The 0 local field count registers no observable.
		super(bindings, root, 0, (ImageView) indexedBindings[2], (ImageView) indexedBindings[4],
				(RelativeLayout) indexedBindings[1], (SlidingTabLayout) indexedBindings[3],
				(ViewPager) indexedBindings[5]);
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
		// Nothing is observed, so no field change ever causes a rebind.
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
		viewIdMap.put(R.id.panel, 1);
		viewIdMap.put(R.id.iconSearch, 2);
		viewIdMap.put(R.id.tabLayout, 3);
		viewIdMap.put(R.id.iconView, 4);
		viewIdMap.put(R.id.viewPager, 5);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist in this layout, so every id returns false.
		return false;
	}
}
