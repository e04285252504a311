/*
 * Tells Hilt, for the whole app, which concrete class to inject wherever RegistrationDirection or
 * PhotoControlNavigation is requested. Each @Binds method maps one interface to one
 * implementation, so each implementation needs an injectable constructor.
 */
package com.zenvinia.mytaxidriver.online_registration.di

import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.impl.RegistrationDirectionImpl
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.impl.PhotoControlNavigationImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationDirectionModule {

    /**
     * Abstract binding with no body: Hilt aliases the parameter type to the return type.
     */
    @Binds
    fun bindRegistration(
        repository: RegistrationDirectionImpl,
    ): RegistrationDirection

    @Binds
    fun bindPhotoControl(
        repository: PhotoControlNavigationImpl
    ): PhotoControlNavigation
}
