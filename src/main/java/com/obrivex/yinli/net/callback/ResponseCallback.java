package com.obrivex.yinli.net.callback;

import com.obrivex.yinli.network.ApiException;

/**
 * The result of a request, or its failure.
 */
public interface ResponseCallback<T> {
    void handleError(ApiException e);

    void handleResult(T result);
}
