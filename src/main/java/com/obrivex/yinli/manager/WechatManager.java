package com.obrivex.yinli.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrivex.yinli.base.BaseMgr;

public class WechatManager extends BaseMgr {
    private static WechatManager instance;
    private IWXAPI wxApi;

    public static WechatManager getInstance() {
        if (instance == null) {
            synchronized (WechatManager.class) {
                if (instance == null) {
                    instance = new WechatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before sendAuthRequest, since wxApi is set only here. Each call creates a new
     * client and registers one more receiver.
     */
    public void register(Activity activity) {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registers the app again whenever the ACTION_REFRESH_WXAPP broadcast arrives.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void sendAuthRequest() {
        if(!wxApi.isWXAppInstalled()){
            ToastUtils.showShort("请先安装微信客户端");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求或原样带回
        req.state = SettingsStore.getInstance().getSession();
        // 唤起微信
        wxApi.sendReq(req);
    }
}
