/*
 * Hosts a Compose permission-list screen inside a fragment, feeding the view model's UI state into
 * the screen content and turning the view model's one-off side effects into system actions. Each
 * side effect goes to one of two activity-result launchers (a single runtime-permission request or
 * a settings-style intent), to a vendor power-saving helper, to the bottom sheet, or to
 * navigation. Launcher results return to the view model as intents, so the list refreshes after a
 * grant or after coming back from settings, and a refused permission is counted as a denial. The
 * view model is the only state shared between the screen and these callbacks.
 */
package com.zenvinia.mytaxidriver.permissions.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.diagnostics.utils.KillerManager
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract
import com.zenvinia.mytaxidriver.permissions.presentation.screen.PermissionsListScreenContent
import com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.PermissionsListViewModel
import com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl.PermissionsListViewModelImpl
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The explicit Fragment argument goes with extending the generated Hilt_PermissionListFragment,
 * which performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class PermissionListFragment : Hilt_PermissionListFragment() {

    /**
     * Resolved on first access through a ViewModelProvider scoped to this fragment, so the same
     * PermissionsListViewModelImpl instance is returned across configuration changes; the lazy
     * holder does no locking.
     */
    val viewModel: PermissionsListViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(PermissionsListViewModelImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Disposal is tied to the view lifecycle rather than the fragment's, so the composition
        // ends when the view is destroyed, for example while the fragment sits on the back stack.
        return contentView(
            compositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        ) {
            DriverAppTheme {
                // Each new state emitted by uiStateFlow triggers recomposition of the content
                // below.
                val viewState = viewModel.uiStateFlow.collectAsState()

                // Refresh the list when granted, otherwise count the denial
                val launcherForLocation =
                    rememberLauncherForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { permission ->
                        viewModel.onEventDispatch(
                            if (permission) {
                                PermissionsContract.Intent.UpdatePermissionList
                            } else {
                                PermissionsContract.Intent.UpdatePermissionDenialCount
                            }
                        )
                    }

                // The result code is ignored, so returning from any launched settings screen,
                // whether or not the user changed anything, dispatches a list refresh.
                val launcherDefault =
                    rememberLauncherForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) {
                        viewModel.onEventDispatch(PermissionsContract.Intent.UpdatePermissionList)
                    }

                // Allowing the hidden state is required by CloseBottomSheet, because Material3
                // throws on hide() when skipHiddenState is true.
                val bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false)

                val scaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = bottomSheetState
                )

                // Keyed on Unit, so collection starts once when this enters composition and runs
                // until the composition is disposed. Since collect never completes, side effects
                // are handled one at a time in emission order.
                LaunchedEffect(key1 = Unit) {
                    viewModel.sideEffect
                        .onEach { sideEffect ->
                            when (sideEffect) {
                                is PermissionsContract.SideEffect.HuaweiBatterSaverPermission ->
                                    launcherDefault.launch(sideEffect.intent)

                                is PermissionsContract.SideEffect.AutomaticDateTime ->
                                    launcherDefault.launch(sideEffect.intent)

                                is PermissionsContract.SideEffect.AutomaticTimeZone ->
                                    launcherDefault.launch(sideEffect.intent)

                                is PermissionsContract.SideEffect.CodeDrawOverOtherAppPermission ->
                                    launcherDefault.launch(sideEffect.intent)

                                is PermissionsContract.SideEffect.MiStartInBackgroundPermission ->
                                    launcherDefault.launch(sideEffect.intent)

                                is PermissionsContract.SideEffect.OpenAppSettings ->
                                    launcherDefault.launch(sideEffect.intent)

                                // This case carries no intent and uses no launcher, so no refresh
                                // is dispatched when the user returns from it.
                                PermissionsContract.SideEffect.MiBatterSaverPermission -> KillerManager.doActionPowerSaving(
                                    requireActivity()
                                )

                                is PermissionsContract.SideEffect.RequestIgnoreBatteryOptimizationPermission ->
                                    launcherDefault.launch(sideEffect.intent)

                                // Default needs no action.
                                PermissionsContract.SideEffect.Default -> {}
                                is PermissionsContract.SideEffect.Location -> {
                                    // One RequestPermission launcher serves location, background
                                    // location and notifications alike, so any grant refreshes the
                                    // list and any refusal increments the denial count.
                                    launcherForLocation.launch(sideEffect.permission)
                                }

                                is PermissionsContract.SideEffect.BackgroundLocation -> {
                                    launcherForLocation.launch(sideEffect.permission)
                                }
                                is PermissionsContract.SideEffect.PostNotifications -> {
                                    launcherForLocation.launch(sideEffect.permission)
                                }

                                is PermissionsContract.SideEffect.PowerSaveMode ->
                                    launcherDefault.launch(sideEffect.intent)

                                // Tracking starts as a foreground service on the application
                                // context before leaving the permission flow. It is started before
                                // navigating, which requires API 26 or later.
                                PermissionsContract.SideEffect.NavigateToGlobalMain -> {
                                    val intentService =
                                        Intent(
                                            requireActivity().applicationContext,
                                            TrackingService::class.java
                                        )
                                    requireActivity().startForegroundService(intentService)
                                    findNavController().navigate(R.id.action_global_mainFragment)
                                }

                                // expand() and hide() suspend until their animation ends, holding
                                // back the next side effect until then.
                                PermissionsContract.SideEffect.OpenBottomSheet -> scaffoldState.bottomSheetState.expand()
                                PermissionsContract.SideEffect.CloseBottomSheet -> scaffoldState.bottomSheetState.hide()
                            }
                        }
                        .collect()
                }

                // User actions from the screen go straight to the view model's dispatcher, closing
                // the loop with the side effects handled above.
                PermissionsListScreenContent(
                    uiState = viewState.value,
                    event = viewModel::onEventDispatch,
                    bottomSheetScaffoldState = scaffoldState
                )
            }
        }
    }

    /**
     * Returns a fragment with no arguments, since the screen reads everything from its view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = PermissionListFragment()
    }
}
