/*
 * Stand-in for Umeng's push agent. Registering hands out this install's device token: made once,
 * kept in the app's preferences, and the same on every later registration. No push server is
 * reached; a message handed to deliver reaches the app through the UmengMessageService set with
 * setPushIntentServiceClass, as the SDK delivers them.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private Class<? extends UmengMessageService> service;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> service) {
        this.service = service;
    }

    /** A message arrives: its JSON body goes to the app's message service. */
    public void deliver(String body) {
        if (service != null) {
            context.startService(new Intent(context, service).putExtra("body", body));
        }
    }

    public void register(UPushRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString("device_token", token).commit();
        }
        callback.onSuccess(token);
    }
}
