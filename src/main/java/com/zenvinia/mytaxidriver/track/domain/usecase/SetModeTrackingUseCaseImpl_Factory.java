/*
 * Supplies SetModeTrackingUseCaseImpl objects to Dagger; their only dependency is a setting-saving
 * use case. get resolves the stored provider on each call and passes the value to newInstance, so
 * every call yields a fresh use case object, while which SaveSettingUseCase it receives depends on
 * that provider's scoping.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase;

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetModeTrackingUseCaseImpl_Factory implements Factory<SetModeTrackingUseCaseImpl> {
  private final Provider<SaveSettingUseCase> saveSettingUseCaseProvider;

  public SetModeTrackingUseCaseImpl_Factory(
      Provider<SaveSettingUseCase> saveSettingUseCaseProvider) {
    this.saveSettingUseCaseProvider = saveSettingUseCaseProvider;
  }

  @Override
  public SetModeTrackingUseCaseImpl get() {
    return newInstance(saveSettingUseCaseProvider.get());
  }

  public static SetModeTrackingUseCaseImpl_Factory create(
      Provider<SaveSettingUseCase> saveSettingUseCaseProvider) {
    return new SetModeTrackingUseCaseImpl_Factory(saveSettingUseCaseProvider);
  }

  public static SetModeTrackingUseCaseImpl newInstance(SaveSettingUseCase saveSettingUseCase) {
    return new SetModeTrackingUseCaseImpl(saveSettingUseCase);
  }
}
