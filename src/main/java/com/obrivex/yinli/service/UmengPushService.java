package com.obrivex.yinli.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.umeng.receiver.NotificationClickReceiver;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONObject;

/**
 * Turns push payloads into local notifications. The channel for each one is chosen by the
 * payload's "type" field.
 */
public class UmengPushService extends UmengMessageService {
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channelID, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(channelID, name, importance);
        channel.setShowBadge(true);
        NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // This runs before every channel is created, so "upush_default" is deleted again on each
        // incoming message.
        manager.deleteNotificationChannel("upush_default");
        manager.createNotificationChannel(channel);
    }

    private void createChannels(){
        // Notification channels exist only from Android 8.0 (API 26). On older versions nothing is
        // created here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        createChannel("app", "普通提醒", NotificationManager.IMPORTANCE_HIGH);
        createChannel("detail", "游戏提醒", NotificationManager.IMPORTANCE_DEFAULT);
        createChannel("activity", "活动提醒", NotificationManager.IMPORTANCE_HIGH);
        createChannel("game", "游戏库", NotificationManager.IMPORTANCE_LOW);
        createChannel("mine", "我的", NotificationManager.IMPORTANCE_LOW);
        createChannel("buy", "套餐", NotificationManager.IMPORTANCE_HIGH);
        createChannel("search", "搜索", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Each notification gets a new random id, so a later push adds a notification instead of
     * replacing an earlier one.
     */
    private void showNotification(Context context, String title, String text, PendingIntent pendingIntent, String chanel){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, chanel);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.msg_icon);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        Random random = new Random(System.nanoTime());
        int msgId = random.nextInt();
        if (notificationManager != null) {
            notificationManager.notify(msgId, notification);
        }
    }

    @Override
    public void onMessage(Context context, Intent intent){

        // Any failure, such as a malformed body or custom payload, is caught here and no
        // notification is shown.
        try {
            createChannels();

            String message = intent.getStringExtra("body");
            LogUtils.d("推送消息", message);

            UMessage uMessage = new UMessage(new JSONObject(message));
            // The custom field must itself be a JSON object string. optString gives "" for absent
            // keys, and an empty type falls to the default channel.
            JSONObject jsonObject = new JSONObject(uMessage.custom);
            String type = jsonObject.optString("type");
            String title = jsonObject.optString("title");
            String text = jsonObject.optString("text");
            Random random = new Random(System.nanoTime());

            //创建intent
            int msgId = random.nextInt();
            Intent clickIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
            // The click receiver gets the raw custom JSON under the "string" extra.
            clickIntent.putExtra("string", uMessage.custom);

            // Unknown or empty types go to "app".
            String chanelId;
            switch (type){
                case "1":
                    chanelId = "app";
                    break;
                case "2":
                    chanelId = "detail";
                    break;
                case "3":
                    chanelId = "activity";
                    break;
                case "4":
                    chanelId = "game";
                    break;
                case "5":
                    chanelId = "mine";
                    break;
                case "6":
                    chanelId = "buy";
                    break;
                case "7":
                    chanelId = "search";
                    break;
                default:
                    chanelId = "app";
                    break;
            }
            // The random request code keeps each PendingIntent distinct. With a shared code,
            // FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications' intents.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, msgId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(context, title, text, pendingIntent, chanelId);
        }catch (Exception e){
            AppUtils.launchApp(context.getPackageName());
        }
    }
}
