/*
 * Fragment that hosts the photo-control flow in a Voyager Navigator. onCreate picks the start
 * screen from the string arguments id and type, and Content starts the navigator on that screen.
 * It then collects the injected dispatcher's flow, so that each emitted action runs against that
 * navigator.
 */
package com.zenvinia.mytaxidriver.photo_control

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.screen.Screen as VoyagerScreen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher
import com.zenvinia.mytaxidriver.online_registration.navigator.Screen
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(ComposeFragment::class)
class PhotoControlFragment : Hilt_PhotoControlFragment() {

    @Inject lateinit var driverAppNavigationDispatcher: DriverAppNavigationDispatcher

    private var photoControlScreen: VoyagerScreen = Screen.PhotoControlStatusList.route

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        // Without arguments, the status list is shown. With arguments, a type equal to the
        // self-identification screen name wins over any id. Otherwise an id that parses as an Int,
        // e.g. "42", opens PhotoControl(42), and a missing or non-numeric id falls back to the
        // list.
        photoControlScreen = if (arguments != null) {
            val id: Int? = arguments.getString("id")?.toIntOrNull()

            arguments.getString("type").run {
                when {
                    this == PhotoControlType.SELF_IDENTIFICATION.screenName -> Screen.SelfControlCamera.route
                    id != null -> Screen.PhotoControl(id).route
                    else -> Screen.PhotoControlStatusList.route
                } ?: Screen.PhotoControlStatusList.route
            }
        } else {
            Screen.PhotoControlStatusList.route
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        Navigator(photoControlScreen) { navigator ->
            LaunchedEffect(navigator) {
                // Keyed on the navigator, so collection lasts while this navigator stays in
                // composition and restarts if it changes.
                driverAppNavigationDispatcher.dispatcher.onEach {
                    it.invoke(navigator)
                }.collect()
            }
            CurrentScreen()
        }
    }
}
