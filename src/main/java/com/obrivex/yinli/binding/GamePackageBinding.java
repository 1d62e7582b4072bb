/*
 * Shows a game's package name and version in two formatted text views. setGame stores the game in
 * the parent's mGame and registers it in slot 1. executeBindings then reads game.getPackages(),
 * registers that package in slot 0, and formats the package's name and version through string
 * resources. A new game, a whole-object change on either object, or invalidateAll sets a dirty
 * bit, and any set bit makes the next pass rewrite both texts.
 */
package com.obrivex.yinli.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrivex.yinli.BR;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.PackageBean;

public class GamePackageBinding extends GameDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 8. Slots 1 and 2 are not listed by id, so mapBindings fills them
        // from tagged views; the size 9 below counts slots 0 to 8.
        sViewsWithIds.put(R.id.giftText, 3);
        sViewsWithIds.put(R.id.statusText, 4);
        sViewsWithIds.put(R.id.layoutPackage, 5);
        sViewsWithIds.put(R.id.moreImg, 6);
        sViewsWithIds.put(R.id.simTitle, 7);
        sViewsWithIds.put(R.id.textNumber, 8);
    }

    @SuppressWarnings("unchecked")
    public GamePackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GamePackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 for the package read in executeBindings(), and 1 for the game set through setGame.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1;

        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // priceText and statusText are the two views that executeBindings writes, and their marker
        // tags are cleared like the root's.
        priceText.setTag(null);
        statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. An unknown slot returns false, which leaves the binding clean.
        switch (localFieldId) {
            case 0:
                return onPackageChanged((PackageBean) object, fieldId);
            case 1:
                return onGameChanged((GameBean) object, fieldId);
        }
        return false;
    }

    private boolean onPackageChanged(PackageBean Package, int fieldId) {
        // Only a whole-object change (BR._all) counts. A single-property id returns false and
        // requests no rebind, so the texts stay as they are.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onGameChanged(GameBean Game, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock. A change that arrives during this pass
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String packageNameText = null;
        java.lang.String packageVersionText = null;
        com.obrivex.yinli.bean.GameBean game = null;

        game = mGame;

        // Mask 0x7 covers the package, game and reset bits, so any dirty bit leads to a full
        // recompute. For example, setGame leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            com.obrivex.yinli.bean.PackageBean packages = null;
            java.lang.String packageName = null;
            java.lang.String packageVersion = null;
            if (game != null) {
                // A null game leaves packages null, and updateRegistration(0, null) then drops the
                // listener left on the previous package.
                packages = game.getPackages();
            }
            updateRegistration(0, packages);

            if (packages != null) {
                packageName = packages.getName();
                packageVersion = packages.getVersion();
            }
            // With no package, packageName and packageVersion stay null but are still passed as
            // format arguments, so both texts are rewritten on every pass that gets here.
            packageNameText = priceText.getResources().getString(R.string.game_package_name, packageName);
            packageVersionText = statusText.getResources().getString(R.string.game_package_version, packageVersion);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, packageNameText);
            TextViewBindingAdapter.setText(this.statusText, packageVersionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): packages
        flag 1 (0x2L): Game
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reset bit 0x4 has no field behind it. It makes the next executeBindings() pass the 0x7 check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setGame(@Nullable GameBean Game) {
        // Registering first moves slot 1's listener from the old game to the new one. Bit 0x2 then
        // makes executeBindings reread the game's packages.
        updateRegistration(1, Game);
        this.mGame = Game;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.game is accepted. A non-GameBean value under that id fails the cast with
        // ClassCastException.
        if (com.obrivex.yinli.BR.game == variableId) {
            setGame((com.obrivex.yinli.bean.GameBean) variable);
            return true;
        }
        return false;
    }
}
