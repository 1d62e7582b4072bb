/*
 * Base binding for a search screen. It exposes the keyword field, the clear icon, the empty-state
 * layout, the result list and the cancel and search texts as public final fields.
 * SearchActivityBinding maps these views by id and passes them in, and declares no variables.
 */
package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText editKeyword;
    @NonNull
    public final ImageView imageClear;
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView textSearch;

    /**
     * Argument order must match the casts in SearchActivityBinding; for example, editKeyword
     * arrives as bindings[4], the slot mapped from R.id.editKeyword.
     */
    protected AbstractSearchBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout layout, @NonNull EditText editKeyword, @NonNull ImageView imageClear, @NonNull RelativeLayout layoutEmpty, @NonNull RecyclerView recyclerList, @NonNull TextView textCancel, @NonNull TextView textSearch) {
        super(bindingComponent, root, localFieldCount);
        this.editKeyword = editKeyword;
        this.imageClear = imageClear;
        this.layoutEmpty = layoutEmpty;
        this.recyclerList = recyclerList;
        this.textCancel = textCancel;
        this.textSearch = textSearch;
    }
}
