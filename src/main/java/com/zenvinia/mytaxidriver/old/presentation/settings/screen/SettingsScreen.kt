/*
 * Builds a settings screen in which every row either calls a parent callback directly or opens one
 * shared modal bottom sheet. Rows that open the sheet first set currentBottomSheet to a
 * BottomSheetType and then call openSheet, and SheetLayout draws whatever type is current. Each
 * save callback from the sheet forwards the choice to the caller, updates the matching local state
 * where one exists, and closes the sheet. The theme, language and navigator values are held in
 * remembered local state, so the row descriptions change as soon as a choice is saved, without
 * waiting for the caller. Nothing is persisted here; storing the choices is left to the callbacks.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.settings.SoundVolumeLevel
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BottomSheetType
import com.zenvinia.mytaxidriver.old.presentation.settings.components.SettingButton
import com.zenvinia.mytaxidriver.old.presentation.settings.components.SettingsCustomButton
import com.zenvinia.mytaxidriver.old.presentation.settings.components.SheetLayout
import com.zenvinia.mytaxidriver.old.presentation.settings.components.VibrationSettingButton
import com.zenvinia.mytaxidriver.old.util.C

import dev.b3nedikt.app_locale.AppLocale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only onBackPressed has a default, so every other action must be supplied, and each one is
 * invoked from inside a click or sheet handler, never during composition.
 */
