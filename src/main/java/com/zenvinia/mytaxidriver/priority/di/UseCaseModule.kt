/*
 * Empty Hilt module in the ViewModel component; it currently provides no bindings.
 */
package com.zenvinia.mytaxidriver.priority.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule
