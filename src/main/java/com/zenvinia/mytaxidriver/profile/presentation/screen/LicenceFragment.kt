/*
 * Shows a licence-application screen built with Compose inside a Hilt-injected fragment. The view
 * model comes from the fragment's ViewModelProvider, and its onEventDispatch becomes the event
 * callback for the screen. The licence price is read from the fragment's arguments and inserted
 * into an info text. Tapping the linked part of that text sends OpenMyGovPage through the view
 * model, the back arrow sends BackToProfile, and the bottom button launches another app by a fixed
 * package name instead of going through the view model.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.online_registration.common.formatThousand
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.SpannableText
import com.zenvinia.mytaxidriver.profile.presentation.contract.DriverInfoContract
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.DriverInfoViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LicenceFragment : Hilt_LicenceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle rather than the fragment, so the composition is torn
        // down when the view is destroyed and built fresh if the fragment comes back from the back
        // stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            DriverAppTheme {
                // The delegate is created again on every recomposition of this block, but
                // ViewModelProvider returns the same instance each time for this fragment and
                // class.
                val viewModel: DriverInfoViewModel by lazyNotThreadSafe {
                    ViewModelProvider(this@LicenceFragment).get(DriverInfoViewModelImpl::class.java)
                }
                // The bound method reference forwards every intent from the screen to the view
                // model.
                LicenceScreen(event = viewModel::onEventDispatch)
            }
        }
    }

    @Composable
    fun LicenceScreen(
        event: (intent: DriverInfoContract.Intent) -> Unit,
    ) {
        // If arguments is null, licensePrice is null. If arguments exist but lack the key,
        // Bundle.getLong returns 0, and that 0 is what gets formatted.
        val licensePrice = arguments?.getLong("license_price")?.formatThousand()
        val context = LocalContext.current
        // The back press does not pop the fragment here. It only sends BackToProfile, and the view
        // model decides where to navigate.
        BaseColumnWithTopBar(
            modifier = Modifier.systemBarsPadding(),
            title = stringResource(R.string.get_license),
            onBackPressed = { event(DriverInfoContract.Intent.BackToProfile) },
            content = {
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colorScheme.backgroundPrimary)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        modifier = Modifier
                            .background(
                                color = AppTheme.colorScheme.backgroundSecondary,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            10.dp,
                            Alignment.Start
                        ),
                        verticalAlignment = Alignment.Top,
                    ) {

                        // The price is substituted into the license_info resource. Only the
                        // url_my_gov_uz portion is styled with the accent colour and made
                        // clickable.
                        SpannableText(
                            text = stringResource(
                                R.string.license_info,
                                licensePrice.toString()
                            ),
                            spanText = stringResource(R.string.url_my_gov_uz),
                            style = SpanStyle(
                                color = AppTheme.colorScheme.contentColorFulAccent
                            ),
                            textStyle = AppTheme.typography.bodySmall.copy(
                                color = AppTheme.colorScheme.contentPrimary
                            ),
                            onClick = {
                                event.invoke(DriverInfoContract.Intent.OpenMyGovPage)
                            }
                        )
                    }

                    // The weight takes up the leftover height of the full-size Column, which pins
                    // the button to the bottom of the screen.
                    Spacer(modifier = Modifier.weight(1f))

                    // The button is always enabled and needs no view model state. The Compose
                    // context captured above is passed so the helper can start the external app.
                    PrimaryNextButton2(
                        enabled = true,
                        onClick = {
                            val packageName = "uz.uzinfocom.mygov"
                            StoryConstants.startAnotherApp(context, packageName)
                        },
                        text = stringResource(R.string.apply_for),
                    )
                }
            }
        )
    }

    /**
     * Renders the screen with a no-op event lambda, so clicks do nothing. It still reads this
     * fragment's arguments for the price.
     */
    @Composable
    fun LicencePreview() {
        DriverAppTheme {
            LicenceScreen(event = {})
        }
    }
}
