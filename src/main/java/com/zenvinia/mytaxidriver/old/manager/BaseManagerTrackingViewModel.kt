/*
 * Each invocation constructs a separate TrackingViewModel, owned by a ViewModelStore that is built
 * on the spot and not retained after the lambda returns.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel

val trackingViewModel = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[TrackingViewModel::class.java] }
