/*
 * Stand-in for XPopup's bottom sheet: show() lays the implementation's layout along the bottom of
 * the activity's content, getMaxHeight() tall (its own height when that is 0), over a dimmed backdrop that dismisses it
 * when tapped. C() builds the content on the first show, D() runs when it shows, s() dismisses it
 * and E() runs when it is gone.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private final FrameLayout sheet;
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setClickable(true);
        setOnClickListener(v -> s());
        sheet = new FrameLayout(context);
        sheet.setClickable(true);
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    /** Builds the content: the implementation's layout. */
    protected void C() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), sheet, true);
    }

    /** Runs each time the popup shows. */
    protected void D() {
    }

    /** Runs when the popup is gone. */
    protected void E() {
    }

    public BottomPopupView show() {
        if (getParent() != null) {
            return this;
        }
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        if (!created) {
            created = true;
            C();
        }
        int max = getMaxHeight();
        if (max > 0) {
            sheet.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, max, Gravity.BOTTOM));
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        D();
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Dismisses the popup. */
    public void s() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            E();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
