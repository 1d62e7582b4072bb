/*
 * Binds a NoticeBean into a notice row, writing its title to a private titleText and its time to
 * timeText. setNotice registers the bean in observable slot 0, sets dirty bit 0 and requests a
 * rebind, while invalidateAll sets bit 1. executeBindings takes a snapshot of the flags, clears
 * them, and rewrites both texts when either bit was set.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.NoticeBean;

public class NoticeItemBindingImpl extends NoticeItemBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	/**
	 * Slot 1 of the mapped views. The base class receives slot 3 as its titleText argument but
	 * does not keep it, so this field is the one that gets the title.
	 */
	private final TextView titleText;
	private long dirtyFlags;

	public NoticeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
	}

	private NoticeItemBindingImpl(DataBindingComponent bindings, View root,
			Object[] indexedBindings) {
		// Slot 3 is the noticeTitle view and slot 2 becomes timeText. A local field count of 1
		// reserves the slot the notice is observed in.
		super(bindings, root, 1, (TextView) indexedBindings[3], (TextView) indexedBindings[2]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) indexedBindings[1];
		this.titleText.setTag(null);
		this.timeText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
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
	public void setNotice(NoticeBean notice) {
		// A null notice unregisters the earlier one. The next executeBindings then writes null to
		// both texts.
		this.updateRegistration(0, notice);
		this.mNotice = notice;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(com.obrivex.yinli.BR.notice);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed;
		switch (localFieldId) {
		case 0:
			changed = this.onChangeNotice((NoticeBean) object, fieldId);
			break;
		default:
			changed = false;
		}
		return changed;
	}

	// field id 0 means "all properties changed"
	private boolean onChangeNotice(NoticeBean notice, int fieldId) {
		// A change to a single property is ignored. Only a whole-object change makes the row
		// refresh.
		if (fieldId == com.obrivex.yinli.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		NoticeBean notice = this.mNotice;
		String time = null;
		String title = null;
		// Example: with a null notice and dirtyFlags 2 from invalidateAll, 2 & 3 = 2, but the
		// getters are skipped, so both texts receive null.
		if ((dirtyFlags & 3L) != 0L && notice != null) {
			time = notice.getTime();
			title = notice.getTitle();
		}

		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
			TextViewBindingAdapter.setText(this.timeText, time);
		}

	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.noticeTitle, 3);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (com.obrivex.yinli.BR.notice == variableId) {
			setNotice((com.obrivex.yinli.bean.NoticeBean) variable);
			return true;
		}
		return false;
	}
}
