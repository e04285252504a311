/*
 * Creates a TariffOrderViewModel through the application's AndroidViewModelFactory in a
 * ViewModelStore made for this call alone, so each result is a separate instance.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel

val tariffOrderViewModel = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[TariffOrderViewModel::class.java] }
