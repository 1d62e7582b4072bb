package com.obrivex.yinli.network;

import com.obrivex.yinli.manager.SettingsStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request with the device id, the phone info and the session that SettingsStore keeps.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        SettingsStore settings = SettingsStore.getInstance();
        Request request = chain.request().newBuilder()
                .header("device-id", encode(settings.getDeviceId()))
                .header("phone-info", encode(settings.getPhoneInfo()))
                .header("session", encode(settings.getSession()))
                .build();
        return chain.proceed(request);
    }

    // Header values must be plain ASCII, and a phone's brand or model may not be.
    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
