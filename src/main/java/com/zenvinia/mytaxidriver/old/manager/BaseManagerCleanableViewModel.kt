/*
 * Each call builds a CleanableViewModel in a brand-new ViewModelStore through the application's
 * AndroidViewModelFactory, so no two calls share one instance.
 */
package com.zenvinia.mytaxidriver.old.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

val cleanableViewModel = {
    ViewModelProvider(
        ViewModelStore(),
        ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
    )[CleanableViewModel::class.java]
}