@Composable
fun SettingsScreen(
    onBackPressed: () -> Unit = {},
    soundSaveOnClick: (Int, SoundVolumeLevel) -> Unit,
    navigatorOnClick: (Map.Entry<String, String>) -> Unit,
    themeSaveOnClick: (String) -> Unit,
    languageSaveOnClick: (String) -> Unit,
    termConditionsOnClick: () -> Unit,
    aboutAppOnClick: () -> Unit,
    logOut: () -> Unit
) {
    // Starts as null, so the sheet has no content until a row is tapped. It is never set back to
    // null on close, so the sheet keeps the last chosen type until another row replaces it.
    var currentBottomSheet by remember { mutableStateOf<BottomSheetType?>(null) }
    // This is the material (not material3) sheet state, matching ModalBottomSheetLayout below. It
    // starts hidden, so the screen opens with no sheet showing.
    val sheetState =
        androidx.compose.material.rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Returns the launched Job, but no caller here keeps it, so repeated taps each start their own
    // show coroutine on the shared scope.
    val openSheet: () -> Job = {
        coroutineScope.launch {
            // Waits 300 ms before show, so the currentBottomSheet value set in the same click has
            // time to recompose into sheetContent before the sheet starts animating in.
            delay(300)
            sheetState.show()
        }
    }
    // Hiding is launched without waiting, so code placed after closeSheet() in a handler runs
    // before the sheet has finished hiding.
    val closeSheet: () -> Job = {
        coroutineScope.launch { sheetState.hide() }
    }
    // Read once on first composition, because remember keeps the value. Later changes to
    // CommonPrefModel.MAP_MODE from outside this screen are not picked up while it stays composed;
    // only themeSaveOnClick below changes it.
    var currentTheme by remember { mutableStateOf(CommonPrefModel.MAP_MODE) }
    // Holds the language code of AppLocale's current locale at first composition, for example
    // "uz", and only the language sheet updates it after that.
    var currentLanguage by remember {
        mutableStateOf(AppLocale.currentLocale.language)
    }
    // The navigator row shows this name directly as its description, and after a save it becomes
    // the key of the chosen map entry.
    var currentNavigator by remember {
        mutableStateOf(CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME)
    }

    // The sheet surface is transparent and has zero elevation, so any visible background or shape
    // comes from what SheetLayout draws. The scrim colour resource is forced to 60% alpha,
    // whatever alpha the resource itself has.
    ModalBottomSheetLayout(
        sheetContent = {
            currentBottomSheet?.let {
                // In every save handler the sheet is closed only after the caller's callback
                // returns. For log-out the order is reversed: the hide is launched first and
                // logOut runs at once, without waiting for the sheet to finish hiding. The sound
                // handler updates no local state, because no row here shows a sound value.
                SheetLayout(
                    it,
                    themeSaveOnClick = { themeValue ->
                        themeSaveOnClick(themeValue)
                        currentTheme = themeValue
                        closeSheet()
                    },
                    logOutOnClick = {
                        closeSheet()
                        logOut()
                    },
                    soundSaveOnClick = { priceVolume, soundVolume ->
                        soundSaveOnClick(priceVolume, soundVolume)
                        closeSheet()
                    },
                    navigatorSaveOnClick = { navigator ->
                        currentNavigator = navigator.key
                        navigatorOnClick(navigator)
                        closeSheet()
                    },
                    languageSaveOnClick = { locale ->
                        currentLanguage = locale
                        languageSaveOnClick(locale)
                        closeSheet()
                    }
                )
            }
        },
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = colorResource(id = R.color.settings_screen_scrim_color).copy(alpha = 0.6f),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The transparent container lets the Column's background colour show through the
                // app bar.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.settings_screen_title),
                            fontFamily = FontFamily(Font(R.font.lato_semibold)),
                            fontSize = 24.sp,
                            color = colorResource(id = R.color.settings_screen_title_color)
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            onBackPressed()
                        }) {
                            Image(
                                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                                painter = painterResource(R.drawable.ic_back_arrow),
                                contentDescription = stringResource(R.string.settings_screen_header_arrow_back)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Transparent
                    )
                )
                HeightSpacer(16.dp)
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Grouped rows share one rounded onBackground card, and dividers separate the
                    // rows inside it.
                    Column(
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        ),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Opens the sound sheet. The two values it saves, an Int and a
                        // SoundVolumeLevel, go only to soundSaveOnClick.
                        SettingButton(
                            title = stringResource(R.string.settings_screen_sound_control),
                            onClick = {
                                currentBottomSheet = BottomSheetType.SOUND_SETTINGS
                                openSheet()
                            }
                        )
                        // fillMaxWidth comes before the horizontal padding, so the 1 dp line is
                        // inset 16 dp from each edge of the card.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(horizontal = 16.dp),
                            color = colorResource(R.color.settings_screen_bottom_sheet_divider)
                        )
                        // Gets no callback from this screen, so whatever the vibration toggle does
                        // is handled inside VibrationSettingButton itself.
                        VibrationSettingButton(
                            title = stringResource(R.string.settings_screen_vibration)
                        )
                    }
                    HeightSpacer(12.dp)
                    // Stands alone, outside any grouped card, and shows currentNavigator as its
                    // subtitle.
                    SettingButton(
                        title = stringResource(R.string.settings_screen_navigation),
                        description = currentNavigator,
                        onClick = {
                            currentBottomSheet = BottomSheetType.NAVIGATOR_SETTINGS
                            openSheet()
                        }
                    )
                    HeightSpacer(12.dp)
                    Column(
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        ),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Maps the stored theme constant to a label. Any value that is not one of
                        // the three C constants, such as an unexpected pref value, is shown with
                        // the auto label.
                        SettingButton(
                            title = stringResource(R.string.night_mode),
                            description = when (currentTheme) {
                                C.AUTO_MODE -> {
                                    stringResource(R.string.mode_avto)
                                }

                                C.DAY_MODE -> {
                                    stringResource(R.string.mode_day)
                                }

                                C.NIGHT_MODE -> {
                                    stringResource(R.string.mode_night)
                                }

                                else -> stringResource(R.string.mode_avto)
                            },
                            onClick = {
                                currentBottomSheet = BottomSheetType.THEME_SETTINGS
                                openSheet()
                            }
                        )
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(horizontal = 16.dp),
                            color = colorResource(R.color.settings_screen_bottom_sheet_divider)
                        )
                        // Any language code other than "uz" is labelled with the Russian string.
                        // For example, "en" would also show as Russian.
                        SettingButton(
                            title = stringResource(R.string.settings_screen_language),
                            description = if (currentLanguage == "uz") {
                                stringResource(R.string.settings_screen_lan_uzbek)
                            } else {
                                stringResource(R.string.settings_screen_lan_russian)
                            },
                            onClick = {
                                currentBottomSheet = BottomSheetType.LANGUAGE_SETTINGS
                                openSheet()
                            }
                        )
                    }
                    HeightSpacer(12.dp)
                    Column(
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        ),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Passes an empty description and a positional 2 to SettingButton. Its tap
                        // calls termConditionsOnClick directly, without opening the sheet.
                        SettingButton(
                            title = stringResource(R.string.settings_screen_terms),
                            description = "",
                            onClick = { termConditionsOnClick() },
                            2
                        )
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .padding(horizontal = 16.dp),
                            color = colorResource(R.color.settings_screen_bottom_sheet_divider)
                        )
                        // Like the terms row, this row bypasses the sheet and hands control
                        // straight to the caller.
                        SettingButton(
                            title = stringResource(R.string.about_app),
                            onClick = { aboutAppOnClick() }
                        )
                    }
                    HeightSpacer(12.dp)
                    // Tapping log out does not call logOut directly. It opens the LOG_OUT sheet,
                    // and logOut runs only from that sheet's logOutOnClick.
                    SettingsCustomButton(
                        onClick = {
                            currentBottomSheet = BottomSheetType.LOG_OUT
                            openSheet()
                        },
                        text = stringResource(R.string.settings_screen_logout),
                        containerColor = MaterialTheme.colorScheme.onError,
                        textColor = MaterialTheme.colorScheme.onBackground,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                    )
                    HeightSpacer(24.dp)
                }
                // weight(1f) makes this column take the height left over in the outer Column. With
                // Arrangement.Bottom, that pins the version text to the bottom, just above the
                // navigation bar inset.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The version shown is a literal passed into the formatted string resource,
                    // not a value read from the build.
                    Text(
                        text = stringResource(
                            R.string.settings_screen_app_version,
                            "6.2.1"
                        ),
                        color = MaterialTheme.colorScheme.tertiary,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.lato_semibold))
                    )
                    HeightSpacer(16.dp)
                }
            }
        }
    )
}
