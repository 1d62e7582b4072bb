/*
 * Binds a GameBean into a game card. It writes the game name to gameNameText and an installed-game
 * label built from that name to the private gameLabelText. setGameBean registers the bean in
 * observable slot 0, sets dirty bit 0 and asks for a rebind, while invalidateAll sets bit 1.
 * executeBindings takes a snapshot of the flags, clears them, and refreshes both texts if either
 * bit was set. The remaining views are only passed to the base class.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.shehuan.niv.NiceImageView;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameBean;

public class GameCardBindingImpl extends GameCardBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	private final ConstraintLayout rootLayout;
	/**
	 * Slot 2 of the mapped views. It is written here but not exposed by GameCardBinding.
	 */
	private final TextView gameLabelText;
	private long dirtyFlags;

	public GameCardBindingImpl(DataBindingComponent bindingComponent, View view) {
		// Ten slots: 0 is the root, 1 gameNameText, 2 gameLabelText, and 3 to 9 come from
		// viewIdMap.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewIdMap));
	}

	private GameCardBindingImpl(DataBindingComponent bindings, View root, Object[] indexedBindings) {
		// Slot 4 (image_back) becomes frame and slot 5 (cardBadge) becomes badge, following the
		// parameter order of GameCardBinding. Slot 8 becomes nameText and slot 9 zoneText.
		super(bindings, root, 1, (NiceImageView) indexedBindings[7],
				(ImageView) indexedBindings[5], (ImageView) indexedBindings[4],
				(RelativeLayout) indexedBindings[3], (TextView) indexedBindings[1],
				(TextView) indexedBindings[8], (TextView) indexedBindings[9],
				(TextView) indexedBindings[6]);
		this.dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) indexedBindings[0];
		this.rootLayout.setTag(null);
		this.gameLabelText = (TextView) indexedBindings[2];
		// setTag(null) is called on the root and on the two text views this class writes to.
		this.gameLabelText.setTag(null);
		this.gameNameText.setTag(null);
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
		// Registering first lets the bean's change notifications reach onFieldChange as local
		// field 0.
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
		// A single-property change returns false and triggers no refresh. Only a whole-object
		// change sets bit 0.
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

		GameBean gameBean = this.mGameBean;
		String gameName = null;
		String gameLabel = null;
		// Example: after setGameBean, dirtyFlags has bit 0 set, and 1 & 3 = 1, so both texts
		// refresh. With a null bean, gameName stays null and the label is still formatted from it.
		if ((dirtyFlags & 3L) != 0L) {
			if (gameBean != null) {
				gameName = gameBean.getGameName();
			}

			// The game_installed string receives the game name as its one format argument.
			gameLabel = this.gameLabelText.getResources().getString(R.string.game_installed, gameName);
		}

		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.gameLabelText, gameLabel);
			// gameNameText shows the bare name, while gameLabelText shows the formatted label.
			TextViewBindingAdapter.setText(this.gameNameText, gameName);
		}

	}

	static {
		includes = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.titleLayout, 3);
		viewIdMap.put(R.id.image_back, 4);
		viewIdMap.put(R.id.cardBadge, 5);
		viewIdMap.put(R.id.timeText, 6);
		viewIdMap.put(R.id.avatar, 7);
		viewIdMap.put(R.id.nameText, 8);
		viewIdMap.put(R.id.zoneText, 9);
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
