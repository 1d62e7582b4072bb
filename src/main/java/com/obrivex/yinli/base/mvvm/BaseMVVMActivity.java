/*
 * Base for swipe-back screens. In onCreate it binds the layout with data binding, creates and
 * starts the view model, then calls initView, in that order. While the screen is shown, a tap
 * outside the focused text field hides the soft keyboard. On destroy it unbinds the layout and
 * disposes the disposables container when a subclass has created one.
 */
package com.obrivex.yinli.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.obrivex.yinli.base.activity.SwipeBackActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMVVMActivity<T extends Creatable, DB extends ViewDataBinding> extends SwipeBackActivity {

  protected T viewModel;

  protected DB binding;

  protected CompositeDisposable disposables;

  /**
   * 判断是否需要关闭键盘
   */
  private boolean isShouldHideKeyboard(View v, MotionEvent event) {
    // Returns true only when the focused view is an EditText and the touch lies outside its window
    // bounds. For example, a field at left 100 and top 200 that is 300 wide and 50 high spans x
    // 100 to 400 and y 200 to 250, so a tap at (50, 220) returns true. The checks are strict, so a
    // touch exactly on an edge counts as outside.
    if (v != null && (v instanceof EditText)) {
      int[] l = { 0, 0 };
      v.getLocationInWindow(l);
      int left = l[0],
          top = l[1],
          bottom = top + v.getHeight(),
          right = left + v.getWidth();
      return !(event.getX() > left && event.getX() < right && event.getY() > top
          && event.getY() < bottom);
    }
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 将触摸事件分配到视图层次结构
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      //点击事件发生位置
      if (isShouldHideKeyboard(v, ev)) {
        //隐藏软键盘
        InputMethodManager manager =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is set before the view model and initView, so both can use it.
    binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());

    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(true, 0.2f);
    immersionBar.init();

    // onCreate runs before initView, so the subclass sets up its views against a started view
    // model.
    viewModel = createViewModel();
    viewModel.onCreate();
    initView(savedInstanceState);
  }

  protected abstract int getContentViewLayoutID();

  protected abstract T createViewModel();

  protected abstract void initView(Bundle savedInstanceState);

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (binding != null) {
      binding.unbind();
    }
    // disposables is never assigned here, so it stays null unless a subclass creates it.
    if (disposables != null) {
      disposables.dispose();
    }
  }
}
