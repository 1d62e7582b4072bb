package com.obrivex.yinli.base.mvvm;

/**
 * Single start hook, which the base activity and dialog fragment call right after creating their
 * view model.
 */
public interface Creatable {

  void onCreate();
}
