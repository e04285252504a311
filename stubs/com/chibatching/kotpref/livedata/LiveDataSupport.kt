// Stands in for Kotpref livedata-support (com.chibatching.kotpref:livedata-support, not served):
// a LiveData of one preference property, refreshed whenever its key changes in SharedPreferences.
package com.chibatching.kotpref.livedata

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.chibatching.kotpref.KotprefModel
import kotlin.reflect.KProperty0

fun <T> KotprefModel.asLiveData(property: KProperty0<T>): LiveData<T> =
    object : LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {
        private val key = getPrefKey(property)

        override fun onSharedPreferenceChanged(prefs: SharedPreferences, changedKey: String?) {
            if (changedKey == key) postValue(property.get())
        }

        override fun onActive() {
            value = property.get()
            preferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onInactive() {
            preferences.unregisterOnSharedPreferenceChangeListener(this)
        }
    }
