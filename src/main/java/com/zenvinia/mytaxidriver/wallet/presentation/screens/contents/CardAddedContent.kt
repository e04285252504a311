/*
 * Shows a full-screen confirmation that a card was added: a success image, a headline in the
 * positive colour, a centred explanatory line and one button at the bottom. The button is the
 * screen's only outward effect, and its click forwards to the onBack callback the caller passes
 * in. A preview renders the screen inside the preview theme under the light and dark preview
 * annotation.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2

@Composable
fun CardAddedContent(onBack: () -> Unit = {}) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeightSpacer(96.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_self_employment_success),
            contentDescription = "Success icon"
        )
        HeightSpacer(24.dp)
        Text(
            text = stringResource(R.string.card_added),
            color = AppTheme.colorScheme.contentColorFulPositive,
            style = AppTheme.typography.titleLarge
        )
        HeightSpacer(12.dp)
        Text(
            text = stringResource(R.string.card_added_info),
            color = AppTheme.colorScheme.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodySmall
        )
        // Inside the Column, this weighted spacer takes all the height left after the fixed-size
        // items, which pushes the button to the bottom edge instead of placing it right under the
        // text.
        Spacer(modifier = Modifier.weight(1f))
        // Enabled is fixed to true, so the button never waits on any state before its click
        // reaches onBack.
        PrimaryNextButton2(
            text = stringResource(R.string.ready1),
            enabled = true,
            onClick = { onBack() }
        )
    }
}

@PreviewLightDark
@Composable
private fun CardAddedContentPreview() {
    DriverAppPreviewTheme {
        CardAddedContent()
    }
}
