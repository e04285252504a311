/*
 * Declares suspending navigation requests: go to a destination id with or without a Bundle, follow
 * a deep link, replace, or pop.
 */
package com.zenvinia.mytaxidriver.core.util.navigator

import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest

interface Navigator {
    suspend fun navigateTo(screen: Int)
    suspend fun navigateTo(deepLinkRequest: NavDeepLinkRequest)
    suspend fun navigateTo(screen: Int, bundle: Bundle)
    suspend fun replace(screen: Int)
    suspend fun pop()
}
