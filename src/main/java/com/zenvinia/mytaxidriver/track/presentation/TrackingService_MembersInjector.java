/*
 * Fills seven use-case fields on an existing TrackingService, covering tracking settings, location
 * updates, order status and updates, saving and resending track locations, and diagnostics.
 * Providers are stored at construction, and injectMembers resolves each one and hands the value to
 * a matching static setter that writes straight into the service's field. Because the setters
 * assign the fields directly, those fields on TrackingService must stay non-private and visible
 * from this package. The service can rely on them only after injectMembers has run; before that
 * they hold whatever the service set them to itself.
 */
package com.zenvinia.mytaxidriver.track.presentation;

import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.StatusOrderUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.CurrentTrackingSettingsUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.LocationUpdatesUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.SaveTrackLocationUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.SendNonSentLocationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider;

  private final Provider<LocationUpdatesUseCase> locationUpdatesUseCaseProvider;

  private final Provider<StatusOrderUseCase> statusOrderUseCaseProvider;

  private final Provider<SaveTrackLocationUseCase> saveTrackLocationUseCaseProvider;

  private final Provider<SendNonSentLocationsUseCase> sendNonSentLocationsUseCaseProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  private final Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider;

  public TrackingService_MembersInjector(
      Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider,
      Provider<LocationUpdatesUseCase> locationUpdatesUseCaseProvider,
      Provider<StatusOrderUseCase> statusOrderUseCaseProvider,
      Provider<SaveTrackLocationUseCase> saveTrackLocationUseCaseProvider,
      Provider<SendNonSentLocationsUseCase> sendNonSentLocationsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider) {
    this.currentTrackingSettingsUseCaseProvider = currentTrackingSettingsUseCaseProvider;
    this.locationUpdatesUseCaseProvider = locationUpdatesUseCaseProvider;
    this.statusOrderUseCaseProvider = statusOrderUseCaseProvider;
    this.saveTrackLocationUseCaseProvider = saveTrackLocationUseCaseProvider;
    this.sendNonSentLocationsUseCaseProvider = sendNonSentLocationsUseCaseProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
    this.diagnosticsUseCaseProvider = diagnosticsUseCaseProvider;
  }

  /**
   * Static alternative to the constructor that exposes only the MembersInjector interface; it
   * takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<TrackingService> create(
      Provider<CurrentTrackingSettingsUseCase> currentTrackingSettingsUseCaseProvider,
      Provider<LocationUpdatesUseCase> locationUpdatesUseCaseProvider,
      Provider<StatusOrderUseCase> statusOrderUseCaseProvider,
      Provider<SaveTrackLocationUseCase> saveTrackLocationUseCaseProvider,
      Provider<SendNonSentLocationsUseCase> sendNonSentLocationsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider) {
    return new TrackingService_MembersInjector(currentTrackingSettingsUseCaseProvider, locationUpdatesUseCaseProvider, statusOrderUseCaseProvider, saveTrackLocationUseCaseProvider, sendNonSentLocationsUseCaseProvider, updateOrderUseCaseProvider, diagnosticsUseCaseProvider);
  }

  /**
   * Each provider is asked once per call, in field order; if any provider throws, the fields
   * before it are already written and the ones after it stay unset, leaving the service partly
   * injected.
   */
  @Override
  public void injectMembers(TrackingService instance) {
    // The setters never read other fields, so this order matters only when a provider's get has
    // side effects of its own.
    injectCurrentTrackingSettingsUseCase(instance, currentTrackingSettingsUseCaseProvider.get());
    injectLocationUpdatesUseCase(instance, locationUpdatesUseCaseProvider.get());
    injectStatusOrderUseCase(instance, statusOrderUseCaseProvider.get());
    injectSaveTrackLocationUseCase(instance, saveTrackLocationUseCaseProvider.get());
    injectSendNonSentLocationsUseCase(instance, sendNonSentLocationsUseCaseProvider.get());
    injectUpdateOrderUseCase(instance, updateOrderUseCaseProvider.get());
    injectDiagnosticsUseCase(instance, diagnosticsUseCaseProvider.get());
  }

  /**
   * Like every inject setter here, it assigns without a null check, so a null from the provider
   * lands in the service unchanged, and calling it again replaces the earlier value.
   */
  public static void injectCurrentTrackingSettingsUseCase(TrackingService instance,
      CurrentTrackingSettingsUseCase currentTrackingSettingsUseCase) {
    instance.currentTrackingSettingsUseCase = currentTrackingSettingsUseCase;
  }

  public static void injectLocationUpdatesUseCase(TrackingService instance,
      LocationUpdatesUseCase locationUpdatesUseCase) {
    instance.locationUpdatesUseCase = locationUpdatesUseCase;
  }

  public static void injectStatusOrderUseCase(TrackingService instance,
      StatusOrderUseCase statusOrderUseCase) {
    instance.statusOrderUseCase = statusOrderUseCase;
  }

  /**
   * Each setter also works on its own, for example to replace one dependency in a test without
   * touching the other six fields.
   */
  public static void injectSaveTrackLocationUseCase(TrackingService instance,
      SaveTrackLocationUseCase saveTrackLocationUseCase) {
    instance.saveTrackLocationUseCase = saveTrackLocationUseCase;
  }

  public static void injectSendNonSentLocationsUseCase(TrackingService instance,
      SendNonSentLocationsUseCase sendNonSentLocationsUseCase) {
    instance.sendNonSentLocationsUseCase = sendNonSentLocationsUseCase;
  }

  public static void injectUpdateOrderUseCase(TrackingService instance,
      UpdateOrderUseCase updateOrderUseCase) {
    instance.updateOrderUseCase = updateOrderUseCase;
  }

  /**
   * Diagnostics is written last, so once injectMembers returns without an exception all seven
   * fields have been assigned, though any of them may be null if its provider returned null.
   */
  public static void injectDiagnosticsUseCase(TrackingService instance,
      DiagnosticsUseCase diagnosticsUseCase) {
    instance.diagnosticsUseCase = diagnosticsUseCase;
  }
}
