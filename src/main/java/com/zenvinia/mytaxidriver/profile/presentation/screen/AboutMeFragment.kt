/*
 * Shows the driver's "About me" screen as a Compose UI hosted in a fragment. On first composition
 * it dispatches the AboutMe intent to the view model, then renders from its collected UI state.
 * Personal info and the loading flag come from that state, while license and self-employment
 * status come from the fragment arguments. Back presses dispatch BackToProfile.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.profile.data.remote.response.License
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.SelfEmployedStatus
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutMeContract
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutMeViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutMeViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Naming Fragment as the base lets Hilt generate Hilt_AboutMeFragment, which this class extends so
 * it can be injected.
 */
@AndroidEntryPoint(Fragment::class)
class AboutMeFragment : Hilt_AboutMeFragment() {

    /**
     * Created on first access and scoped to this fragment, so it survives view recreation within
     * the fragment's lifetime.
     */
    private val viewModel: AboutMeViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[AboutMeViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, so each recreated view starts a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                DriverAppTheme {
                    // The Unit key runs this once per composition, so data is requested again
                    // whenever the view is recreated.
                    LaunchedEffect(Unit) { viewModel.onEventDispatch(AboutMeContract.Intent.AboutMe) }
                    // Each new UiState emitted by the flow triggers recomposition.
                    val uiState = viewModel.uiStateFlow.collectAsState()
                    AboutMeScreen(
                        uiState = uiState,
                        event = viewModel::onEventDispatch
                    )
                }
            }
        }

    @Composable
    fun AboutMeScreen(
        uiState: State<AboutMeContract.UiState>,
        event: (AboutMeContract.Intent) -> Unit
    ) {
        val info: PersonalInfoResponse? = uiState.value.personalInfoResponse
        val isLoading = uiState.value.isLoading
        // Null arguments or a missing key give null. A value of another type throws
        // ClassCastException.
        val selfEmployed = arguments?.get("self_employment_object") as SelfEmployedStatus?
        val license = arguments?.get("license_object") as License?
        BaseColumnWithTopBar(
            modifier = Modifier.systemBarsPadding(),
            title = stringResource(R.string.about_me),
            onBackPressed = remember(event) { { event(AboutMeContract.Intent.BackToProfile) } },
        ) {
            AboutMeBody(
                info = info,
                isLoading = isLoading,
                license = license,
                selfEmployedStatus = selfEmployed,
            )
        }
    }

    @Preview
    @Composable
    fun AboutMePreview() {
        // Uses a fixed state with isLoading true and a no-op event handler.
        DriverAppTheme {
            AboutMeScreen(
                uiState = MutableStateFlow(
                    value = AboutMeContract.UiState(
                        isLoading = true
                    )
                ).collectAsState(),
                event = { }
            )
        }
    }
}
