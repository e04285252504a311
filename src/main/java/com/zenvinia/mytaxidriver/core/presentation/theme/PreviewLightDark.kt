/*
 * Multipreview annotation rendering a composable once in light and once in night mode.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewLightDark
