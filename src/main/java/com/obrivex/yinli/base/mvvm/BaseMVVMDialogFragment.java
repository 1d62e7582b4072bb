/*
 * Builds the dialog from a data-bound layout placed inside an AlertDialog with the app's dialog
 * style. It creates and starts the view model before initView and releases the view model's model
 * on destroy. Each time it starts, it centers the window and stretches it to full width.
 */
package com.obrivex.yinli.base.mvvm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import com.obrivex.yinli.R;

public abstract class BaseMVVMDialogFragment<T extends BaseViewModel, DB extends ViewDataBinding>
    extends DialogFragment {

  protected T viewModel;

  protected DB binding;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder alertDialogBuilder =
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle);

    // Inflated with no parent because the AlertDialog supplies the container through setView.
    binding =
        DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutId(), null, false);

    viewModel = createViewModel();
    viewModel.onCreate();

    alertDialogBuilder.setView(binding.getRoot());
    // Copies the fragment's own cancelable flag onto the dialog.
    alertDialogBuilder.setCancelable(isCancelable());

    initView();

    return alertDialogBuilder.create();
  }

  protected abstract int getLayoutId();

  protected abstract T createViewModel();

  protected abstract void initView();

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModel != null) {
      viewModel.releaseModel();
    }
    viewModel = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so the centered, full-width layout is applied again each time the
    // dialog is shown.
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.CENTER;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
  }
}
