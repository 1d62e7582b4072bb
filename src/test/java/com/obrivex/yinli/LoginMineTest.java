package com.obrivex.yinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.mine.activity.AboutActivity;
import com.obrivex.yinli.ui.mine.activity.BindPhoneActivity;
import com.obrivex.yinli.ui.mine.activity.FeedBackActivity;
import com.obrivex.yinli.ui.mine.activity.ImageActivity;
import com.obrivex.yinli.ui.mine.activity.IssueActivity;
import com.obrivex.yinli.ui.mine.activity.NoticeActivity;
import com.obrivex.yinli.ui.mine.activity.SettingActivity;
import com.obrivex.yinli.ui.web.activity.HtmlWebActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.obrivex.yinli.wxapi.WXEntryActivity;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

public class LoginMineTest extends AppTest {
    private static int phones = 0;

    /** A phone number no earlier test used, as the backend keeps its users. */
    static String newPhone() {
        return String.format("1390000%04d", ++phones + (int) (System.nanoTime() % 5000));
    }

    /** From the main screen, logs in through the mine tab with the code the backend sent. */
    static void smsLogin(AppTest test, String phone) {
        Host host = test.host;
        test.click(host.top().findViewById(R.id.tab_mine));
        test.click(host.top().findViewById(R.id.label));
        Activity login = host.top();
        ((EditText) login.findViewById(R.id.nameInput)).setText(phone);
        ((CheckBox) login.findViewById(R.id.defaultCheckBox)).setChecked(true);
        test.click(login.findViewById(R.id.phoneText));
        host.waitFor("the code step", () -> login.findViewById(R.id.codeEdit) != null);
        ((EditText) login.findViewById(R.id.codeEdit)).setText(test.server.smsCode(phone, "login"));
        test.click(login.findViewById(R.id.codeLogin));
        host.waitFor("the login", login::isFinishing);
        host.settle(Duration.ofMillis(100));
    }

    private void openMineTab() {
        startApp();
        click(host.top().findViewById(R.id.tab_mine));
    }

    private void tapMenu(int position) {
        RecyclerView list = host.top().findViewById(R.id.list);
        host.waitFor("the menu", () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndSeesTheirPhoneOnTheMineTab() {
        String phone = newPhone();
        openMineTab();
        assertEquals("点击登录", ((TextView) host.top().findViewById(R.id.label)).getText().toString());
        click(host.top().findViewById(R.id.label));
        Activity login = host.top();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.nameInput)).setText(phone);
        ((CheckBox) login.findViewById(R.id.defaultCheckBox)).setChecked(true);
        click(login.findViewById(R.id.phoneText));
        host.waitFor("the code step", () -> login.findViewById(R.id.codeEdit) != null);
        ((EditText) login.findViewById(R.id.codeEdit)).setText(server.smsCode(phone, "login"));
        click(login.findViewById(R.id.codeLogin));
        host.waitFor("the mine tab", () -> host.top() instanceof MainActivity);
        assertFalse(SettingsStore.getInstance().getSession().isEmpty());
        TextView label = host.top().findViewById(R.id.label);
        host.waitFor("the phone on the mine tab", () -> phone.equals(label.getText().toString()));
        assertEquals(server.userByPhone(phone).get("id").getAsString(), UserStore.getInstance().getUser().getId());
    }

