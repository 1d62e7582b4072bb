/*
 * Builds the concrete binding for the circle-avatar layout. The public constructor has mapBindings
 * collect the root and five id-mapped views into a six-slot array, and the private constructor
 * casts each slot into a base-class field. The layout has no variables and observes nothing, so
 * dirtyFlags only records that a rebind was requested, and executeBindings just clears it.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.obrivex.yinli.R;

public class CircleAvatarBindingImpl extends CircleAvatarBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
	 * ConstraintLayout.
	 */
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public CircleAvatarBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdMap));
	}

	private CircleAvatarBindingImpl(DataBindingComponent bindings, View root,
			Object[] indexedBindings) {
		// Slots follow viewIdMap: 3 is avatar, 2 the container, 1 badge, 5 list and 4 label. The 0
		// local field count means no observable object is ever registered.
		super(bindings, root, 0, (CircleImageView) indexedBindings[3],
				(LinearLayout) indexedBindings[2], (ImageView) indexedBindings[1],
				(RecyclerView) indexedBindings[5], (TextView) indexedBindings[4]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 0 only. Any non-zero value keeps hasPendingBindings true until
			// executeBindings resets it.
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
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.badge, 1);
		viewIdMap.put(R.id.mineHeader, 2);
		viewIdMap.put(R.id.circleAvatar, 3);
		viewIdMap.put(R.id.label, 4);
		viewIdMap.put(R.id.list, 5);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
