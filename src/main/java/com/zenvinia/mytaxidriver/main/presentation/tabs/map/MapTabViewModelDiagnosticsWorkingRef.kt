/*
 * Returns a bound reference to diagnosticsWorking so callers can both read and assign that
 * preference.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

import kotlin.reflect.KMutableProperty0

private fun CommonPrefModel.diagnosticsWorkingRef(): KMutableProperty0<Boolean> {
    return ::diagnosticsWorking
}
