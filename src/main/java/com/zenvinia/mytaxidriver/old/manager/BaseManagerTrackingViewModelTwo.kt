/*
 * Like trackingViewModel, this lambda creates a TrackingViewModel in its own new store, so no two
 * instances share state.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel

val trackingViewModel1 = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[TrackingViewModel::class.java] }
