package com.obrivex.yinli.base.mvvm;

/**
 * Gives empty bodies for both hooks, so a model subclass overrides only the hooks it needs.
 */
public abstract class NoOpLifecycleModel implements LifecycleModel {

  @Override
  public void onCreate() {

  }

  @Override
  public void onDestroy() {

  }
}
