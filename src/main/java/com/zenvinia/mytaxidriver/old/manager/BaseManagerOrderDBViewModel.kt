/*
 * Returns a fresh OrderDBViewModel on every invocation, created by the application-wide
 * AndroidViewModelFactory inside a throwaway ViewModelStore.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel

val orderDBViewModel = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[OrderDBViewModel::class.java] }
