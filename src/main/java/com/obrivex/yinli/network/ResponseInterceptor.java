package com.obrivex.yinli.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the server's envelope, {"code": 200, "msg": "...", "data": ...}: any other code fails the
 * request with an ApiException carrying that code and message. A successful envelope goes on as
 * it came.
 */
public class ResponseInterceptor implements okhttp3.Interceptor {
    public static final int SUCCESS = 200;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            throw new ApiException(response.code(), response.message());
        }
        String text = body.string();
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiException(response.code(), response.isSuccessful() ? "bad response" : response.message());
        }
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : response.code();
        if (code != SUCCESS) {
            String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
            throw new ApiException(code, msg);
        }
        return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
    }
}
