/*
 * Abstract binding for a search screen that exposes city and keyword inputs, an included title
 * bar, a result list and a result label as public final fields, filled once by the constructor.
 */
package com.obrivex.yinli.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final android.widget.EditText cityInput;
    public final android.widget.EditText keywordInput;
    public final com.obrivex.yinli.binding.ImageTitleBarBinding titleBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView resultText;

    /**
     * cityText, tagText and tipText are passed in but no field keeps them, so only the five stored
     * views are reachable through this class.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText cityInput
        , android.widget.EditText keywordInput
        , com.obrivex.yinli.binding.ImageTitleBarBinding titleBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView cityText
        , android.widget.TextView tagText
        , android.widget.TextView resultText
        , android.widget.TextView tipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityInput = cityInput;
        this.keywordInput = keywordInput;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.resultText = resultText;
    }
}
