/*
 * Binds a phone number to the account in two phases, switched by codeSent. Before any code is
 * sent, textTwo is enabled once the phone passes isMobileExact, and the view6 click branch
 * requests an SMS code. When smsSent fires, panelOne appears and textTwo is relabelled and
 * disabled. From then on it needs a valid phone and a 4-character code, and view6 submits both
 * through mineViewModel. A 60-second CountDownTimer locks textOne between sends. A value on
 * feedbackLiveData posts "ok" on the "user_info" bus and closes the screen.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.binding.FeedbackBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.login.LoginViewModelWrapper;
import com.obrivex.yinli.viewmodel.mine.MinePresenter;
import com.obrivex.yinli.net.socket.SimpleTextWatcher;

public class BindPhoneActivity extends BaseActivity<FeedbackBinding> {

    private LoginViewModelWrapper accountViewModel = new LoginViewModelWrapper();

    private MinePresenter mineViewModel = new MinePresenter();
    /**
     * Starts false and turns true on the first smsSent value. Nothing here sets it back, so it
     * changes the text watcher rule and the view6 branch once per activity.
     */
    private boolean codeSent = false;
    /**
     * Holds the timer from the latest startCountdown so onDestroy can cancel it.
     */
    private CountDownTimer codeTimer;

    /**
     * Both values are read from the inputs at click time, not as the user types.
     */
    private String phone;

    private String code;

    /**
     * Marks divider2 as selected while the phone input has focus.
     */
    private void updatePhoneFocus(View v, boolean hasFocus) {
        binding.divider2.setSelected(hasFocus);
    }

    @SuppressLint("SetTextI18n")
    private void onCodeSent(Void unused2) {
        ToastUtils.showShort("验证码已发送");
        // A repeat send only restarts the countdown. The first send also shows panelOne, relabels
        // textTwo and disables it until a 4-character code is entered.
        if (codeSent) {
            startCountdown();
        } else {
            codeSent = true;
            startCountdown();
            binding.textTwo.setEnabled(false);
            binding.textTwo.setSelected(false);
            binding.panelOne.setVisibility(View.VISIBLE);
            binding.textTwo.setText(getResources().getString(R.string.set_bind));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout);
        binding.titleBar.titleText.setText("绑定手机号");
        binding.titleBar.imageBack.setOnClickListener(clickListener);
        binding.titleBar.imageClose.setVisibility(View.GONE);
        // Starts disabled; the text watchers enable it once the input is valid.
        binding.textTwo.setEnabled(false);
        binding.textTwo.setSelected(false);
        setupPhoneInput();
        setupCodeInput();
        binding.textTwo.setOnClickListener(clickListener);
        binding.imageView.setOnClickListener(clickListener);
        binding.textOne.setOnClickListener(clickListener);
        observeBindResult();
        // Observed once: each code sent shows once, and a value already sent is not taken as new
        accountViewModel.smsSent.observe(this, v -> onCodeSent(v));
    }

    // ===== 手机号输入 =====
    private void setupPhoneInput() {
        EditText input = binding.secondInput;
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (codeSent) {
                    String smsCode = binding.firstInput.getText().toString();
                    // After a code is sent, the button needs a 4-character code and isMobileExact passing on
                    // the phone. Before that, only the phone counts.
                    binding.textTwo.setSelected(smsCode.length() == 4 && RegexUtils.isMobileExact(s.toString()));
                    binding.textTwo.setEnabled(smsCode.length() == 4 && RegexUtils.isMobileExact(s.toString()));
                } else {
                    binding.textTwo.setSelected(RegexUtils.isMobileExact(s.toString()));
                    binding.textTwo.setEnabled(RegexUtils.isMobileExact(s.toString()));
                }
            }
        });
        input.setOnFocusChangeListener((view, hasFocus) -> {
            updatePhoneFocus(view, hasFocus);
        });
    }

    // ===== 短信验证码输入 =====
    private void setupCodeInput() {
        EditText input = binding.firstInput;
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phoneCode = binding.secondInput.getText().toString();
                // This watcher applies the combined rule whether or not a code was sent. With a
                // valid phone, "123" leaves textTwo disabled and "1234" enables it.
                binding.textTwo.setSelected(RegexUtils.isMobileExact(phoneCode) && s.toString().length() == 4);
                binding.textTwo.setEnabled(RegexUtils.isMobileExact(phoneCode) && s.toString().length() == 4);
            }
        });
        input.setOnFocusChangeListener((view, hasFocus) -> {
            updateCodeFocus(view, hasFocus);
        });
    }

    private void updateCodeFocus(View v, boolean hasFocus) {
        binding.divider1.setSelected(hasFocus);
    }

    // 点击处理
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.view6:
                // After a code was sent, this click submits the bind. Before that, it requests a
                // code.
                if (codeSent) {
                    // 已发送验证码
                    phone = binding.secondInput.getText().toString();
                    if (ObjectUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    code = binding.firstInput.getText().toString();
                    if (ObjectUtils.isEmpty(code)) {
                        ToastUtils.showShort("请输入验证码");
                        return;
                    }
                    // Success comes back through feedbackLiveData, which observeBindResult routes
                    // to onBindSuccess.
                    mineViewModel.submitGameInfo(code, phone);
                } else {
                    // 未发送验证码，触发发送
                    sendCode();
                }
                break;
            case R.id.feedbackImage:
                // Clearing the phone triggers the phone watcher, which disables textTwo again.
                binding.secondInput.setText("");
                break;
            case R.id.textOne:
                sendCode();
                break;
            default:
                break;
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    private void startCountdown() {
        // Lasts 60,000 ms and ticks every 1,000 ms. The label uses whole seconds by integer
        // division, so 59,400 ms remaining shows "59S". Each tick keeps textOne disabled.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.textOne.setText(String.format("%dS", millisUntilFinished / 1000));
                binding.textOne.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // At the end the get-code label returns and textOne can be tapped again for a
                // resend.
                binding.textOne.setText(getResources().getString(R.string.get_code));
                binding.textOne.setEnabled(true);
                codeTimer.cancel();
            }
        }.start();
    }

    private void onBindSuccess(Void unused) {
        ToastUtils.showShort("绑定成功");
        // Tells listeners on the "user_info" channel that the account changed before this screen
        // closes.
        LiveDataBus.get().with("user_info").postValue("ok");
        finish();
    }

    private void observeBindResult() {
        mineViewModel.feedbackLiveData.observe(this, v -> onBindSuccess(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent. Cancelling stops ticks from touching views
        // after destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    // 发送验证码
    private void sendCode() {
        // When ObjectUtils.isEmpty(phone) holds, the user is prompted and no request is made.
        phone = binding.secondInput.getText().toString();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // "bind" goes with the phone as the SMS request type. The reply arrives on smsSent, which
        // calls onCodeSent.
        accountViewModel.sendSmsCode(phone, "bind");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }
}
