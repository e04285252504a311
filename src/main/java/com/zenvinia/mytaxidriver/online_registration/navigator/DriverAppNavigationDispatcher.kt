/*
 * Exposes a read-only stream of Navigator actions for a collector to apply.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator

import kotlinx.coroutines.flow.SharedFlow

interface DriverAppNavigationDispatcher {

    val dispatcher: SharedFlow<Navigation>
}
