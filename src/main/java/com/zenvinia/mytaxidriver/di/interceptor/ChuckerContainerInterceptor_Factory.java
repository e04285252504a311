/*
 * Builds a ChuckerContainerInterceptor by wrapping a ChuckerInterceptor taken from a Provider.
 * Each get() pulls the dependency from the provider and passes it to newInstance, which only calls
 * the constructor. create() is how a component obtains this factory in the first place.
 */
package com.zenvinia.mytaxidriver.di.interceptor;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChuckerContainerInterceptor_Factory implements Factory<ChuckerContainerInterceptor> {
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ChuckerContainerInterceptor_Factory(Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public ChuckerContainerInterceptor get() {
    return newInstance(chuckerInterceptorProvider.get());
  }

  public static ChuckerContainerInterceptor_Factory create(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new ChuckerContainerInterceptor_Factory(chuckerInterceptorProvider);
  }

  public static ChuckerContainerInterceptor newInstance(ChuckerInterceptor chuckerInterceptor) {
    return new ChuckerContainerInterceptor(chuckerInterceptor);
  }
}
