/*
 * Stand-in for SpringView, the pull-to-refresh container: a frame around one scrolling child.
 * A drag down while the child is at its top calls the listener's a() (refresh); a drag up while it
 * is at its end calls b() (load more), when the footer is on. B() ends the refresh or load.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.liaoinstan.springview.a.d_2;
import com.liaoinstan.springview.a.e_2;

public class SpringView extends FrameLayout {
    public enum i {
        OVERLAP, FOLLOW
    }

    public interface h_2 {
        /** Refresh. */
        void a();

        /** Load more. */
        void b();
    }

    private static final float DRAG_DISTANCE_DP = 48f;

    private i type = i.OVERLAP;
    private h_2 listener;
    private e_2 header;
    private d_2 footer;
    private boolean enableFooter = true;
    private boolean busy;
    private float downY;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(i type) {
        this.type = type;
    }

    public void setListener(h_2 listener) {
        this.listener = listener;
    }

    public void setHeader(e_2 header) {
        this.header = header;
    }

    public void setFooter(d_2 footer) {
        this.footer = footer;
    }

    public void setEnableFooter(boolean enable) {
        this.enableFooter = enable;
    }

    /** Ends the refresh or the load. */
    public void B() {
        busy = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(ev.getY() - downY);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDragEnd(float dy) {
        float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (listener == null || busy || child == null) {
            return;
        }
        if (dy > distance && !child.canScrollVertically(-1)) {
            busy = true;
            listener.a();
        } else if (dy < -distance && enableFooter && !child.canScrollVertically(1)) {
            busy = true;
            listener.b();
        }
    }
}
