/*
 * Holds four composable lambdas, each created once as a field of this object and rendering one tab
 * screen: map, Kazan, messages or profile. Each takes an AnimatedContentScope and a
 * NavBackStackEntry and ignores both, so no tab screen depends on the back stack entry.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.KazanTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.messages.MessagesTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.profile.ProfileTabScreen

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MainFragmentKt` {

    /**
     * The cast exposes the lambda as a Function4 whose last two arguments are the Composer and an
     * Int, so callers must invoke it in that form.
     */
    internal val `lambda-1` = composableLambdaInstance(
        -1615255525,
        false,
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            MapTabScreen()
        },
    ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Built the same way as lambda-1, with the same key-and-false argument pattern, but shows
     * KazanTabScreen.
     */
    internal val `lambda-2` = composableLambdaInstance(
        845361092,
        false,
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            KazanTabScreen()
        },
    ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val `lambda-3` = composableLambdaInstance(
        -534424221,
        false,
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            MessagesTabScreen()
        },
    ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Last of the four; it shows ProfileTabScreen and ignores its arguments like the others.
     */
    internal val `lambda-4` = composableLambdaInstance(
        -1914209534,
        false,
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            ProfileTabScreen()
        },
    ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
