package com.obrivex.yinli.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.bean.WechatBean;
import com.obrivex.yinli.binding.AddressFormBinding;
import com.obrivex.yinli.binding.SettingsFormBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.login.LoginViewModelWrapper;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.WechatManager;
import com.obrivex.yinli.network.ApiException;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

/**
 * The login gate: a phone number gets an SMS code (activity_login), and the code logs in
 * (activity_login_code). WeChat logs in with the code that WXEntryActivity posts on "wechat_code".
 */
public class LoginActivity extends BaseActivity<AddressFormBinding> {
    /** The server's answer when a code sent before is still valid: it is the one to enter. */
    public static final int CODE_STILL_VALID = 1012;

    private final LoginViewModelWrapper viewModel = new LoginViewModelWrapper();
    private SettingsFormBinding codeBinding;
    private CountDownTimer countDown;
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.arrowIcon.setOnClickListener(v -> finish());
        binding.phoneText.setOnClickListener(v -> sendCode());
        binding.avatarIcon.setOnClickListener(v -> WechatManager.getInstance().sendAuthRequest());
        binding.detailText.setText(agreementLinks(binding.detailText.getText().toString()));
        binding.detailText.setMovementMethod(LinkMovementMethod.getInstance());
        WechatManager.getInstance().register(this);

        viewModel.smsSent.observe(this, v -> showCodeStep());
        viewModel.errorSignal.observe(this, this::onSmsError);
        viewModel.loginResult.observe(this, loginBean -> {
            ToastUtils.showShort("登录成功");
            finish();
        });
        LiveDataBus.get().with("wechat_code", WechatBean.class).observe(this, this::onWechatCode);
    }

    private void sendCode() {
        phone = binding.nameInput.getText().toString().trim();
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!binding.defaultCheckBox.isChecked()) {
            ToastUtils.showShort("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        viewModel.sendSmsCode(phone, "login");
    }

    private void onSmsError(ApiException e) {
        if (e.getCode() == CODE_STILL_VALID) {
            showCodeStep();
        }
    }

    private void showCodeStep() {
        if (codeBinding == null) {
            codeBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_code);
            codeBinding.codeBack.setOnClickListener(v -> finish());
            codeBinding.codeResend.setOnClickListener(v -> viewModel.sendSmsCode(phone, "login"));
            codeBinding.codeLogin.setOnClickListener(v -> login());
        }
        codeBinding.codePhone.setText("验证码已发送至 +86 " + phone);
        startCountDown();
    }

    private void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        codeBinding.codeResend.setEnabled(false);
        countDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeBinding.codeResend.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                codeBinding.codeResend.setEnabled(true);
                codeBinding.codeResend.setText("重新获取验证码");
            }
        }.start();
    }

    private void login() {
        String code = codeBinding.codeEdit.getText().toString().trim();
        if (ObjectUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        viewModel.login(phone, code, "");
    }

    private void onWechatCode(WechatBean bean) {
        viewModel.login("", "", bean.getCode());
    }

    private CharSequence agreementLinks(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        link(builder, text, "《用户协议》", "用户协议", SettingsStore.getInstance().getInitBean().getRegisterAgreement());
        link(builder, text, "《隐私政策》", "隐私政策", SettingsStore.getInstance().getInitBean().getPrivacyProtocol());
        return builder;
    }

    private void link(SpannableStringBuilder builder, String text, String label, String title, String url) {
        int start = text.indexOf(label);
        if (start < 0) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UrlWebActivity.start(mActivity, new WebBean(title, url));
            }
        }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
