/*
 * Hosts the Compose home screen inside a Hilt-injected fragment. onCreateView returns a
 * ComposeView that renders MainScreen inside DriverAppTheme. MainScreen keeps one NavController,
 * which drives two things: a bottom NavigationBar built from four BottomScreens entries, and a
 * NavHost that maps four route types to the tab screens. Each bar item reads the current back
 * stack entry to decide whether it is selected, and reads kazanOrdersCount from
 * MainViewModelImpl's uiState for its badge. Once the view exists, onViewCreated asks the hosting
 * MainActivity to restore the active order position.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.main.presentation.navigation.BottomScreens
import com.zenvinia.mytaxidriver.main.presentation.navigation.Screens
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.KazanTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.messages.MessagesTabScreen
import com.zenvinia.mytaxidriver.main.presentation.tabs.profile.ProfileTabScreen
import com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl.MainViewModelImpl
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home screen: the map, kazan, messages and profile tabs under a bottom bar.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class MainFragment : Hilt_MainFragment() {

    /**
     * The composition is disposed when viewLifecycleOwner is destroyed, not when the fragment is.
     * A view rebuilt after the fragment comes back from the back stack therefore gets a fresh
     * composition, and the old composition goes away with its old view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
        DriverAppTheme {
            MainScreen()
        }
    }

    /**
     * The as? cast yields null for any other host activity, so in that case the restore call is
     * skipped without an error.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so the navigation runs after the transaction that shows this fragment.
        view.post { (activity as? MainActivity)?.restoreActiveOrderPosition() }
    }
}

/**
 * Two values drive recomposition here. destination changes on every back stack change, and uiState
 * changes on every view model emission, so item selection and the badge both redraw without extra
 * wiring.
 */
@Composable
fun MainScreen() {
    val navController = rememberNavController()
    // This is requested outside the NavHost, so it is scoped to the hosting fragment's
    // ViewModelStoreOwner, not to a tab's back stack entry. It therefore outlives tab switches.
    val viewModel: MainViewModelImpl = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // This is null until the NavHost has set its graph and pushed the start entry, and during that
    // time no item is shown selected.
    val destination = navController.currentBackStackEntryAsState().value?.destination
    // The list order is the order of the items in the bar, from left to right.
    val tabs = listOf(BottomScreens.Home, BottomScreens.Categories, BottomScreens.Favorites, BottomScreens.Profile)
    Scaffold(
        bottomBar = {
            NavigationBar(containerColor = AppTheme.colorScheme.backgroundPrimary) {
                // An item counts as selected when the current destination's route class equals the
                // class of screen.route. Its badge appears only when screen.hasBadge is true and
                // the count is above zero. A count of 0 draws a bare icon; a count of 7 draws a
                // badge reading 7.
                tabs.forEach { screen ->
                    NavigationBarItem(
                        selected = destination?.hasRoute(screen.route::class) == true,
                        onClick = {
                            navController.navigate(screen.route) {
                                // Popping back to the graph's start destination, with saveState,
                                // keeps each tab switch from stacking destinations.
                                // launchSingleTop stops a re-tap of the current tab from adding a
                                // copy, and restoreState brings back whatever stack that tab had
                                // saved.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = {
                            BadgedBox(badge = {
                                if (screen.hasBadge && uiState.kazanOrdersCount > 0) Badge { Text("${uiState.kazanOrdersCount}") }
                            }) {
                                Icon(painterResource(screen.icon), contentDescription = null)
                            }
                        },
                        label = { Text(stringResource(screen.name)) },
                        colors = NavigationBarItemDefaults.colors(
                            selectedTextColor = AppTheme.colorScheme.contentPrimary,
                            unselectedIconColor = AppTheme.colorScheme.contentSecondary,
                            unselectedTextColor = AppTheme.colorScheme.contentSecondary,
                        ),
                    )
                }
            }
        },
    ) { padding ->
        NavHost(navController, Screens.BottomNavGraph.MapScreen, Modifier.padding(padding)) {
            // The map route is the start destination. The Scaffold's padding keeps each tab's
            // content clear of the bottom bar.
            composable<Screens.BottomNavGraph.MapScreen> { MapTabScreen() }
            composable<Screens.BottomNavGraph.KazanScreen> { KazanTabScreen() }
            composable<Screens.BottomNavGraph.MessagesScreen> { MessagesTabScreen() }
            composable<Screens.BottomNavGraph.ProfileScreen> { ProfileTabScreen() }
        }
    }
}
