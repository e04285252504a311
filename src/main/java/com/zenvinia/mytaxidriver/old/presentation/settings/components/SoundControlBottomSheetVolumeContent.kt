/*
 * Draws the volume part of the sound bottom sheet: a divider, a label, then a three-option tab
 * bar. volumeSelected sets which tab is highlighted, and a tab choice goes straight to
 * setVolumeSelected. The caller keeps the state, and the highlight moves only once it passes a new
 * volumeSelected and this recomposes.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.old.presentation.settings.SoundVolumeLevel

@Composable
fun AnimatedVisibilityScope.SoundControlBottomSheetVolumeContent(
    volumeSelected: SoundVolumeLevel,
    setVolumeSelected: (SoundVolumeLevel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeightSpacer(height = 12.dp)
        // The divider is fixed at 1 dp high and uses a colour resource, not a theme colour, so it
        // does not follow the MaterialTheme scheme.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(id = R.color.settings_screen_bottom_sheet_divider)
        )
        HeightSpacer(height = 16.dp)
        Text(
            text = stringResource(id = R.string.settings_screen_sound_volume),
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        HeightSpacer(height = 16.dp)
        // The positions LOW→0, MEDIUM→1 and HIGH→2 must follow the order of the strings in types.
        // If one order changes without the other, the wrong label is highlighted; MEDIUM would
        // still point at index 1. The when has no else branch, so a new SoundVolumeLevel value
        // will not compile until it is mapped here.
        VolumeControlTab(
            selectedPosition = when (volumeSelected) {
                SoundVolumeLevel.LOW -> 0
                SoundVolumeLevel.MEDIUM -> 1
                SoundVolumeLevel.HIGH -> 2
            },
            types = listOf(
                stringResource(id = R.string.settings_screen_sound_low),
                stringResource(id = R.string.settings_screen_sound_medium),
                stringResource(id = R.string.settings_screen_sound_high)
            )
        ) {
            // The tab callback gives a SoundVolumeLevel, which is passed on unchanged.
            setVolumeSelected(it)
        }
    }
}
