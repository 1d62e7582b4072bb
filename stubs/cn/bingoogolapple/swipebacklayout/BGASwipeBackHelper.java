/*
 * Stand-in for BGA swipe-back's helper: takes the activity's swipe-back settings; back goes
 * through it (c) and closes the activity with its backward animation (e). No edge swipe is
 * tracked, so it is never sliding (h).
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {
    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** Swipe-back enabled. */
    public BGASwipeBackHelper o(boolean enable) {
        return this;
    }

    /** Tracks the left edge only. */
    public BGASwipeBackHelper k(boolean onlyLeftEdge) {
        return this;
    }

    /** WeChat-style sliding of the previous screen. */
    public BGASwipeBackHelper m(boolean weChat) {
        return this;
    }

    /** The shadow drawable. */
    public BGASwipeBackHelper n(int resId) {
        return this;
    }

    /** Shows the shadow. */
    public BGASwipeBackHelper j(boolean show) {
        return this;
    }

    /** Fades the shadow while sliding. */
    public BGASwipeBackHelper l(boolean gradient) {
        return this;
    }

    /** The share of the width past which a swipe closes the screen. */
    public BGASwipeBackHelper p(float value) {
        return this;
    }

    /** The navigation bar overlaps the content. */
    public BGASwipeBackHelper i(boolean overlap) {
        return this;
    }

    /** Whether a swipe is in progress. */
    public boolean h() {
        return false;
    }

    /** Back: closes the activity with the backward animation. */
    public void c() {
        activity.finish();
        e();
    }

    /** Finishes after a completed swipe. */
    public void q() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** The forward (opening) animation. */
    public void d() {
    }

    /** The backward (closing) animation. */
    public void e() {
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
