/*
 * Shows a taxi park's name, phone number and address on a Compose screen hosted inside a
 * Hilt-injected fragment. The fragment builds a ComposeView, gets the view model scoped to itself,
 * and collects its UI state flow into Compose state. It sends the AboutTaxiPark intent once when
 * the composition starts. It then hands the state and the view model's dispatch function to the
 * screen composable. The screen shows a loading indicator while the taxi park info is null, then a
 * card with three labelled rows, and its back button sends BackToProfile through the same dispatch
 * function.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutTaxiParkContract
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutTaxiParkViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutTaxiParkViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The two-argument Hilt form is used, so the class must extend the generated
 * Hilt_AboutTaxiParkFragment base rather than Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class AboutTaxiParkFragment: Hilt_AboutTaxiParkFragment() {
    /**
     * No XML layout is inflated; the whole UI is a ComposeView created here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is torn down when the view is destroyed even if the fragment instance
            // lives on in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                DriverAppTheme {
                    // The delegate is re-declared on every recomposition, but ViewModelProvider
                    // keyed on the fragment returns the same instance while the fragment's
                    // ViewModelStore lives, so state is not lost between recompositions.
                    val viewModel: AboutTaxiParkViewModel by lazyNotThreadSafe<AboutTaxiParkViewModelImpl> {
                        ViewModelProvider(this@AboutTaxiParkFragment)[AboutTaxiParkViewModelImpl::class.java]
                    }
                    // Turns the flow into Compose State; whichever composable reads its value is
                    // recomposed when the view model emits a new UiState.
                    val uiState = viewModel.uiStateFlow.collectAsState()
                    // Keyed on Unit, so it runs once each time this composition starts, not on
                    // recomposition; a recreated view (for example after returning from the back
                    // stack) starts a new composition and dispatches the intent again.
                    LaunchedEffect(Unit) {
                        viewModel.onEventDispatch(AboutTaxiParkContract.Intent.AboutTaxiPark)
                    }
                    // The State object is passed rather than its value, so the read, and the
                    // recomposition it triggers, happens inside the screen.
                    AboutTaxiParkScreen(uiState, viewModel::onEventDispatch)
                }
            }
        }
    }

    /**
     * Holds no reference to the view model: everything it shows comes from uiState and every user
     * action leaves through event, which lets the preview drive it with a fake state and a no-op
     * lambda.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AboutTaxiParkScreen(
        uiState: State<AboutTaxiParkContract.UiState>,
        event: (AboutTaxiParkContract.Intent) -> Unit
    ) {
        // Reading value here subscribes this composable to state changes; a null response is the
        // cue for the loading branch below.
        val taxiParkInfoResponse = uiState.value.taxiParkInfoResponse
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
        ) {
            // The title slot is empty and the bar is transparent, so only the back button shows
            // over the column's background.
            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent,
                ),
                title = {
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            event.invoke(AboutTaxiParkContract.Intent.BackToProfile)
                        }, content = {
                            Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_circle_left),
                                contentDescription = null,
                                tint = AppTheme.colorScheme.contentPrimary)
                        }
                    )
                },
            )
            // Until the info arrives, the rest of the column below the top bar shows only a
            // centred AuthLoadingDialog.
            if (taxiParkInfoResponse == null) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    AuthLoadingDialog()
                }
            } else {
                // The card uses the secondary background so it stands out from the primary
                // background behind the column.
                val cardColor = CardDefaults.cardColors(AppTheme.colorScheme.backgroundSecondary)
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = cardColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Spacing is zero because the rows are separated only by the dividers and
                    // their own vertical padding.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    ) {
                        // Each row puts a secondary-coloured label over a primary-coloured value,
                        // 2.dp apart, with 7.5.dp padding above and below.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(
                                2.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(vertical = 7.5.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.park_name),
                                color = AppTheme.colorScheme.contentSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.labelNormal
                            )
                            // A null name is shown as an empty line rather than hiding the row, so
                            // the card layout stays the same.
                            Text(
                                text = taxiParkInfoResponse.taxiParkName ?: "",
                                color = AppTheme.colorScheme.contentPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.titleSmall
                            )
                        }
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = AppTheme.colorScheme.outlineSecondary
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(
                                2.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(vertical = 7.5.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.phone_number),
                                color = AppTheme.colorScheme.contentSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.labelNormal
                            )
                            // Worked example: a 12-character value "123456789012" becomes "123 45
                            // 678 90 12"; a value shorter than 10 characters is shown unchanged,
                            // and null is shown as an empty string.
                            val phone = taxiParkInfoResponse.taxiParkPhone
                            // Splits the phone digits into space-separated groups for display
                            val formattedPhone = if (phone == null || phone.length < 10) phone ?: "" else "${phone.take(3)} ${phone.substring(3, 5)} ${phone.substring(5, 8)} ${phone.substring(8, 10)} ${phone.takeLast(2)}"
                            // Shows the formatted string, never the raw phone value, for inputs of
                            // 10 characters or more.
                            Text(
                                text = formattedPhone,
                                color = AppTheme.colorScheme.contentPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.titleSmall
                            )
                        }
                        // Same divider as above, separating the phone row from the address row.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = AppTheme.colorScheme.outlineSecondary
                        )
                        // The address row follows the same label-over-value layout as the two rows
                        // above it.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(
                                2.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(vertical = 7.5.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.address),
                                color = AppTheme.colorScheme.contentSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.labelNormal
                            )
                            // A null address falls back to an empty string, as the name does.
                            Text(
                                text = taxiParkInfoResponse.address ?: "",
                                color = AppTheme.colorScheme.contentPrimary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.titleSmall
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Preview entry point: it renders the screen with no fragment and no view model.
     */
    @Preview
    @Composable
    fun AboutTaxiParkPreview() {
        // The theme wrapper is needed because the screen reads colours and typography from
        // AppTheme.
        DriverAppTheme {
            // The state is wrapped in a MutableStateFlow so it can go through collectAsState
            // exactly as the real flow does; UiState is built from a single positional argument.
            val uiState = MutableStateFlow(
                AboutTaxiParkContract.UiState(
                    true
                )
            )
            // The event lambda ignores every intent, so the back button does nothing in the
            // preview.
            AboutTaxiParkScreen(
                uiState.collectAsState(), {}
            )
        }
    }
}
