/*
 * Maps the three domain repository interfaces (auth, car and photo control) to their data-layer
 * implementations across the app, so code such as the use cases in UseCaseModule depends only on
 * the interfaces.
 */
package com.zenvinia.mytaxidriver.online_registration.di

import com.zenvinia.mytaxidriver.online_registration.data.repository.AuthRepositoryImpl
import com.zenvinia.mytaxidriver.online_registration.data.repository.CarRepositoryImpl
import com.zenvinia.mytaxidriver.online_registration.data.repository.PhotoControlRepositoryImpl
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository

    @Binds
    fun bindCarRepository(
        searchRepositoryImpl: CarRepositoryImpl
    ): CarRepository

    @Binds
    fun bindPhotoRepository(
        photoRepositoryImpl: PhotoControlRepositoryImpl
    ): PhotoControlRepository
}