    @Test
    public void wrongCodeIsRefusedAndARepeatedSendKeepsTheCodeStep() {
        String phone = newPhone();
        openMineTab();
        click(host.top().findViewById(R.id.label));
        Activity login = host.top();
        ((EditText) login.findViewById(R.id.nameInput)).setText(phone);
        click(login.findViewById(R.id.phoneText));
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toast());
        ((CheckBox) login.findViewById(R.id.defaultCheckBox)).setChecked(true);
        click(login.findViewById(R.id.phoneText));
        host.waitFor("the code step", () -> login.findViewById(R.id.codeEdit) != null);
        String code = server.smsCode(phone, "login");
        // a second send while the code is still valid: the server's 1012, shown, and the step stays
        click(login.findViewById(R.id.codeResend).isEnabled() ? login.findViewById(R.id.codeResend) : login.findViewById(R.id.codeLogin));
        ((EditText) login.findViewById(R.id.codeEdit)).setText(code.equals("0000") ? "1111" : "0000");
        click(login.findViewById(R.id.codeLogin));
        host.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(SettingsStore.getInstance().getSession().isEmpty());
    }

    @Test
    public void serverAnswers1012WhenTheCodeIsSentAgainSoon() {
        String phone = newPhone();
        openMineTab();
        click(host.top().findViewById(R.id.label));
        Activity login = host.top();
        ((EditText) login.findViewById(R.id.nameInput)).setText(phone);
        ((CheckBox) login.findViewById(R.id.defaultCheckBox)).setChecked(true);
        click(login.findViewById(R.id.phoneText));
        host.waitFor("the code step", () -> login.findViewById(R.id.codeEdit) != null);
        click(login.findViewById(R.id.codeBack));
        host.settle(Duration.ofMillis(1100));
        click(host.top().findViewById(R.id.label));
        Activity again = host.top();
        ((EditText) again.findViewById(R.id.nameInput)).setText(phone);
        ((CheckBox) again.findViewById(R.id.defaultCheckBox)).setChecked(true);
        click(again.findViewById(R.id.phoneText));
        host.waitFor("the 1012 answer", () -> "验证码已发送，请稍后再试".equals(toast()));
        host.waitFor("the code step", () -> again.findViewById(R.id.codeEdit) != null);
    }

    @Test
    public void wechatLoginTurnsTheAuthCodeIntoAUser() {
        openMineTab();
        click(host.top().findViewById(R.id.label));
        Activity login = host.top();
        click(login.findViewById(R.id.avatarIcon));
        // WeChat answers the auth request by opening the app's WXEntryActivity with the response
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-" + System.nanoTime();
        resp.state = "";
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresponse?appid=YOUR_WECHAT_APP_ID";
        args.launchMode = 1;
        MMessageActV2.send(new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(android.content.Intent intent) {
                intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
                super.startActivity(intent);
            }
        }, args);
        host.waitFor("the login", login::isFinishing);
        assertFalse(SettingsStore.getInstance().getSession().isEmpty());
        assertTrue(UserStore.getInstance().getUser().getWxUnionid().startsWith("wx"));
    }

    @Test
    public void wechatUserBindsAPhoneFromTheMineTab() {
        String phone = newPhone();
        wechatLoginTurnsTheAuthCodeIntoAUser();
        host.waitFor("the profile", () -> UserStore.getInstance().getUser() != null);
        host.settle(Duration.ofMillis(1100));
        click(host.top().findViewById(R.id.label));
        Activity bind = host.top();
        assertTrue(bind instanceof BindPhoneActivity);
        ((EditText) bind.findViewById(R.id.secondInput)).setText(phone);
        click(bind.findViewById(R.id.view6));
        host.waitFor("the code field", () -> bind.findViewById(R.id.panelOne).getVisibility() == View.VISIBLE);
        // once the countdown ends, a second code: it shows once, with one countdown
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(bind.findViewById(R.id.textOne));
        host.waitFor("the second code", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        host.settle(Duration.ofMillis(500));
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        ((EditText) bind.findViewById(R.id.view5)).setText(server.smsCode(phone, "bind"));
        click(bind.findViewById(R.id.view6));
        host.waitFor("the binding", bind::isFinishing);
        assertEquals(phone, server.userByPhone(phone).get("phone").getAsString());
        TextView label = host.top().findViewById(R.id.label);
        host.waitFor("the phone on the mine tab", () -> phone.equals(label.getText().toString()));
    }

    @Test
    public void noticeOpensItsHtmlPage() {
        openMineTab();
        tapMenu(0);
        assertTrue(host.top() instanceof NoticeActivity);
        RecyclerView list = host.top().findViewById(R.id.listList);
        host.waitFor("the notices", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(host.top() instanceof HtmlWebActivity);
        assertEquals("版本更新公告", ((TextView) host.top().findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void faqOpensItsImagePage() {
        openMineTab();
        tapMenu(1);
        assertTrue(host.top() instanceof IssueActivity);
        RecyclerView list = host.top().findViewById(R.id.issueList);
        host.waitFor("the questions", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(host.top() instanceof ImageActivity);
        assertEquals("为什么需要VPN权限？", ((com.obrivex.yinli.bean.IssueBean) host.top().getIntent().getSerializableExtra("bean")).getTitle());
    }

    @Test
    public void feedbackRefusesAnEmptyFieldThenReachesTheServer() {
        openMineTab();
        tapMenu(2);
        Activity feedback = host.top();
        assertTrue(feedback instanceof FeedBackActivity);
        ((EditText) feedback.findViewById(R.id.cityInput)).setText("加速后仍然卡顿");
        click(feedback.findViewById(R.id.resultText));
        assertEquals("请输入联系方式", toast());
        RecyclerView types = feedback.findViewById(R.id.searchList);
        host.waitFor("the types", () -> types.findViewHolderForAdapterPosition(1) != null);
        click(types.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) feedback.findViewById(R.id.keywordInput)).setText("QQ 12345");
        int before = server.records("feedback").size();
        click(feedback.findViewById(R.id.resultText));
        host.waitFor("the feedback", feedback::isFinishing);
        List<JsonObject> kept = server.records("feedback");
        assertEquals(before + 1, kept.size());
        JsonObject last = kept.get(kept.size() - 1);
        assertEquals("2", last.get("type").getAsString());
        assertEquals("加速后仍然卡顿", last.get("content").getAsString());
        assertEquals("QQ 12345", last.get("contact").getAsString());
    }

    @Test
    public void customerServiceOpensTheServicePage() {
        openMineTab();
        tapMenu(2);
        click(host.top().findViewById(R.id.image_close));
        assertTrue(host.top() instanceof UrlWebActivity);
        assertEquals(server.baseUrl() + "pages/service.html",
                Shadows.shadowOf((android.webkit.WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void settingsKeepTheSwitchesAndLogOutToTheLoginScreen() {
        startApp();
        smsLogin(this, newPhone());
        tapMenu(3);
        SwitchButton notice = host.top().findViewById(R.id.switchFirst);
        SwitchButton autorun = host.top().findViewById(R.id.switchSecond);
        assertTrue(notice.isChecked());
        click(notice);
        click(autorun);
        assertFalse(SettingsStore.getInstance().isNoticeEnabled());
        assertFalse(SettingsStore.getInstance().isAutoRun());
        Activity settings = host.top();
        click(settings.findViewById(R.id.textTitle));
        host.waitFor("the login screen", () -> host.top() instanceof LoginActivity);
        assertTrue(SettingsStore.getInstance().getSession().isEmpty());
        click(host.top().findViewById(R.id.arrowIcon));
        host.settle(Duration.ofMillis(1100));
        tapMenu(3);
        assertFalse(((SwitchButton) host.top().findViewById(R.id.switchFirst)).isChecked());
        assertEquals(View.GONE, host.top().findViewById(R.id.textTitle).getVisibility());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aboutShowsTheContactsAndLinksTheAgreement() {
        openMineTab();
        tapMenu(4);
        Activity about = host.top();
        assertTrue(about instanceof AboutActivity);
        assertTrue(shows(about.getWindow().getDecorView(), "QQ 800100200"));
        assertTrue(shows(about.getWindow().getDecorView(), "service@yinli.example"));
        TextView links = about.findViewById(R.id.subtitle_view);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[1].onClick(links);
        host.settle(Duration.ofMillis(50));
        assertTrue(host.top() instanceof UrlWebActivity);
        assertNotNull(about);
    }
}
