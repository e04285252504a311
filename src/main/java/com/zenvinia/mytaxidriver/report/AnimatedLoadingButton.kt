/*
 * A full-width Material3 button whose clickability and content follow a LoadingButtonState. Only
 * NormalState enables it. LoadingState puts a small spinner before the label, and any other state
 * shows just the label, disabled. Colours come from AppTheme, with a secondary background when
 * disabled. A preview renders the loading case.
 */
package com.zenvinia.mytaxidriver.report

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.maplibre.report.LoadingButtonState

/**
 * State defaults to NormalState, so a caller passing only text gets an enabled, clickable button.
 */
@Composable
fun AnimatedLoadingButton(
    modifier: Modifier = Modifier,
    state: LoadingButtonState = LoadingButtonState.NormalState,
    text: String,
    onClick: () -> Unit = {},
) {
    // fillMaxWidth is chained after the caller's modifier, so the button always fills the width
    // the parent allows. Content gets 16dp of vertical padding and no horizontal padding.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state == LoadingButtonState.NormalState,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.buttonPrimary,
            disabledContainerColor = AppTheme.colorScheme.backgroundSecondary,
        ),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
    ) {
        // The spinner sits before the label in the button's row. With 8dp padding on each side,
        // its 16dp size adds 32dp of width.
        if (state == LoadingButtonState.LoadingState) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .progressSemantics()
                    .size(16.dp),
                color = AppTheme.colorScheme.contentColorFulAccent,
                strokeWidth = 2.dp
            )
        }
        // An explicit colour keeps the label immutableDark whether the button is enabled or
        // disabled.
        Text(
            text = text,
            color = AppTheme.colorScheme.immutableDark,
            style = AppTheme.typography.titleNormal.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ),
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewButton() {
    // LoadingState is used here so the preview shows both the spinner and the disabled container
    // colour.
    AnimatedLoadingButton(
        state = LoadingButtonState.LoadingState,
        text = stringResource(R.string.send_report)
    )
}
