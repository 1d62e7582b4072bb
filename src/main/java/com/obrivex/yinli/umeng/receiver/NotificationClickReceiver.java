/*
 * Routes a tap on a push notification to a screen, using the JSON text carried in the intent's
 * "string" extra. The "type" field picks the target: "1" opens MainActivity, while "2", "3" and
 * "7" open a game detail, web page or search screen on top of MainActivity. Those three targets
 * need a login, so a logged-out user gets LoginActivity in their place. Unknown types do nothing,
 * and any exception, such as malformed JSON, falls back to launching the app by its package name.
 */
package com.obrivex.yinli.umeng.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.game.activity.GameDetailActivity;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.activity.MainActivity;
import com.obrivex.yinli.ui.search.activity.SearchActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String string = intent.getStringExtra("string");
            JSONObject json = new JSONObject(string);
            // A payload without "type" is treated as "1", so it just opens the main screen.
            String type = json.optString("type", "1");
            switch (type) {
                case "1":
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                    break;
                case "2":
                    Intent mainIntent2 = new Intent(context, MainActivity.class);
                    mainIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent gameIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        // optInt gives 0 when "param" is absent or not a number, so the detail
                        // screen then receives id 0.
                        int id = json.optInt("param");
                        gameIntent = new Intent(context, GameDetailActivity.class);
                        gameIntent.putExtra("string", id);

                    } else {
                        gameIntent = new Intent(context, LoginActivity.class);
                    }
                    // MainActivity sits first in the array, so it lies under the target and Back
                    // returns to it. Android needs FLAG_ACTIVITY_NEW_TASK on the first intent when
                    // starting from a receiver's context, which is why only that intent carries
                    // it.
                    context.startActivities(new Intent[]{mainIntent2, gameIntent});
                    break;
                case "3":
                    Intent mainIntent3 = new Intent(context, MainActivity.class);
                    mainIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent webIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        String url = json.optString("param");
                        String title = json.optString("title");
                        webIntent = new Intent(context, UrlWebActivity.class);
                        // The title and URL go to the web screen together in one WebBean; missing
                        // fields come through as empty strings from optString.
                        webIntent.putExtra("bean",new WebBean(title,url));
                    } else {
                        webIntent = new Intent(context, LoginActivity.class);
                    }
                    context.startActivities(new Intent[]{mainIntent3, webIntent});
                    break;
                case "7":
                    Intent mainIntent7 = new Intent(context, MainActivity.class);
                    mainIntent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent searchIntent;
                    if (SettingsStore.getInstance().isLoggedIn()) {
                        String keyword = json.optString("param");
                        searchIntent = new Intent(context, SearchActivity.class);
                        searchIntent.putExtra("string", keyword);
                    }else {
                        searchIntent = new Intent(context,LoginActivity.class);
                    }
                    context.startActivities(new Intent[]{mainIntent7, searchIntent});
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Reached on any failure above, including a failed JSON parse, so a tap always brings
            // the app forward in some form.
            com.blankj.utilcode.util.AppUtils.launchApp(context.getPackageName());
        }

    }
}
