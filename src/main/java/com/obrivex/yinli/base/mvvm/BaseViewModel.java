package com.obrivex.yinli.base.mvvm;

import androidx.lifecycle.ViewModel;

/**
 * View model that owns an optional model. It builds the model in its constructor, starts it in
 * onCreate, and destroys and drops it in releaseModel, after which a later onCreate does nothing.
 */
public abstract class BaseViewModel<M extends LifecycleModel> extends ViewModel implements
    Creatable {

  protected M model;

  public BaseViewModel() {
    // createModel runs before subclass field initializers, and it runs twice when it returns
    // non-null; the second result is the one kept.
    if (createModel() != null) {
      model = createModel();
    }
  }

  public void releaseModel() {
    if (model != null) {
      model.onDestroy();
      model = null;
    }
  }

  protected abstract M createModel();

  @Override
  public void onCreate() {
    // createModel may give none
    if (model != null) {
      model.onCreate();
    }
  }
}
