/*
 * Builds the SupportUseCases bundle for view-model injection, adapting the repository's getContact
 * method into a GetContactUseCase.
 */
package com.zenvinia.mytaxidriver.support.di

import com.zenvinia.mytaxidriver.support.domain.repository.SupportRepository
import com.zenvinia.mytaxidriver.support.domain.usecase.GetContactUseCase
import com.zenvinia.mytaxidriver.support.domain.usecase.SupportUseCases
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * Unscoped, so a new bundle is built for each injection; the method reference makes invoking
     * the use case call getContact.
     */
    @Provides
    fun provideUseCase(repository: SupportRepository) =
        SupportUseCases(
            getContactUseCase = GetContactUseCase(repository::getContact)
        )
}
