/*
 * Gives activities swipe-back support by building a SwipeBackHelper with itself as delegate before
 * super.onCreate and configuring it in initSwipeBackFinish. Back presses go through the helper
 * instead of the default handler. The delegate callbacks report that swiping is supported and
 * finish the activity once a swipe completes.
 */
package com.obrivex.yinli.base.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import com.obrivex.yinli.R;

public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    protected SwipeBackHelper mSwipeBackHelper;

    /**
     * 配置滑动返回
     */
    private void initSwipeBackFinish() {
        // The activity is passed both as host and as the BGASwipeBackHelper.Delegate, which is why
        // this class implements that interface.
        mSwipeBackHelper = new SwipeBackHelper(this, this);
        mSwipeBackHelper.o(true);
        mSwipeBackHelper.k(true);
        mSwipeBackHelper.m(true);
        mSwipeBackHelper.n(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.j(true);
        mSwipeBackHelper.l(true);
        mSwipeBackHelper.p(0.3f);
        mSwipeBackHelper.i(false);
    }

    /**
     * 滑动返回执行完毕时回调
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // Below Android P only the helper's q() is called. From P on, the activity finishes
        // itself, and overridePendingTransition(0, 0) suppresses the exit animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mSwipeBackHelper.q();
        } else {
            cn.bingoogolapple.swipebacklayout.a.a(this);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * 正在滑动返回
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    /**
     * 取消滑动返回
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onBackPressed() {
        // When h() returns true the press stops here; otherwise c() is called. super.onBackPressed
        // is never reached.
        if (mSwipeBackHelper.h()) {
            return;
        }
        mSwipeBackHelper.c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built before super.onCreate, so mSwipeBackHelper is already set when
        // subclass onCreate code or a back press uses it.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
