/*
 * Shows the first onboarding step, where the driver picks Uzbek or Russian and can toggle the
 * light/dark theme. ChooseLanguageScreen is the Voyager screen that owns navigation. It passes
 * callbacks into the stateless ChooseLanguageScreenContent, which only lays out the UI. A language
 * click sets the desired locale through AppLocale, writes the same code into
 * CommonPrefModel.APP_LANGUAGE and then pushes PhoneNumberInputScreen, in that order. The preview
 * renders the content with its default no-op callbacks.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.LocalThemeToggle
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.ChooseLanguageButton
import dev.b3nedikt.app_locale.AppLocale
import java.io.Serializable
import java.util.Locale

/**
 * isDarkTheme only selects which icon the theme button shows. The theme itself is switched through
 * LocalThemeToggle, so a caller must pass a value that matches the active theme or the icon will
 * be wrong.
 */
data class ChooseLanguageScreen(
    val isDarkTheme: Boolean = false
) : Screen, Serializable {
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Navigator is in the composition, so this screen must be
        // displayed inside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // The two language lambdas differ only in the code they use. The Locale tag and the string
        // stored in APP_LANGUAGE are the same literal ("uz" or "ru"), so a new language needs a
        // matching pair of values and another button. The theme callback is read from the
        // composition local during composition and forwarded unchanged.
        ChooseLanguageScreenContent(
            isDarkTheme = isDarkTheme,
            onUzbekClick = {
                val loc = Locale("uz")
                AppLocale.setDesiredLocale(loc)
                CommonPrefModel.APP_LANGUAGE = "uz"
                navigator.push(PhoneNumberInputScreen())
            },
            onRussianClick = {
                val loc = Locale("ru")
                AppLocale.setDesiredLocale(loc)
                CommonPrefModel.APP_LANGUAGE = "ru"
                navigator.push(PhoneNumberInputScreen())
            },
            onThemeChangeClick = LocalThemeToggle.current
        )
    }
}

/**
 * Every parameter has a default, with empty lambdas and a light theme, so the preview can call
 * this with no arguments and clicks do nothing there.
 */
@Composable
fun ChooseLanguageScreenContent(
    isDarkTheme: Boolean = false,
    onUzbekClick: () -> Unit = {},
    onRussianClick: () -> Unit = {},
    onThemeChangeClick: () -> Unit = {},
) {
    // The background is applied before systemBarsPadding, so the colour fills the area behind the
    // system bars while the content stays inset. The 20 dp horizontal and 24 dp vertical padding
    // is then added inside that inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.driver_app_logo),
                contentDescription = "Driver App logo",
                modifier = Modifier
                    .size(size = 112.dp)
            )
            // This weighted spacer takes up the remaining row width and pushes the theme button
            // against the right edge, opposite the 112 dp logo.
            Spacer(modifier = Modifier.weight(weight = 1f))
            // clip comes before clickable, so the click ripple stays inside the 16 dp rounded
            // shape. The border is drawn with the same shape so its outline matches the clipped
            // area.
            Box(
                modifier = Modifier
                    .size(size = 56.dp)
                    .clip(shape = RoundedCornerShape(size = 16.dp))
                    .border(
                        width = 1.dp,
                        color = AppTheme.colorScheme.outlinePrimary,
                        shape = RoundedCornerShape(size = 16.dp)
                    )
                    .clickable(onClick = onThemeChangeClick),
                contentAlignment = Alignment.Center
            ) {
                // In dark mode the button shows a sun, and in light mode a moon, so the icon
                // points to the theme a click switches to.
                Image(
                    painter = if (isDarkTheme) {
                        painterResource(id = R.drawable.ic_sun)
                    } else painterResource(id = R.drawable.ic_moon),
                    contentDescription = "Icon button change app theme"
                )
            }
        }
        HeightSpacer(height = 24.dp)
        Text(
            text = stringResource(id = R.string.welcome_mytaxi_uz),
            color = AppTheme.colorScheme.contentPrimary,
            style = TextStyle(
                fontSize = 40.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            )
        )
        HeightSpacer(height = 12.dp)
        Text(
            text = stringResource(id = R.string.welcome_mytaxi_ru),
            color = AppTheme.colorScheme.contentTertiary,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            ),
            modifier = Modifier
                .padding(end = 24.dp)
        )
        // This weighted spacer pushes the two language buttons to the bottom of the column,
        // whatever the screen height.
        Spacer(modifier = Modifier.weight(weight = 1f))
        // Each button is 56 dp tall and spans the full width, and the buttons are separated by a
        // 12 dp spacer.
        ChooseLanguageButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(shape = RoundedCornerShape(16.dp)),
            onClick = onUzbekClick,
            containerColor = AppTheme.colorScheme.backgroundSecondary,
            contentColor = AppTheme.colorScheme.contentPrimary,
            text = stringResource(id = R.string.uzbek_language),
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            )
        )
        HeightSpacer(height = 12.dp)
        ChooseLanguageButton(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            onClick = onRussianClick,
            containerColor = AppTheme.colorScheme.backgroundSecondary,
            contentColor = AppTheme.colorScheme.contentPrimary,
            text = stringResource(id = R.string.russian_language),
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            )
        )
    }
}

@Composable
@PreviewLightDark
fun ChooseLanguageScreenPreview() {
    DriverAppPreviewTheme {
        // With the defaults isDarkTheme is false, so the preview always shows the moon icon.
        ChooseLanguageScreenContent()
    }
}
