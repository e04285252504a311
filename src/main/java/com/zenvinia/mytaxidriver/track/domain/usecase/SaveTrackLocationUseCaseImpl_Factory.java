/*
 * Builds SaveTrackLocationUseCaseImpl objects for Dagger from four providers: a track repository,
 * use cases for saving and reading settings, and a tracking-settings use case. The constructor and
 * create only store the providers, and nothing is resolved until get. get pulls one value from
 * each provider in constructor order and hands them to newInstance. newInstance is the one place
 * that calls the use case constructor, so it can also be called directly with ready-made
 * dependencies.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase;

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase;
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase;
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTrackLocationUseCaseImpl_Factory implements Factory<SaveTrackLocationUseCaseImpl> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SaveSettingUseCase> saveSettingUseCaseProvider;

  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider;

  public SaveTrackLocationUseCaseImpl_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SaveSettingUseCase> saveSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.saveSettingUseCaseProvider = saveSettingUseCaseProvider;
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.currentTrackingSettingsUseCaseProvider = currentTrackingSettingsUseCaseProvider;
  }

  @Override
  public SaveTrackLocationUseCaseImpl get() {
    // Each call asks every provider again and builds a new use case object, so whether the
    // repository and setting use cases are shared between objects depends on how those providers
    // are scoped, not on this factory.
    return newInstance(trackRepositoryProvider.get(), saveSettingUseCaseProvider.get(), getSettingUseCaseProvider.get(), currentTrackingSettingsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same four providers in the same order.
   */
  public static SaveTrackLocationUseCaseImpl_Factory create(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SaveSettingUseCase> saveSettingUseCaseProvider,
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider) {
    return new SaveTrackLocationUseCaseImpl_Factory(trackRepositoryProvider, saveSettingUseCaseProvider, getSettingUseCaseProvider, currentTrackingSettingsUseCaseProvider);
  }

  public static SaveTrackLocationUseCaseImpl newInstance(TrackRepository trackRepository,
      SaveSettingUseCase saveSettingUseCase, GetSettingUseCase getSettingUseCase,
      CurrentTrackingSettingsUseCase currentTrackingSettingsUseCase) {
    return new SaveTrackLocationUseCaseImpl(trackRepository, saveSettingUseCase, getSettingUseCase, currentTrackingSettingsUseCase);
  }
}
