/*
 * Hosts one priority detail screen in a Compose fragment and picks that screen from the fragment
 * arguments. The "priority_alias" string selects the screen, and only the level screen also gets
 * the "level_entry_point" value. A Voyager Navigator starts at the chosen screen, and commands
 * from the injected dispatcher's flow are applied to it while it stays composed.
 */
package com.zenvinia.mytaxidriver.priority.presentation

import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.CurrentScreen

import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher
import com.zenvinia.mytaxidriver.priority.presentation.screen.BrandingPriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.CarYearPriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.EnergyPriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.LevelPriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.LicencePriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.RatingPriorityScreen
import com.zenvinia.mytaxidriver.priority.presentation.screen.TrustedPriorityScreen
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint
import com.zenvinia.mytaxidriver.priority.util.PriorityType

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import javax.inject.Inject

@AndroidEntryPoint(ComposeFragment::class)
class PriorityFragment : Hilt_PriorityFragment() {

    /**
     * Hilt sets this field through the generated base class, and as a lateinit it throws if it is
     * read before injection.
     */
    @Inject
    lateinit var driverAppNavigationDispatcher: DriverAppNavigationDispatcher

    @Composable
    override fun Content(bundle: Bundle?) {
        // API 33 and later use the typed getSerializable; older versions use the untyped call with
        // a safe cast. A missing bundle, a missing key or a value of the wrong type all fall back
        // to HOME.
        val levelEntryPoint = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("level_entry_point", LevelEntryPoint::class.java)
            } else {
                bundle.getSerializable("level_entry_point") as? LevelEntryPoint
            }
        } ?: LevelEntryPoint.HOME

        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            val alias = arguments?.getString("priority_alias")

            // Any alias not listed here falls to the else branch, including null when the argument
            // is absent; an unknown alias such as "xyz" opens BrandingPriorityScreen.
            val screen = when (alias) {
                PriorityType.BRANDING.priorityAlias -> BrandingPriorityScreen()
                PriorityType.RATING.priorityAlias -> RatingPriorityScreen()
                PriorityType.LEVEL.priorityAlias -> LevelPriorityScreen(levelEntryPoint)
                PriorityType.TRUSTED_DRIVER.priorityAlias -> TrustedPriorityScreen()
                PriorityType.LICENCE.priorityAlias -> LicencePriorityScreen()
                PriorityType.CAR_YEAR.priorityAlias -> CarYearPriorityScreen()
                PriorityType.ENERGY.priorityAlias -> EnergyPriorityScreen()
                else -> BrandingPriorityScreen()
            }

            Navigator(
                screen = screen,
            ) { navigator ->
                // Apply navigation commands sent through the dispatcher to this navigator
                LaunchedEffect(navigator) {
                    // This collection lasts while the effect is composed and restarts if the
                    // navigator key changes; collect() only returns if the flow completes.
                    driverAppNavigationDispatcher.dispatcher
                        .onEach { it.invoke(navigator) }
                        .collect()
                }
                // Shows the screen on top of this navigator's stack, so dispatched pushes and pops
                // appear here.
                CurrentScreen()
            }
        }
    }
}
