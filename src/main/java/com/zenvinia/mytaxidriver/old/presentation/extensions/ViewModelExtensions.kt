/*
 * Extension functions that return a lazy delegate (lazyNotThreadSafe) building a ViewModel of the
 * reified type on first read. The BaseActivity and Fragment variants ask ViewModelProvider for an
 * instance held in the receiver's own store. The Service, receiver-less and Screen variants each
 * create a new ViewModelStore with the application-wide AndroidViewModelFactory, so every delegate
 * gets its own instance that is not shared with other callers.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cafe.adriel.voyager.core.screen.Screen
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

inline fun <reified T : ViewModel> BaseActivity.viewModel() = lazyNotThreadSafe {
    ViewModelProvider(this).get(T::class.java)
}

inline fun <reified T : ViewModel> Fragment.viewModel() =
    lazyNotThreadSafe { ViewModelProvider(this).get(T::class.java) }

/**
 * A Service is passed to nothing here: only its application is used, for the factory.
 */
inline fun <reified T : ViewModel> Service.viewModel() =
    lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(T::class.java)
    }

/**
 * Needs no receiver, because the factory is built from MyTaxiDriver.application.
 */
inline fun <reified T : ViewModel> viewModel() =
    lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
        ).get(T::class.java)
    }

inline fun <reified T : ViewModel> Screen.viewModel() =
    lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
        ).get(T::class.java)
    }
