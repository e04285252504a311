/*
 * ViewModel-scoped module that builds ModeTrackingUseCases by hand from the save and get setting
 * use cases held in SettingUseCases.
 */
package com.zenvinia.mytaxidriver.track.di

import com.zenvinia.mytaxidriver.core.domain.usecase.SettingUseCases
import com.zenvinia.mytaxidriver.track.domain.usecase.GetModeTrackingUseCaseImpl
import com.zenvinia.mytaxidriver.track.domain.usecase.ModeTrackingUseCases
import com.zenvinia.mytaxidriver.track.domain.usecase.SetModeTrackingUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModuleProviders {

    /**
     * The method has no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun provideModeTrackingUseCases(settingUseCase: SettingUseCases) = ModeTrackingUseCases(
        SetModeTrackingUseCaseImpl(settingUseCase.saveSettingUseCase),
        GetModeTrackingUseCaseImpl(settingUseCase.getSettingUseCase)
    )
}
