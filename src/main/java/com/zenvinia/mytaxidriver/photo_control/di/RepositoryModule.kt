/*
 * Binds PhotoControlRepositoryImpl as the PhotoControlRepository in the singleton component, so
 * any app-wide or ViewModel injection of the interface resolves to that implementation.
 */
package com.zenvinia.mytaxidriver.photo_control.di

import com.zenvinia.mytaxidriver.photo_control.data.repository.PhotoControlRepositoryImpl
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindPhotoControlRepository(impl: PhotoControlRepositoryImpl): PhotoControlRepository
}
