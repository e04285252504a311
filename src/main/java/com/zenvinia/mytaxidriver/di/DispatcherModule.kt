package com.zenvinia.mytaxidriver.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    /**
     * This is the only unqualified CoroutineDispatcher binding. Adding another without a qualifier
     * would be a duplicate-binding error.
     */
    @Singleton
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
