/*
 * Makes dependency-free CountDownUseCaseImpl objects. create() always returns one shared factory,
 * though each get() still builds a new use case.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import dagger.internal.Factory;

public final class CountDownUseCaseImpl_Factory implements Factory<CountDownUseCaseImpl> {
  @Override
  public CountDownUseCaseImpl get() {
    return newInstance();
  }

  public static CountDownUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountDownUseCaseImpl newInstance() {
    return new CountDownUseCaseImpl();
  }

  /**
   * Loaded on the first create() call, so the shared factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final CountDownUseCaseImpl_Factory INSTANCE = new CountDownUseCaseImpl_Factory();
  }
}
