package com.obrivex.yinli.manager;

import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.base.BaseMgr;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DomainManager extends BaseMgr {
    /** The setting (a system property) that holds the URL of the domain file. */
    public static final String DOMAIN_URL_SETTING = "yinli.domain.url";
    private static DomainManager instance;
    private String domain = "";

    public static DomainManager getInstance() {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }
        return instance;
    }

    /**
     * OkHttp runs both callbacks on its own worker thread, so domain is written and onDomainReady
     * runs off the main thread. Only the response path calls onDomainReady; a failure just stores
     * the fallback.
     */
    public void fetchDomain(final DomainCallback callback) {
        String url = System.getProperty(DOMAIN_URL_SETTING, "http://domain-config.example/domain/app.txt");
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                domain = "http://fallback.example/";
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status reaches here; the body is kept only if it starts with "http".
                domain = response.body().string().trim();
                if (!domain.startsWith("http")) {
                    domain = "http://fallback.example/";
                }
                callback.onDomainReady();
            }
        });
    }

    public String getApiBase() {
        if (ObjectUtils.isEmpty(domain)) {
            domain = "http://fallback.example/";
        }
        // The API base is the domain that fetchDomain stored
        return domain;
    }


    public interface DomainCallback {
        void onDomainReady();

    }
}
