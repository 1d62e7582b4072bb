package com.obrivex.yinli.net.socket;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.easysocket.entity.a;
import com.proxy.ProxyState;
import com.obrivex.yinli.manager.GameManager;

import e.b.d.b;

import java.util.Random;

public class PacketSender {

    private static Context context;

    public static void connect(Context context, String host, int port) {
        PacketSender.context = context;

        b.a builder = new b.a();

        builder.b(new a(host, port + 1));
        b options = builder.a();
        e.b.b.g().a(options, PacketSender.context);

    }

    // Packet layout: 4 random bytes, key length, key, value length, value, 0xAD 0xAD
    public static void sendPacket(String key, String value) {
        byte[] randomBytes = new byte[5];
        new Random().nextBytes(randomBytes);

        randomBytes[4] = (byte) key.length();

        byte[] data = new byte[8 + value.getBytes().length + key.getBytes().length];
        data[0] = randomBytes[0];
        data[1] = randomBytes[1];
        data[2] = randomBytes[2];
        data[3] = randomBytes[3];
        data[4] = randomBytes[4];

        System.arraycopy(key.getBytes(), 0, data, 5, key.getBytes().length);
        data[5 + key.getBytes().length] = (byte) value.length();
        System.arraycopy(value.getBytes(), 0, data, 6 + key.getBytes().length, value.getBytes().length);

        data[6 + key.getBytes().length + value.getBytes().length] = (byte) 0xAD;
        data[7 + key.getBytes().length + value.getBytes().length] = (byte) 0xAD;

        try {
            if (GameManager.proxyState == ProxyState.CONNECTING) {
                LogUtils.d("");
                e.b.b.g().i(data);
            }
        } catch (e.b.f.b e) {
            LogUtils.d("");
        }
    }
}
