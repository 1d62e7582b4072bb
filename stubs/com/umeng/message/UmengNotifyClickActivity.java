/*
 * Stand-in for Umeng's vendor-channel click activity: a notification tapped in a phone maker's
 * channel opens it with the message's JSON in the "body" extra, which it hands on to onMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(() -> onMessage(getIntent()));
    }

    public void onMessage(Intent intent) {
    }
}
