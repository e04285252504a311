/*
 * Adapts NetworkModule.providePayMeApi to Dagger's Factory interface. get() takes a Retrofit from
 * its provider, hands it to the stored module, and checks the result for null before returning it.
 */
package com.zenvinia.mytaxidriver.payme.di;

import com.zenvinia.mytaxidriver.payme.data.remote.PayMeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePayMeApiFactory implements Factory<PayMeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePayMeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayMeApi get() {
    return providePayMeApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePayMeApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePayMeApiFactory(module, retrofitProvider);
  }

  public static PayMeApi providePayMeApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null PayMeApi is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.providePayMeApi(retrofit));
  }
}
