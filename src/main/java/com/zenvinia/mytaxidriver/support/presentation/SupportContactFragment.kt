/*
 * A Hilt-injected fragment hosts a Compose support screen with three tiles: online chat, a phone
 * contact and an error report. Tile clicks and a navigation flag are sent to the view model as
 * `SupportContract.Intent` values. The view model's UI state drives a loading overlay, error
 * observation, the tiles and a success dialog. On each resume, the `report_sent` flag from this
 * destination's saved state handle is passed to the view model. Closing the dialog clears that
 * flag both in the view model and in the handle, so the next resume reads false.
 */
package com.zenvinia.mytaxidriver.support.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.ErrorHolder
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.BaseSuccessDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.tariff.presentation.ObserveErrors
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the superclass `Hilt_SupportContactFragment` on top of `BaseFragmentComposable`,
 * so members such as `baseActivity` come from that chain rather than from this class.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class SupportContactFragment : Hilt_SupportContactFragment() {

    companion object {
        /**
         * This is the key of a Boolean in the current back stack entry's saved state handle. It is
         * read in `onResume` and written back as false when the success dialog closes.
         */
        const val REPORT_SENT = "report_sent"
    }

    /**
     * The view model is created on first access and is not synchronized, so it should only be
     * touched from the main thread. `ViewModelProvider(this)` scopes it to this fragment, so it
     * survives configuration changes. It is exposed through the `SupportContactViewModel` type.
     */
    val viewModel: SupportContactViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[SupportContactViewModelImpl::class.java]
    }

    /**
     * The flag is read on every resume, not once. A value written to the handle while this screen
     * was hidden therefore takes effect when the user returns.
     */
    override fun onResume() {
        super.onResume()
        // The value may be null if the key was never set, and null is passed through unchanged.
        // The dialog below shows only when `reportSentState == true`, so null and false both keep
        // it hidden.
        viewModel.onEventDispatch(
            SupportContract.Intent.SetReportState(
                findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>(REPORT_SENT),
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DriverAppTheme {
                    // Reading `uiState.value` recomposes this content on each emission. The
                    // `State` object itself goes to `HelpScreenContent`, so its click handlers
                    // read the state current at click time.
                    val uiState = viewModel.uiStateFlow.collectAsState()
                    // Errors are observed only while `baseActivity` is non-null. `ErrorHolder`
                    // bundles the text message, the message resource and the error object from the
                    // current state.
                    baseActivity?.let {
                        val value = uiState.value
                        ObserveErrors(
                            baseActivity!!,
                            ErrorHolder(value.message, value.messageRes, value.error),
                        )
                    }
                    // `isLoading` is nullable, and `== true` treats null the same as false.
                    BaseLoading(isLoading = uiState.value.isLoading == true)
                    HelpScreenContent(uiState = uiState, event = viewModel::onEventDispatch)
                    // Both close paths run the same two steps. Resetting the view model hides the
                    // dialog now. Writing false into the handle stops the next `onResume` from
                    // reading true again and reopening it.
                    BaseSuccessDialog(
                        uiState.value.reportSentState == true,
                        getString(R.string.report_sent),
                        onPositiveClick = {
                            viewModel.onEventDispatch(SupportContract.Intent.SetReportState(false))
                            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                REPORT_SENT,
                                false,
                            )
                        },
                        onDismiss = {
                            viewModel.onEventDispatch(SupportContract.Intent.SetReportState(false))
                            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                REPORT_SENT,
                                false,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * The opt-in is required because Material3's `TopAppBar` is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun HelpScreenContent(
        uiState: State<SupportContract.UiState>,
        event: (SupportContract.Intent) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = {
                },
                navigationIcon = {
                    IconButton(onClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }) {
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowLeft,
                            contentDescription = null,
                            tint = AppTheme.colorScheme.contentPrimary,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colorScheme.backgroundPrimary,
                ),
            )
            Text(
                modifier = Modifier.padding(start = 20.dp),
                text = stringResource(id = R.string.help_support),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleLarge.copy(
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // `IntrinsicSize.Max` makes the row as tall as its tallest tile, and `fillMaxHeight`
            // stretches each tile to that height. Equal weights split the remaining width. For
            // example, at a 360dp screen: 360 − 32 padding − 10 spacing = 318, which gives 159dp
            // per tile.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HelpScreenItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    painter = painterResource(id = R.drawable.ic_online_chat),
                    text = stringResource(id = R.string.online_chat),
                ) {
                    // The chat tile sends `CallCenter`; how that intent is handled is decided by
                    // the view model.
                    event(SupportContract.Intent.CallCenter)
                }
                HelpScreenItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    painter = painterResource(id = R.drawable.ic_help_call),
                    text = stringResource(id = R.string.contact),
                ) {
                    // The phone number is read at click time, so a number that arrives after the
                    // first composition is still used.
                    event(SupportContract.Intent.Dialler(uiState.value.phone))
                }
            }
            // This row holds one tile plus a `Spacer` with the same weight. The report tile
            // therefore takes half the width, matching the tiles above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                HelpScreenItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    painter = painterResource(id = R.drawable.ic_help_error),
                    text = stringResource(id = R.string.find_error),
                ) {
                    event(SupportContract.Intent.Report)
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                )
            }
        }
    }

    /**
     * This is one clickable tile: an icon above a label on a rounded surface. The background is
     * painted with the rounded shape, and `clip` comes before `clickable` so the press ripple also
     * stays inside the 10dp corners. The defaults allow calling it with no arguments, giving the
     * call icon, an empty label and a no-op click.
     */
    @Composable
    fun HelpScreenItem(
        modifier: Modifier = Modifier,
        painter: Painter = painterResource(id = R.drawable.ic_help_call),
        text: String = "",
        onClick: () -> Unit = {},
    ) {
        Column(
            modifier = modifier
                .background(AppTheme.colorScheme.coversSurfaceGBase, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    onClick()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                modifier = Modifier.padding(16.dp),
                painter = painter,
                contentDescription = "Online chat icon",
            )
            // The label has no top padding because the image above already contributes 16dp
            // beneath itself.
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = text,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelSmall.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }

    /**
     * The preview obtains its own instance of the same view model class through
     * `ViewModelProvider` and renders `HelpScreenContent` from that state inside the preview
     * theme.
     */
    @Preview
    @Composable
    private fun HelpScreenContentPreview() {
        val previewViewModel by lazyNotThreadSafe {
            ViewModelProvider(this)[SupportContactViewModelImpl::class.java]
        }
        val uiState = previewViewModel.uiStateFlow.collectAsState()
        DriverAppPreviewTheme {
            HelpScreenContent(uiState = uiState, event = previewViewModel::onEventDispatch)
        }
    }
}
