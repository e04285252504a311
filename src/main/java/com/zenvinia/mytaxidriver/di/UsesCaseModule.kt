/*
 * Hilt module in the singleton component that builds the setting use cases by binding each one to
 * a single method of the injected SettingRepository. It also builds the image compressor use case
 * from the application context.
 */
package com.zenvinia.mytaxidriver.di

import android.content.Context
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.domain.usecase.DeleteSettingUseCase
import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.domain.usecase.SettingUseCases
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object UsesCaseModule {


    /**
     * The bundle gets three new use cases that share one repository. No provider here is scoped,
     * so they are separate objects from the ones returned by the single-use-case providers below.
     */
    @Provides
    fun provideSettingUseCases(repository: SettingRepository) : SettingUseCases =
        SettingUseCases(
            saveSettingUseCase = SaveSettingUseCase(repository::save),
            deleteSettingUseCase = DeleteSettingUseCase(repository::delete),
            getSettingUseCase = GetSettingUseCase(repository::get)
        )
    @Provides
    fun provideSaveSettingUseCase(repository: SettingRepository) : SaveSettingUseCase =
        SaveSettingUseCase(repository::save)

    @Provides
    fun provideGetSettingUseCase(repository: SettingRepository) : GetSettingUseCase =
        GetSettingUseCase(repository::get)

    /**
     * The application context outlives any activity, so keeping it does not tie the compressor to
     * a screen's lifetime.
     */
    @Provides
    fun provideCompressorUseCase(@ApplicationContext appContext: Context)
        : CompressorUseCase = CompressorUseCase(appContext)
}
