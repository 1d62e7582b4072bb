/*
 * Collects the nineteen views of the game detail layout into an array with mapBindings. viewIdMap
 * places eighteen views in slots 1 to 18, with the root in slot 0, and the views are then passed
 * to GameDetailBinding in its parameter order. With no variables and no observed objects, the
 * dirty flag only tracks whether a rebind was requested, and executeBindings clears it without
 * touching any view.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.R;
import com.obrivex.yinli.view.ExpandableTextView;

public class GameDetailBindingImpl extends GameDetailBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public GameDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 19, includes, viewIdMap));
	}

	private GameDetailBindingImpl(DataBindingComponent bindings, View root,
			Object[] indexedBindings) {
		// Slot 6 (detailTitle) becomes titleText, slot 14 (nameText) subtitleText, slot 5 (avatar)
		// headerImage, and slot 3 (avatarImage) avatarImage. Slot 15 (panel) becomes
		// relatedLayout. The 0 local field count means nothing is observed.
		super(bindings, root, 0, (ConstraintLayout) indexedBindings[8],
				(ConstraintLayout) indexedBindings[4], (ConstraintLayout) indexedBindings[2],
				(ConstraintLayout) indexedBindings[11], (ExpandableTextView) indexedBindings[10],
				(ImageView) indexedBindings[17], (ImageView) indexedBindings[3],
				(NiceImageView) indexedBindings[5], (NestedScrollView) indexedBindings[1],
				(RelativeLayout) indexedBindings[15], (RelativeLayout) indexedBindings[16],
				(RecyclerView) indexedBindings[7], (RecyclerView) indexedBindings[13],
				(TextView) indexedBindings[9], (TextView) indexedBindings[6],
				(TextView) indexedBindings[14], (TextView) indexedBindings[18],
				(TextView) indexedBindings[12]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 is the only flag this binding uses. It stays set until the next
			// executeBindings.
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
		// No object is ever registered, so this returns false for every input.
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
		viewIdMap.put(R.id.scrollView, 1);
		viewIdMap.put(R.id.priceLayout, 2);
		viewIdMap.put(R.id.avatarImage, 3);
		viewIdMap.put(R.id.infoLayout, 4);
		viewIdMap.put(R.id.avatar, 5);
		viewIdMap.put(R.id.detailTitle, 6);
		viewIdMap.put(R.id.relatedList, 7);
		viewIdMap.put(R.id.headerLayout, 8);
		viewIdMap.put(R.id.platformText, 9);
		viewIdMap.put(R.id.description, 10);
		viewIdMap.put(R.id.commentHeaderLayout, 11);
		viewIdMap.put(R.id.commentCount, 12);
		viewIdMap.put(R.id.commentList, 13);
		viewIdMap.put(R.id.nameText, 14);
		viewIdMap.put(R.id.panel, 15);
		viewIdMap.put(R.id.commentLayout, 16);
		viewIdMap.put(R.id.coverImage, 17);
		viewIdMap.put(R.id.priceText, 18);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables, so every variableId is refused.
		return false;
	}
}
