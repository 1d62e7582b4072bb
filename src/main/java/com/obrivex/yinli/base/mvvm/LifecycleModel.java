package com.obrivex.yinli.base.mvvm;

/**
 * Start and destroy hooks for a model; BaseViewModel calls onCreate when it starts and onDestroy
 * in releaseModel.
 */
public interface LifecycleModel {

  void onCreate();

  void onDestroy();
}
