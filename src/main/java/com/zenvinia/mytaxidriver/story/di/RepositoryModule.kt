/*
 * Tells Hilt, in the singleton component, which class to supply wherever StoryRepository is
 * injected.
 */
package com.zenvinia.mytaxidriver.story.di

import com.zenvinia.mytaxidriver.story.data.repository.StoryRepositoryImpl
import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    /**
     * Dagger builds StoryRepositoryImpl itself and hands it out as StoryRepository; nothing calls
     * this method directly.
     */
    @Binds
    fun bindStoryRepository(impl: StoryRepositoryImpl): StoryRepository
}
