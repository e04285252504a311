/*
 * Serializable objects used as navigation routes; BottomNavGraph groups the four tab destinations
 * that BottomScreens points to, apart from BrandingScreen and RatingScreen.
 */
package com.zenvinia.mytaxidriver.main.presentation.navigation

import kotlinx.serialization.Serializable

object Screens {
    @Serializable
    object BrandingScreen
    @Serializable
    object RatingScreen


    @Serializable
    object BottomNavGraph{
        @Serializable
        object MapScreen
        @Serializable
        object KazanScreen
        @Serializable
        object MessagesScreen
        @Serializable
        object ProfileScreen
    }
}
