/*
 * Stand-in for Umeng push: the callback that receives the device token of a registration.
 */
package com.umeng.message;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
