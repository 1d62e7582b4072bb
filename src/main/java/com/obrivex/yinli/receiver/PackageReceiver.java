package com.obrivex.yinli.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every broadcast goes to the one registered listener. Broadcasts that arrive while no listener is
 * set are dropped.
 */
public class PackageReceiver extends BroadcastReceiver {
    public interface Listener{
        void onReceive2(Context context, Intent intent);
    }

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(listener != null){
            listener.onReceive2(context, intent);
        }
    }
}
