package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.components.LogOutBottomSheetNewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.profile.presentation.contract.DriverInfoContract
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.DriverInfoViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed (for example on the back stack) rather than when the fragment
            // itself is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                DriverAppTheme {
                    // With this fragment as owner, ViewModelProvider returns the same instance on
                    // every recomposition and across configuration changes, so UI state survives
                    // rotation.
                    val viewmodel: DriverInfoViewModel by lazyNotThreadSafe {
                        ViewModelProvider(this@ProfileFragment)[DriverInfoViewModelImpl::class.java]
                    }
                    // uiState is passed down as State so ProfileScreen reads .value itself and
                    // recomposes when the flow emits.
                    val uiState = viewmodel.uiStateFlow.collectAsState()
                    ProfileScreen(uiState = uiState, event = viewmodel::onEventDispatch)
                }
            }
        }
    }

    @SuppressLint("UnrememberedMutableState")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProfileScreen(
        uiState: State<DriverInfoContract.UiState>,
        event: (DriverInfoContract.Intent) -> Unit
    ) {
        // This is read only when the commission row is tapped while self-employment is inactive;
        // it stays null until the preference LiveData has emitted.
        val selfEmployedMessage = CommonPrefModel.asLiveData(CommonPrefModel::SELF_EMPLOYMENT_REASON)
            .observeAsState()

        val mainProfileResponse = uiState.value.mainProfileResponse
        // Skipping the partially expanded state makes the log-out sheet open fully in one step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // rememberSaveable keeps the sheet open across configuration changes and process
        // recreation.
        var openBottomSheet by rememberSaveable { mutableStateOf(false) }
        if (openBottomSheet) {
            // The container is transparent and the drag handle is empty, so
            // LogOutBottomSheetNewTheme draws its own background and shape.
            ModalBottomSheet(
                onDismissRequest = {
                    openBottomSheet = false
                },
                modifier = Modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = {}
            ) {
                Box(modifier = Modifier.navigationBarsPadding()) {
                    LogOutBottomSheetNewTheme {
                        // The log-out event is sent before finish(), which closes the whole host
                        // activity, not just this screen.
                        sendEvent(Event.LogOut)
                        requireActivity().finish()
                    }
                }
            }
        }
        // The top-bar logout button only opens the confirmation sheet; logging out happens only
        // when confirmed inside the sheet.
        BaseColumnWithTopBar(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
            title = stringResource(R.string.profile),
            onBackPressed = { event(DriverInfoContract.Intent.Back) },
            onActionPressed = { openBottomSheet = true },
            isTrailingVisible = true,
            content = {
                val isLicenseActive = mainProfileResponse?.license?.is_active == true
                val isCommissionActive = mainProfileResponse?.selfEmployedStatus?.is_active == true
                val photoControlStatus = uiState.value.photoControlStatus
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colorScheme.backgroundPrimary)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both bundle values are null while the profile response has not loaded; the
                    // reading screen receives the keys with null values.
                    UserProfileDataSection(
                        modifier = Modifier.fillMaxWidth(),
                        response = mainProfileResponse,
                        openAboutMe = {
                            event(
                                DriverInfoContract.Intent.OpenAboutMe(
                                    bundleOf(
                                        "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                        "license_object" to mainProfileResponse?.license
                                    )
                                )
                            )
                        }
                    )
                    DriverIDEnergyRating(
                        modifier = Modifier.fillMaxWidth(),
                        response = mainProfileResponse
                    )
                    // A missing response, license or self-employment status counts as inactive
                    // because the flags compare against true.
                    UserProfileCheck(
                        photoControlStatus,
                        isCommissionActive,
                        isLicenseActive,
                        mainProfileResponse,
                        onPhotoControlClick = {
                            event(DriverInfoContract.Intent.OpenPhotoControl)
                        },
                        onSelfEmploymentClick = {
                            if (isCommissionActive) {
                                // An active commission leads to the same about-me screen, with the
                                // same bundle, as tapping the profile data.
                                event(
                                    DriverInfoContract.Intent.OpenAboutMe(
                                        bundleOf(
                                            "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                            "license_object" to mainProfileResponse?.license
                                        )
                                    )
                                )
                            } else {
                                // An inactive commission leads to the self-employment page,
                                // carrying the stored reason, which may be null.
                                event(
                                    DriverInfoContract.Intent.OpenSelfEmploymentPage(
                                        bundleOf(
                                            "self_employment_reason" to selfEmployedMessage.value
                                        )
                                    )
                                )
                            }
                        },
                        onLicenseClick = {
                            if (isLicenseActive) {
                                // An active license reuses the about-me navigation and bundle from
                                // the profile data tap.
                                event(
                                    DriverInfoContract.Intent.OpenAboutMe(
                                        bundleOf(
                                            "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                            "license_object" to mainProfileResponse?.license
                                        )
                                    )
                                )
                            } else {
                                // The license price is null if the response or the license has not
                                // been received.
                                event(
                                    DriverInfoContract.Intent.OpenLicensePage(
                                        mainProfileResponse?.license?.license_price
                                    )
                                )
                            }
                        }
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        DriverCar(
                            response = mainProfileResponse,
                            onDriverCarClick = {
                                event(DriverInfoContract.Intent.OpenAboutCar)
                            }
                        )
                        DriverPark(
                            response = mainProfileResponse,
                            onDriverParkClick = {
                                event(DriverInfoContract.Intent.OpenAboutTaxiPark)
                            }
                        )
                    }
                }
            })
    }
}
