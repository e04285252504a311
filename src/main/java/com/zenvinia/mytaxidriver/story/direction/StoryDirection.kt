/*
 * Lets the story feature open another app screen from a deep link.
 */
package com.zenvinia.mytaxidriver.story.direction

import androidx.navigation.NavDeepLinkRequest

interface StoryDirection {
    suspend fun openAppScreenWithDeepLink(request: NavDeepLinkRequest)
}
