/*
 * Hosts HostSettingsFragment as the whole content of a bare activity, with the action bar hidden
 * and the status bar styled first.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.chibatching.kotpref.Kotpref
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.common.isLightStatusBarText

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity through the Hilt_ base class, so the hosted fragment, also an entry
 * point, can receive injections.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HostSettingsActivity : Hilt_HostSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        WindowCompat.setDecorFitsSystemWindows(window, true)
        (this).isLightStatusBarText(CommonPrefModel.APP_THEME_LIGHT)
        // Kotpref is initialised before the fragment is attached, because the fragment reads and
        // writes CommonPrefModel.
        Kotpref.init(MyTaxiDriver.context)
        // Replacing android.R.id.content makes the preference list the activity's only view.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HostSettingsFragment())
            .commit()
    }
}
