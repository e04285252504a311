/*
 * Hilt module in SingletonComponent that maps each track interface to its implementation with
 * @Binds. Injecting an interface such as TrackRepository therefore yields the matching Impl class,
 * which Hilt builds through that class's @Inject constructor. No instance of the module is ever
 * created.
 */
package com.zenvinia.mytaxidriver.track.di

import com.zenvinia.mytaxidriver.track.data.repository.TrackRepositoryImpl
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository
import com.zenvinia.mytaxidriver.track.domain.usecase.CurrentTrackingSettingsUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.CurrentTrackingSettingsUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.GetGeoZoneUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetGeoZoneUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.GetModeTrackingUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetModeTrackingUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.IsLocationInCountrySideUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.IsLocationInCountrySideUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.SaveTrackLocationUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.SaveTrackLocationUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.SendNonSentLocationsUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.SendNonSentLocationsUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.SetModeTrackingUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.SetModeTrackingUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindLocation(impl: TrackRepositoryImpl): TrackRepository

    @Binds
    fun bindIsLocationInCountrySideUseCase(impl: IsLocationInCountrySideUseCaseImpl): IsLocationInCountrySideUseCase

    @Binds
    fun bindGetGeoZoneUseCase(impl: GetGeoZoneUseCaseImpl): GetGeoZoneUseCase

    /**
     * This also satisfies the GetModeTrackingUseCase that CurrentTrackingSettingsUseCaseImpl
     * injects.
     */
    @Binds
    fun bindGetModeTrackingUseCase(impl: GetModeTrackingUseCaseImpl): GetModeTrackingUseCase

    /**
     * UseCaseModuleProviders builds both mode-tracking Impl classes directly, so
     * ModeTrackingUseCases does not use these two bindings.
     */
    @Binds
    fun bindSetModeTrackingUseCase(impl: SetModeTrackingUseCaseImpl): SetModeTrackingUseCase

    @Binds
    fun bindCurrentTrackingSettingsUseCase(impl: CurrentTrackingSettingsUseCaseImpl): CurrentTrackingSettingsUseCase

    @Binds
    fun bindSaveTrackLocationUseCase(impl: SaveTrackLocationUseCaseImpl): SaveTrackLocationUseCase

    @Binds
    fun bindSendNonSentLocationsUseCase(impl: SendNonSentLocationsUseCaseImpl): SendNonSentLocationsUseCase
}
