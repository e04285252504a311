/*
 * Implements StoryDirection by passing each deep link request, unchanged, to the injected
 * Navigator.
 */
package com.zenvinia.mytaxidriver.story.direction.impl

import androidx.navigation.NavDeepLinkRequest

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.story.direction.StoryDirection

import javax.inject.Inject

class StoryDirectionImpl @Inject constructor(
    private val navigator: Navigator
) : StoryDirection {

    /**
     * No checks or changes are made to the request, and any failure from navigateTo reaches the
     * caller.
     */
    override suspend fun openAppScreenWithDeepLink(request: NavDeepLinkRequest) {
        navigator.navigateTo(request)
    }
}
