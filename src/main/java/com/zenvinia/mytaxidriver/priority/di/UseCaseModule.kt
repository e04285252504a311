package com.zenvinia.mytaxidriver.priority.di

import dagger.Module

@Module
object UseCaseModule
