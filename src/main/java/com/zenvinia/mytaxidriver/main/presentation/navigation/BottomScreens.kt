/*
 * Fixed set of bottom-bar tabs; each pairs a string-resource label, a drawable icon, a badge flag
 * and a typed route object from Screens.BottomNavGraph, with T keeping that route's exact type.
 */
package com.zenvinia.mytaxidriver.main.presentation.navigation

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class BottomScreens<T>(
    @Contextual val name: Int,
    @Contextual val icon: Int,
    val route: T,
    val hasBadge: Boolean = false
) {
        @Serializable
    data object Home : BottomScreens<Screens.BottomNavGraph.MapScreen>(R.string.map, R.drawable.ic_map, Screens.BottomNavGraph.MapScreen)

        /**
         * This is the only tab that passes true for hasBadge; the other three keep the default
         * false.
         */
        @Serializable
    data object Categories : BottomScreens<Screens.BottomNavGraph.KazanScreen>(R.string.flow, R.drawable.ic_kazan, Screens.BottomNavGraph.KazanScreen, true)

        @Serializable
    data object Favorites : BottomScreens<Screens.BottomNavGraph.MessagesScreen>(R.string.messages, R.drawable.ic_messages, Screens.BottomNavGraph.MessagesScreen)

        /**
         * The label and icon are chosen once, when this object is first initialized: "menu" in
         * MENU_AB_TEST gives the menu pair, and any other value gives the profile pair.
         */
        @Serializable
    data object Profile : BottomScreens<Screens.BottomNavGraph.ProfileScreen>(
        if (CommonPrefModel.MENU_AB_TEST == "menu") R.string.menu else R.string.profile,
        if (CommonPrefModel.MENU_AB_TEST == "menu") R.drawable.ic_menu else R.drawable.ic_profile,
        Screens.BottomNavGraph.ProfileScreen
    )
}
