/*
 * Shows a driver why their account is blocked and offers a button that opens a map location
 * through an app chooser. The fragment's view is a Compose view whose composition ends when the
 * fragment's view lifecycle is destroyed. The composable reads the block reason from the fragment
 * arguments and passes it to DriverBlockedDetailContent. That content is a member of the fragment,
 * so its back arrow, button and colour lookups use this fragment's navigation controller,
 * resources and mapsChooser.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.main.presentation.components.TopAppBarWithCenterTitle
import dagger.hilt.android.AndroidEntryPoint

/**
 * This is Hilt's explicit form, where the class must extend the generated
 * Hilt_DriverBlockedDetailScreen base so that injection runs for this Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class DriverBlockedDetailScreen : Hilt_DriverBlockedDetailScreen() {

    /**
     * Disposing on viewLifecycleOwner rather than the fragment's own lifecycle ties each
     * composition to one view instance. A view recreated when the fragment returns from the back
     * stack therefore gets a new composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView(
        compositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
            viewLifecycleOwner
        )
    ) {

        // The "reason" argument is optional. When there are no arguments, or the key is absent or
        // null, the generic blocked message resource is shown instead.
        val reason = arguments?.getString("reason") ?: stringResource(R.string.driver_blocked_detail_message)

        MyTaxiDriverTheme {
            DriverBlockedDetailContent(
                reason = reason
            )
        }
    }

    private fun mapsChooser() {
        // The chooser lets the driver pick which installed app handles this geo URI, the office
        // that the registration status screen's office button opens too. activity? makes the
        // call do nothing if the fragment is no longer attached.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.0000000,70.0000000"))
        activity?.startActivity(Intent.createChooser(intent, "Maps"))
    }

    @Composable
    fun DriverBlockedDetailContent(
        reason: String
    ) {
        // The back arrow pops this screen off the navigation back stack, returning to whichever
        // destination opened it.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                TopAppBarWithCenterTitle(
                    title = stringResource(R.string.driver_blocked_detail_title),
                    onBackClicked = {
                        findNavController().popBackStack()
                    }
                )
            },
            content = {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Modifier order matters here. The Scaffold's inner padding and a 16 dp margin
                    // are applied first, then the rounded background is drawn, and the last 16 dp
                    // padding insets the reason text inside that background.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(it)
                            .padding(16.dp)
                            .background(
                                color = Color(resources.getColor(R.color.background_secondary)),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = reason,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onTertiaryContainer,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(
                                    Font(R.font.lato_regular)
                                )
                            )
                        )
                    }

                    // The weight gives this spacer the Column's leftover height, which keeps the
                    // office button at the bottom however long the reason is.
                    Spacer(modifier = Modifier.weight(1f))

                    Button(
                        onClick = { mapsChooser() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(56.dp),
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        // The label is read through the fragment's getString rather than
                        // stringResource, so it comes from the fragment's own resources.
                        Text(
                            text = getString(R.string.go_to_office),
                            color = Color.Black,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        )
    }

    /**
     * Renders the content with the default blocked message, as shown when no reason argument is
     * passed.
     */
    @Preview
    @Composable
    private fun DriverBlockedDetailPreview() {
        DriverBlockedDetailContent(
            reason = stringResource(R.string.driver_blocked_detail_message)
        )
    }
}
