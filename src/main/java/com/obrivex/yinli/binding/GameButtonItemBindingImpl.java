/*
 * Binds a GameBean into a game row. setGameBean registers the bean as observable field 0, stores
 * it, sets dirty bit 0 and requests a rebind. executeBindings then formats the game and zone names
 * into nameText. Bit 0 means the bean was replaced or reported a whole-object change, and bit 1
 * means invalidateAll was called; either one refreshes the text.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.view.GameButton;

public class GameButtonItemBindingImpl extends GameButtonItemBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Slots 2 and 3 are found by view id. Slot 1 is nameText, whose tag the constructor clears
	 * along with the root's.
	 */
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public GameButtonItemBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
	}

	private GameButtonItemBindingImpl(DataBindingComponent bindings, View root,
			Object[] indexedBindings) {
		// A local field count of 1 reserves the one observable slot that updateRegistration(0,
		// ...) uses for the bean.
		super(bindings, root, 1, (GameButton) indexedBindings[3], (NiceImageView) indexedBindings[2],
				(TextView) indexedBindings[1]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.nameText.setTag(null);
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
	public void setGameBean(GameBean gameBean) {
		// Registering before storing routes later notifications from the bean to onFieldChange
		// with localFieldId 0. A null bean drops the earlier registration.
		this.updateRegistration(0, gameBean);
		this.mGameBean = gameBean;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(com.obrivex.yinli.BR.gameBean);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed;
		switch (localFieldId) {
		case 0:
			changed = this.onChangeGameBean((GameBean) object, fieldId);
			break;
		default:
			changed = false;
		}
		return changed;
	}

	// field id 0 means "all properties changed"
	private boolean onChangeGameBean(GameBean gameBean, int fieldId) {
		// Only a whole-object change dirties the row. A change to one property returns false and
		// leaves nameText as it is.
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
			// Copying and then zeroing the flags under the lock means bits set by a setter on
			// another thread during binding are kept for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		GameBean gameBean = this.mGameBean;
		String stringValue = null;
		String nameWithZone = null;
		// Example: right after construction dirtyFlags is 2, and 2 & 3 = 2, so the text is written
		// even before any bean is set.
		if ((dirtyFlags & 3L) != 0L) {
			if (gameBean != null) {
				stringValue = gameBean.getGameName();
				nameWithZone = gameBean.getZoneName();
			}

			// The game_name_zone string receives the game name and the zone name as format
			// arguments, and nameWithZone is reused to hold the result. With a null bean, both
			// arguments are null.
			nameWithZone = this.nameText.getResources()
					.getString(R.string.game_name_zone, stringValue, nameWithZone);
		}

		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.nameText, nameWithZone);
		}

	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.avatar, 2);
		viewIdMap.put(R.id.btn_speed_download, 3);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (com.obrivex.yinli.BR.gameBean == variableId) {
			setGameBean((com.obrivex.yinli.bean.GameBean) variable);
			return true;
		}
		return false;
	}
}
