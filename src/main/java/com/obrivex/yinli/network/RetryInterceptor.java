package com.obrivex.yinli.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tries a request again, up to the given number of times, when it fails to get an answer.
 */
public class RetryInterceptor implements Interceptor {
    private final int retries;

    public RetryInterceptor(int retries) {
        this.retries = retries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (attempt >= retries || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }
}
