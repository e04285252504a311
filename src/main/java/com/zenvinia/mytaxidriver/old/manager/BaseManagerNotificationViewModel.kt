/*
 * Invoking this lambda yields a new NotificationViewModel each time, because the ViewModelStore it
 * is looked up in is created fresh per call and is not kept.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModel
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

val notificationViewModel = { ViewModelProvider(
    ViewModelStore(),
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
)[NotificationViewModel::class.java] }
