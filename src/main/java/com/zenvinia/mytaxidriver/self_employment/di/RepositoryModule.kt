/*
 * Tells Hilt which implementation to inject for each self-employment repository interface,
 * application-wide because the module is installed in SingletonComponent. Each @Binds method is
 * abstract: Dagger treats its parameter type as the source and its return type as the interface
 * being requested, so no method body is needed.
 */
package com.zenvinia.mytaxidriver.self_employment.di

import com.zenvinia.mytaxidriver.self_employment.data.repository.AddressRepositoryImpl
import com.zenvinia.mytaxidriver.self_employment.data.repository.CheckSelfEmploymentRepositoryImpl
import com.zenvinia.mytaxidriver.self_employment.data.repository.FaceIdRepositoryImpl
import com.zenvinia.mytaxidriver.self_employment.data.repository.SelfEmploymentRepositoryImpl
import com.zenvinia.mytaxidriver.self_employment.domain.repository.AddressRepository
import com.zenvinia.mytaxidriver.self_employment.domain.repository.CheckSelfEmploymentRepository
import com.zenvinia.mytaxidriver.self_employment.domain.repository.FaceIdRepository
import com.zenvinia.mytaxidriver.self_employment.domain.repository.SelfEmploymentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    /**
     * Every impl class here must be constructible by Dagger on its own; no scope is set on these
     * methods, so whether one instance is shared depends on the impl's own annotation.
     */
    @Binds
    fun bindAddressRepository(impl: AddressRepositoryImpl): AddressRepository

    @Binds
    fun bindSelfEmploymentRepository(impl: SelfEmploymentRepositoryImpl): SelfEmploymentRepository

    @Binds
    fun bindFaceIdRepository(impl: FaceIdRepositoryImpl): FaceIdRepository

    @Binds
    fun bindCheckSelfEmploymentRepository(impl: CheckSelfEmploymentRepositoryImpl): CheckSelfEmploymentRepository
}
