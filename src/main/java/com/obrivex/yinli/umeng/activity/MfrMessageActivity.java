/*
 * Opens the app screen named by a tapped push notification's custom payload. onMessage parses the
 * "body" extra into a UMessage, parses its custom field as JSON and switches on "type". Types 2, 3
 * and 7 open their target only for a logged-in user and the login screen otherwise, each placing
 * the main screen beneath it through startActivities. Any exception while parsing or launching
 * falls back to launching the app by package name.
 */
package com.obrivex.yinli.umeng.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obrivex.yinli.R;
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

public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            String body = intent.getStringExtra("body");
            LogUtils.d("推送消息Activity", body);
            UMessage msg = new UMessage(new JSONObject(body));
            // custom内容是点击"通知"打开后的动作内容。
            JSONObject customJson = new JSONObject(msg.custom);
            // 1首页 2游戏详情 3跳转到url 7搜索，不填时为1
            String type = customJson.optString("type", "1");
            // A missing type defaults to "1"; types 4, 5, 6 and any unlisted value launch nothing.
            switch (type) {
                case "1": // 首页
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                    break;
                case "2": // 游戏详情
                    // optInt yields 0 when param is missing or not numeric. Example: custom
                    // {"type":"2","param":15} for a logged-in user opens game detail over the main
                    // screen with 15 under the "string" key.
                    int gameId = customJson.optInt("param");
                    //判断是否登录
                    Intent gameIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        gameIntent = new Intent(this, GameDetailActivity.class);
                        gameIntent.putExtra("string", gameId);
                    } else {
                        // The login intent carries no game id.
                        gameIntent = new Intent(this, LoginActivity.class);
                    }
                    Intent mainIntent2 = new Intent(this, MainActivity.class);
                    mainIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Main comes first in the array, so the target sits on top and back returns to
                    // the main screen.
                    startActivities(new Intent[]{mainIntent2, gameIntent});
                    break;
                case "3": // url
                    String url = customJson.optString("param");
                    String title = customJson.optString("title");
                    //判断是否登录
                    Intent webIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        webIntent = new Intent(this, UrlWebActivity.class);
                        // UrlWebActivity reads this bean back under the same "bean" key.
                        webIntent.putExtra("bean", new WebBean(title, url));
                    } else {
                        webIntent = new Intent(this, LoginActivity.class);
                    }
                    Intent mainIntent3 = new Intent(this, MainActivity.class);
                    mainIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(new Intent[]{mainIntent3, webIntent});
                    break;
                case "4":
                    break;
                case "5":
                    break;
                case "6":
                    break;
                case "7": // 搜索
                    String search = customJson.optString("param");
                    Intent searchIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        searchIntent = new Intent(this, SearchActivity.class);
                        // The search term travels under the same "string" key that case 2 uses for
                        // the game id.
                        searchIntent.putExtra("string", search);
                    } else {
                        searchIntent = new Intent(this, LoginActivity.class);
                    }
                    Intent mainIntent7 = new Intent(this, MainActivity.class);
                    mainIntent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(new Intent[]{mainIntent7, searchIntent});
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Reached when body is missing or not valid JSON, when custom cannot be parsed, or
            // when a launch throws; the app then opens by its package name.
            AppUtils.launchApp(getPackageName());
        }
    }
}
