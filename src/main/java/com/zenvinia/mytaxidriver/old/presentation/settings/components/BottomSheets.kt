/*
 * Builds the Compose bodies of the settings bottom sheets: a rounded surface, a variant with a
 * drag handle, and contents for sound, navigator, theme, language and log-out. SheetLayout picks
 * the body from the BottomSheetType and passes the caller's callbacks down to it. The theme,
 * language and sound sheets keep the pending choice in remembered local state, seeded from
 * CommonPrefModel or the current locale, and pass it to their callback only when Save is pressed.
 * None of these functions writes the preferences itself.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingsConstants
import com.zenvinia.mytaxidriver.old.presentation.settings.SoundVolumeLevel
import com.zenvinia.mytaxidriver.old.util.C
import dev.b3nedikt.app_locale.AppLocale

/**
 * Sheet surface with rounded top corners; it draws its own background.
 */
@Composable
fun BaseBottomSheetWithoutStripe(content: @Composable ColumnScope.() -> Unit) {
    // background comes before padding, so the colour fills the whole rounded shape and the 16 dp
    // padding only insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * BaseBottomSheetWithoutStripe with the drag stripe on top.
 */
@Composable
fun BaseBottomSheet(content: @Composable ColumnScope.() -> Unit) {
    // The caller's content follows the handle and a 16 dp gap, so every sheet built on this starts
    // the same way.
    BaseBottomSheetWithoutStripe {
        DragHandle()
        HeightSpacer(16.dp)
        content()
    }
}

/**
 * Log-out confirmation: tinted exit icon, title, centred description and a full-width 56 dp button
 * that calls logOutOnClick directly.
 */
@Composable
fun LogOutBottomSheetNewTheme(logOutOnClick: () -> Unit) {
    BaseBottomSheet {
        Image(
            painter = painterResource(id = R.drawable.ic_exit),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
        )
        HeightSpacer(24.dp)
        Text(
            text = stringResource(R.string.exit_app),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleSmall
        )
        HeightSpacer(16.dp)
        Text(
            text = stringResource(R.string.finish_description),
            color = AppTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodySmall
        )
        HeightSpacer(24.dp)
        SettingsCustomButtonNewTheme(
            onClick = logOutOnClick,
            text = stringResource(R.string.settings_screen_logout),
            textColor = AppTheme.colorScheme.immutableWhite,
            containerColor = AppTheme.colorScheme.contentColorFulNegative,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )
    }
}

/**
 * Content of the settings sheet of the given type; each save hands the chosen value to its
 * callback.
 */
@Composable
fun SheetLayout(
    type: BottomSheetType,
    themeSaveOnClick: (String) -> Unit,
    logOutOnClick: () -> Unit,
    soundSaveOnClick: (Int, SoundVolumeLevel) -> Unit,
    navigatorSaveOnClick: (Map.Entry<String, String>) -> Unit,
    languageSaveOnClick: (String) -> Unit
) {
    // Theme and language share ChoiceSheet with different option lists and starting values; sound
    // and log-out have their own sheets, and the navigator list is built inline.
    when (type) {
        BottomSheetType.SOUND_SETTINGS -> SoundSheet(soundSaveOnClick)
        BottomSheetType.NAVIGATOR_SETTINGS -> BaseBottomSheet {
            // hashMapOf keeps no insertion order, so rows follow the map's iteration order rather
            // than the order of these pairs; the map is rebuilt on each recomposition.
            val navigators = hashMapOf(
                SettingsConstants.YANDEX_MAPS to SettingsConstants.YANDEX_MAPS_PACKAGE,
                SettingsConstants.YANDEX_NAVIGATOR to SettingsConstants.YANDEX_NAVIGATOR_PACKAGE,
                SettingsConstants.CITY_GID to SettingsConstants.CITY_GID_PACKAGE,
                SettingsConstants.WAZE to SettingsConstants.WAZE_PACKAGE,
                SettingsConstants.GEO to SettingsConstants.GEO_PACKAGE,
                SettingsConstants.MAPS_ME to SettingsConstants.MAPS_ME_PACKAGE,
                SettingsConstants.GIS2 to SettingsConstants.GIS2_PACKAGE
            )
            LazyColumn {
                // One row per map entry; each row gets the whole map, the shared save callback and
                // its own index.
                items(navigators.size) { NavigatorBottomSheetItem(navigators, navigatorSaveOnClick, it) }
            }
        }
        // Starts on the stored CommonPrefModel.MAP_MODE; Save hands back the first element of the
        // chosen pair, for example C.NIGHT_MODE after the night row is tapped.
        BottomSheetType.THEME_SETTINGS -> ChoiceSheet(
            listOf(C.AUTO_MODE to R.string.mode_avto, C.DAY_MODE to R.string.mode_day, C.NIGHT_MODE to R.string.mode_night),
            CommonPrefModel.MAP_MODE,
            themeSaveOnClick
        )
        // Starts on AppLocale.currentLocale.language: with "ru" active the Russian row is
        // selected, while any other code leaves no row selected and Save without a tap returns
        // that code unchanged.
        BottomSheetType.LANGUAGE_SETTINGS -> ChoiceSheet(
            listOf("uz" to R.string.settings_screen_lan_uzbek, "ru" to R.string.settings_screen_lan_russian),
            AppLocale.currentLocale.language,
            languageSaveOnClick
        )
        BottomSheetType.LOG_OUT -> LogOutBottomSheetNewTheme(logOutOnClick)
    }
}

/**
 * Radio list over (value, label resource) pairs; tapping a row or its radio selects that value,
 * and Save reports the selection, still the starting value if nothing was tapped.
 */
@Composable
private fun ChoiceSheet(options: List<Pair<String, Int>>, current: String, onSave: (String) -> Unit) {
    // remember has no key, so a later change of current does not reset the choice while the sheet
    // stays composed.
    var selected by remember { mutableStateOf(current) }
    BaseBottomSheet {
        options.forEach { (value, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selected = value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected == value, onClick = { selected = value })
                Text(text = stringResource(label), color = MaterialTheme.colorScheme.onTertiaryContainer)
            }
        }
        SaveButton { onSave(selected) }
    }
}

