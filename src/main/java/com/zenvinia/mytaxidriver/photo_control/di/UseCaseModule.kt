/*
 * Supplies the photo-control use cases for ViewModel injection. Two are built with no
 * dependencies, five wrap the PhotoControlRepository bound in the singleton graph, and the upload
 * use case also takes a CompressorUseCase. No provider carries a scope annotation, so Dagger runs
 * the provider again at every injection point. Each ViewModel therefore gets fresh use case
 * objects, and only the repository binding may be shared among them.
 */
package com.zenvinia.mytaxidriver.photo_control.di

import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CacheImageDeletionUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CreatePhotoControlRecordUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.GetPhotoControlUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.ImageRotatorUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlFileUploadUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.VerifyFacePhotoControlUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, these bindings are visible to ViewModels and their children but
 * not to singleton-scoped classes.
 */
@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * Built directly here, so if this constructor ever needs dependencies, they must be added as
     * parameters for Dagger to fill.
     */
    @Provides
    fun provideImageRotatorUseCase(): ImageRotatorUseCase {
        return ImageRotatorUseCase()
    }

    @Provides
    fun provideCacheImageDeletionUseCase(): CacheImageDeletionUseCase {
        return CacheImageDeletionUseCase()
    }

    /**
     * The repository parameter is resolved from the parent SingletonComponent, which a
     * ViewModelComponent can always reach.
     */
    @Provides
    fun providePhotoControlStatusUseCase(
        repository: PhotoControlRepository,
    ): PhotoControlStatusUseCase {
        return PhotoControlStatusUseCase(repository)
    }

    @Provides
    fun provideGetPhotoControlUseCase(
        repository: PhotoControlRepository,
    ): GetPhotoControlUseCase {
        return GetPhotoControlUseCase(repository)
    }

    @Provides
    fun provideCreatePhotoControlRecordUseCase(
        repository: PhotoControlRepository,
    ): CreatePhotoControlRecordUseCase {
        return CreatePhotoControlRecordUseCase(repository)
    }

    @Provides
    fun provideVerifyFacePhotoControlUseCase(
        repository: PhotoControlRepository,
    ): VerifyFacePhotoControlUseCase {
        return VerifyFacePhotoControlUseCase(repository)
    }

    /**
     * The compressor also comes from the graph, so a binding for CompressorUseCase must be
     * reachable from ViewModelComponent, or Hilt reports a missing binding at build time.
     */
    @Provides
    fun providePhotoControlFileUploadUseCase(
        repository: PhotoControlRepository,
        compressorUseCase: CompressorUseCase,
    ): PhotoControlFileUploadUseCase {
        return PhotoControlFileUploadUseCase(repository, compressorUseCase)
    }
}
