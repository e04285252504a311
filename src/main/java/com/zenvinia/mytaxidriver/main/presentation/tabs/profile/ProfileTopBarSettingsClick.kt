/*
 * Wraps a settings click callback as a function object and passes on each call unchanged.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

private class ProfileTopBarSettingsClick(private val settingsOnClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        settingsOnClick()
    }
}
