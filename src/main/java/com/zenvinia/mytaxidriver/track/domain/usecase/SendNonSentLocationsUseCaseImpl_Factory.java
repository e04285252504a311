/*
 * Supplies SendNonSentLocationsUseCaseImpl objects to Dagger from two providers, one for a
 * settings reader and one for the track repository. The providers stay unresolved until get, which
 * reads both and passes them to newInstance, so every get builds a new use case object.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase;

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase;
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNonSentLocationsUseCaseImpl_Factory implements Factory<SendNonSentLocationsUseCaseImpl> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public SendNonSentLocationsUseCaseImpl_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public SendNonSentLocationsUseCaseImpl get() {
    return newInstance(getSettingUseCaseProvider.get(), trackRepositoryProvider.get());
  }

  public static SendNonSentLocationsUseCaseImpl_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new SendNonSentLocationsUseCaseImpl_Factory(getSettingUseCaseProvider, trackRepositoryProvider);
  }

  /**
   * The settings use case comes first and the repository second, matching the constructor; because
   * the two types differ, swapping them fails to compile rather than wiring the wrong objects.
   */
  public static SendNonSentLocationsUseCaseImpl newInstance(GetSettingUseCase getSettingUseCase,
      TrackRepository trackRepository) {
    return new SendNonSentLocationsUseCaseImpl(getSettingUseCase, trackRepository);
  }
}
