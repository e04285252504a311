package com.zenvinia.mytaxidriver.story.di

import com.zenvinia.mytaxidriver.story.data.repository.StoryRepositoryImpl
import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository

import dagger.Binds
import dagger.Module

/**
 * Injecting StoryRepository yields StoryRepositoryImpl once this module is installed.
 */
@Module
interface RepositoryModule {

    @Binds
    fun bindStoryRepository(impl: StoryRepositoryImpl): StoryRepository
}
