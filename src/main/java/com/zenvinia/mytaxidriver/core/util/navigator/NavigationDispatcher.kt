/*
 * Exposes a stream of navigation actions, each a lambda run with a NavController as its receiver.
 */
package com.zenvinia.mytaxidriver.core.util.navigator

import androidx.navigation.NavController
import kotlinx.coroutines.flow.SharedFlow

interface NavigationDispatcher {
    val dispatcher: SharedFlow<(NavController.() -> Unit)>
}
