package com.obrivex.yinli.umeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.game.activity.GameDetailActivity;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.search.activity.SearchActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Opens on a push-notification click and routes on the "type" field of the message's custom JSON.
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427386);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            String body = intent.getStringExtra("body");
            LogUtils.d("推送消息Activity", body);
            // The body must be JSON, and custom must be a JSON string too; a failure at either
            // step goes to the catch block.
            UMessage msg = new UMessage(new JSONObject(body));
            // custom内容是点击"通知"打开后的动作内容。
            JSONObject customJson = new JSONObject(msg.custom);
            // 1首页 2游戏详情 3跳转到url 7搜索，不填时为1
            String type = customJson.optString("type", "1");
            // A missing type counts as "1". Types 4 to 6 and unknown values do nothing.
            switch (type) {
                case "1": // 首页
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    break;
                case "2": // 游戏详情
                    // optInt gives 0 if param is missing or not numeric. The id goes in as an int
                    // under the "string" key.
                    int gameId = customJson.optInt("param");
                    //判断是否登录
                    Intent intent2 = null;
                    // A signed-out user gets the login screen instead, and the target payload is
                    // dropped.
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        intent2 = new Intent(this, GameDetailActivity.class);
                        intent2.putExtra("string", gameId);
                    } else {
                        intent2 = new Intent(this, LoginActivity.class);
                    }
                    Intent intent3 = new Intent(this, MainActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Main sits beneath the target, so Back from the target returns to main. Only
                    // the first intent carries NEW_TASK.
                    startActivities(new Intent[]{intent3, intent2});
                    break;
                case "3": // url
                    String url = customJson.optString("param");
                    String title = customJson.optString("title");
                    //判断是否登录
                    Intent intent4 = null;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        intent4 = new Intent(this, UrlWebActivity.class);
                        intent4.putExtra("bean", new WebBean(title, url));
                    } else {
                        intent4 = new Intent(this, LoginActivity.class);
                    }
                    Intent intent5 = new Intent(this, MainActivity.class);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(new Intent[]{intent5, intent4});
                    break;
                case "4":
                    break;
                case "5":
                    break;
                case "6":
                    break;
                case "7": // 搜索
                    String search = customJson.optString("param");
                    Intent intent7 = null;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        intent7 = new Intent(this, SearchActivity.class);
                        intent7.putExtra("string", search);
                    } else {
                        intent7 = new Intent(this, LoginActivity.class);
                    }
                    Intent intent8 = new Intent(this, MainActivity.class);
                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(new Intent[]{intent8, intent7});
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Reached on any parse or launch error in onMessage.
            AppUtils.launchApp(getPackageName());
        }
    }
}
