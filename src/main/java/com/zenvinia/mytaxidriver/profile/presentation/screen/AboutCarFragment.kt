/*
 * Hosts a Compose screen inside a fragment that shows car details under a top bar with a back
 * arrow. onCreateView builds a ComposeView whose content comes from AboutCarContent, which is
 * given the fragment itself. AboutCarScreen renders purely from a UiState and reports user actions
 * as AboutCarContract intents through its event callback. It shows a loading indicator, an error
 * dialog or a car card, and both the back arrow and the error dialog send the same BackToProfile
 * intent.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutCarContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint(Fragment::class)
class AboutCarFragment : Hilt_AboutCarFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is created per call, so each new fragment view gets a fresh composition
        // rather than reusing an old one.
        return ComposeView(requireContext()).apply {
            // Tying disposal to viewLifecycleOwner, not the fragment, releases the composition
            // when the view is destroyed even if the fragment instance stays alive, for example on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                DriverAppTheme {
                    // AboutCarContent returns something callable, and the trailing () invokes it
                    // at once inside the theme.
                    AboutCarContent(
                        fragment = this@AboutCarFragment
                    )()
                }
            }
        }
    }

    /**
     * Chooses one of three bodies from the current state: a loading indicator, an error dialog or
     * the car card. It keeps no state of its own, and every user action leaves through event.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AboutCarScreen(
        uiState: State<AboutCarContract.UiState>,
        event: (AboutCarContract.Intent) -> Unit
    ) {
        // Reading uiState.value during composition makes the screen recompose whenever the state
        // changes. Keeping it in a local val lets the else branch pass it on as non-null.
        val info = uiState.value.carInfoResponse

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colorScheme.backgroundPrimary)
        ) {
            // The transparent container lets the column's backgroundPrimary show behind the bar.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.auto),
                        style = AppTheme.typography.titleMedium,
                        color = AppTheme.colorScheme.contentPrimary
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = remember(event) {
                            { event(AboutCarContract.Intent.BackToProfile) }
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_back_24),
                            contentDescription = null,
                            tint = AppTheme.colorScheme.contentPrimary
                        )
                    }
                },
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
            )

            // A null carInfoResponse while isLoading is set is still loading: a centered indicator
            // fills the space below the bar instead of the card. A failed request leaves both
            // unset; its error is shown instead, and closing it goes back to the profile.
            if (info == null && uiState.value.isLoading == true) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AuthLoadingDialog()
                }
            } else if (info == null) {
                // isVisible is fixed to true because this branch is only composed while info is
                // null. The message falls back in order: error, then messageRes, then
                // serviceError. For example, with error and messageRes both null, the serviceError
                // text is shown. Confirming or dismissing both return to the profile.
                BaseErrorDialog(
                    isVisible = true,
                    errorMessage = uiState.value.error ?: stringResource(uiState.value.messageRes ?: R.string.serviceError),
                    onPositiveClick = { event(AboutCarContract.Intent.BackToProfile) },
                    onDismiss = { event(AboutCarContract.Intent.BackToProfile) }
                )
            } else {
                // padding comes after fillMaxWidth in the modifier chain, so it insets the card by
                // 16dp on every side instead of padding its contents.
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = AppTheme.colorScheme.backgroundSecondary
                        ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    CarInfoCard(car = info)
                }
            }
        }
    }

    /**
     * The preview sets only isLoading, so the branch it shows depends on UiState's default
     * carInfoResponse. Its event lambda ignores every intent.
     */
    @Preview
    @Composable
    fun AboutMePreview() {
        DriverAppTheme {
            AboutCarScreen(
                uiState = MutableStateFlow(AboutCarContract.UiState(isLoading = true)).collectAsState(),
                event = {}
            )
        }
    }
}
