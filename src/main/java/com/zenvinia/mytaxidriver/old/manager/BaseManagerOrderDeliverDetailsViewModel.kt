/*
 * Builds an OrderDeliverDetailsViewModel per call. Its ViewModelStore is new each time, so state
 * set on one returned instance is not seen by the next.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails.OrderDeliverDetailsViewModel

val orderDeliverDetailsViewModel = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[OrderDeliverDetailsViewModel::class.java] }
