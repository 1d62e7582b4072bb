package com.obrivex.yinli.manager;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.obrivex.yinli.BuildConfig;
import com.obrivex.yinli.base.BaseMgr;
import com.obrivex.yinli.common.CommConfig;
import com.obrivex.yinli.module.gsonutils.MGson;
import com.obrivex.yinli.network.EmptyBodyConverterFactory;
import com.obrivex.yinli.network.ResponseInterceptor;
import com.obrivex.yinli.network.RetryInterceptor;
import com.obrivex.yinli.network.SignInterceptor;
import com.obrivex.yinli.network.SslHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager extends BaseMgr {
    private static RetrofitManager instance;
    private Gson gson;
    private Map<String, Object> serviceCache = new ArrayMap<>();

    private Retrofit.Builder createRetrofitBuilder(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(createOkHttpClient());
        builder.baseUrl(baseUrl);
        // Retrofit asks converter factories in the order they were added, so this one must stay
        // ahead of Gson to get first pick.
        builder.addConverterFactory(new EmptyBodyConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder;
    }

    private Gson getGson() {
        if (gson == null) {
            gson = MGson.newGson();
        }
        return gson;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so signing comes first and the logger,
        // added last, sees the request after the earlier interceptors.
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        builder.addInterceptor(new RetryInterceptor(1));

        if (BuildConfig.defaultEnabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//包含header、body数据
            builder.addInterceptor(loggingInterceptor);
        }
        builder.readTimeout(CommConfig.DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(CommConfig.DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(CommConfig.DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        SslHelper.SslConfig config = SslHelper.getDefaultSslConfig();
        builder.sslSocketFactory(config.socketFactory, config.trustManager);
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service, String baseUrl) {
        // The cache key is the service class name alone, so a later call with another baseUrl gets
        // the instance built on the first call.
        if (!serviceCache.containsKey(service.getName())) {
            synchronized (RetrofitManager.class) {
                if (!serviceCache.containsKey(service.getName())) {
                    Object serviceInst = createRetrofitBuilder(getBaseUrl() + baseUrl).build().create(service);
                    serviceCache.put(service.getName(), serviceInst);
                }
            }
        }
        return (T) serviceCache.get(service.getName());
    }

    public String getBaseUrl() {
        return DomainManager.getInstance().getApiBase();
    }
}
