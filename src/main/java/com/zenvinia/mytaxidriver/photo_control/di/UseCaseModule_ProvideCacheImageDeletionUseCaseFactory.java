/*
 * Supplies CacheImageDeletionUseCase from UseCaseModule. The use case needs no dependencies, so
 * create() hands out one shared factory object instead of building new ones. Each get() still
 * calls the module method again.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CacheImageDeletionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideCacheImageDeletionUseCaseFactory implements Factory<CacheImageDeletionUseCase> {
  @Override
  public CacheImageDeletionUseCase get() {
    return provideCacheImageDeletionUseCase();
  }

  public static UseCaseModule_ProvideCacheImageDeletionUseCaseFactory create() {
    // Returns the same holder instance on every call; the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static CacheImageDeletionUseCase provideCacheImageDeletionUseCase() {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCacheImageDeletionUseCase());
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideCacheImageDeletionUseCaseFactory INSTANCE = new UseCaseModule_ProvideCacheImageDeletionUseCaseFactory();
  }
}
