/*
 * Carries out photo control navigation by forwarding each call to one of two injected navigators.
 * Opening a screen pushes a Screen route string on DriverAppNavigator. The PhotoControl route has
 * the photo control id built into it. pop and back both leave the current screen, but each works
 * on a different navigator.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.navigation.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator
import com.zenvinia.mytaxidriver.online_registration.navigator.Screen
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation

import javax.inject.Inject

class PhotoControlNavigationImpl @Inject constructor(
    private val navigator: DriverAppNavigator,
    private val navigatorGraph: Navigator
) : PhotoControlNavigation {
    override suspend fun openSelfIdentificationScreen() {
        navigator.navigateTo(Screen.SelfControlCamera.route)
    }

    override suspend fun openPhotoControlScreen(photoControlId: Int) {
        navigator.navigateTo(Screen.PhotoControl(photoControlId).route)
    }

    /**
     * pop goes through the Navigator graph, while back below pops DriverAppNavigator, so callers
     * choose which stack to leave by choosing the method.
     */
    override suspend fun pop() {
        navigatorGraph.pop()
    }

    override suspend fun back() {
        navigator.pop()
    }
}
