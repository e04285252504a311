/*
 * Adds Navigation and Compose helpers: a navigate call that skips ids the controller cannot
 * resolve, a lookup of a node in a graph, and a Compose Color parsed from an Android color string.
 */
package com.zenvinia.mytaxidriver.old.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    val destination = currentBackStackEntry?.destination
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    // Navigates when resId is an action whose target differs from the current destination, or when
    // graph.findNode finds resId; otherwise the call does nothing.
    if (
        (action != null && destination?.id != action.destinationId) ||
        graph.hasDestination(resId)
    ) {
        navigate(resId, args, navOptions, navExtras)
    }
}

fun NavGraph.hasDestination(destinationId: Int): Boolean =
    findNode(destinationId) != null

fun Color.Companion.parse(colorString: String): Color {
    // parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
    // IllegalArgumentException for unknown strings.
    return Color(android.graphics.Color.parseColor(colorString))
}
