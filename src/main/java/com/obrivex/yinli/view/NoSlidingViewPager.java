/*
 * A ViewPager whose paging can be switched off with setNoScroll. When it is off, touch events are
 * neither intercepted nor handled, so swipes reach the children instead, and setCurrentItem jumps
 * to the page without a smooth scroll.
 */
package com.obrivex.yinli.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <br> Description: 重写viewpager禁止滑动
 */
public class NoSlidingViewPager extends ViewPager {
    /**
     * Starts false, so the pager swipes normally until setNoScroll(true) is called.
     */
    private boolean noScroll = false;
    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // The smooth scroll is on only when swiping is allowed, so programmatic page changes match
        // the touch mode.
        super.setCurrentItem(item, !noScroll);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;

    }
}
