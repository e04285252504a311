/*
 * Acts as a short-lived launcher: when it is created, it starts the activity intent that a caller
 * placed in the companion object, then stops itself at once. Stopping brings on onDestroy, which
 * clears the app's notifications through a SettingViewModel. That view model is made lazily in a
 * private ViewModelStore, so it comes into being only on that first use in onDestroy.
 */
package com.zenvinia.mytaxidriver.old.service

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel

class OrderNewService : LifecycleService(), LifecycleOwner, SavedStateRegistryOwner {
    /**
     * A fresh ViewModelStore is used, so this instance is private to the service and is not shared
     * with any activity.
     */
    private val settingViewModel: SettingViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(SettingViewModel::class.java)
    }

    private val _lifecycleRegistry = LifecycleRegistry(this)
    private val _savedStateRegistryController = SavedStateRegistryController.create(this)

    override val savedStateRegistry: SavedStateRegistry = _savedStateRegistryController.savedStateRegistry
    override val lifecycle: Lifecycle = _lifecycleRegistry

    companion object {
        /**
         * Callers must set this intent before starting the service, since onCreate launches
         * whatever it holds.
         */
        var intent: Intent? = null
    }

    override fun onBind(intent: Intent): IBinder? = super.onBind(intent).run { null }

    override fun onCreate() {
        super.onCreate()
        startActivity(Companion.intent)
        // Stopping right away means the service lives only long enough to launch the activity and
        // then clear notifications in onDestroy.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        Notifications.clean(this, settingViewModel)
    }
}