/**
 * The sound switch (sent as 1 for on, 0 for off) and, while on, the voice volume.
 */
@Composable
private fun SoundSheet(onSave: (Int, SoundVolumeLevel) -> Unit) {
    // Both values are read from CommonPrefModel once, when the sheet enters composition; edits
    // stay local until Save.
    var soundOn by remember { mutableStateOf(CommonPrefModel.TTS) }
    var volume by remember { mutableStateOf(CommonPrefModel.SOUND_VOLUME_LEVEL) }
    BaseBottomSheet {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.settings_screen_sound_control),
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                modifier = Modifier.weight(1f)
            )
            Switch(checked = soundOn, onCheckedChange = { soundOn = it })
        }
        // Hiding the volume controls does not reset volume, so turning sound off and on again
        // keeps the last pick.
        AnimatedVisibility(visible = soundOn) {
            SoundControlBottomSheetVolumeContent(volume) { volume = it }
        }
        // The volume is sent even with sound off: switching off after choosing a level gives the
        // callback 0 and that level.
        SaveButton { onSave(if (soundOn) 1 else 0, volume) }
    }
}

/**
 * Full-width text button with the bold save label, used by the choice and sound sheets.
 */
@Composable
private fun SaveButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.save),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * One tab per volume level, in SoundVolumeLevel order; the chosen one is highlighted.
 */
@Composable
fun VolumeControlTab(selectedPosition: Int, types: List<String>, onSelect: (SoundVolumeLevel) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The index is used as the position in SoundVolumeLevel.entries, so titles must follow
        // that order and be no more than the entries; tapping an extra title throws
        // IndexOutOfBoundsException. Tabs split the width equally, and only the background colour
        // marks selectedPosition.
        types.forEachIndexed { index, title ->
            TextButton(
                onClick = { onSelect(SoundVolumeLevel.entries[index]) },
                modifier = Modifier
                    .weight(1f)
                    .background(
                        if (index == selectedPosition) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                        RoundedCornerShape(12.dp)
                    )
            ) {
                Text(text = title, color = MaterialTheme.colorScheme.onTertiaryContainer)
            }
        }
    }
}
