/*
 * Builds the content of a bottom sheet that shows one saved payment card, a remove chip and a
 * dismiss button. The public composable stacks the card summary, the chip and the button in a
 * column with rounded top corners. It holds no state and only passes its two click lambdas on to
 * the chip and the button. The card summary picks a brand icon by matching the number's leading
 * characters against the humoCards and uzcardCards lists, then shows the name, the masked number
 * and the expiry.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.wallet.util.CardType
import com.zenvinia.mytaxidriver.wallet.util.humoCards
import com.zenvinia.mytaxidriver.wallet.util.uzcardCards

/**
 * Only the two callbacks are required. The three text fields default to empty strings, which
 * render as blank text.
 */
@Composable
fun CardInfoBottomSheetContent(
    cardName: String = "",
    cardNumber: String = "",
    cardExpire: String = "",
    cancelOnClick: () -> Unit,
    deleteCardOnClick: () -> Unit
) {
    // Background comes before padding, so the 16dp inset sits inside the coloured area. Only the
    // top corners are rounded, which leaves the bottom edge square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // cardNumber drives both the brand icon and the shown number.
        CardSection(
            cardName = cardName,
            cardNumber = cardNumber,
            cardExpire = cardExpire,
        )
        HeightSpacer(12.dp)
        // The chip only invokes deleteCardOnClick. Any confirmation or actual removal has to
        // happen in the caller.
        RemoveCardSection(deleteCardOnClick)
        HeightSpacer(24.dp)
        DismissButton(cancelOnClick)

    }
}

@Composable
private fun DismissButton(
    onClick: () -> Unit,
) {
    // The button spans the full width at a fixed 56dp height. Tapping it only forwards to onClick.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.coversSurfaceGBase,
        ),
    ) {
        androidx.compose.material3.Text(
            text = stringResource(R.string.dismiss),
            color = AppTheme.colorScheme.contentLessPrimary,
            style = AppTheme.typography.labelGiant.copy(fontWeight = FontWeight(500))
        )

    }
}

@Composable
private fun RemoveCardSection(
    deleteCardOnClick: () -> Unit
) {
    // Modifier order matters here. The clip comes before clickable, so the press ripple stays
    // inside the pill shape. The padding comes last, so the whole padded row is the tap target.
    Row(
        modifier = Modifier
            .height(36.dp)
            .clip(AppTheme.shape.circular)
            .clickable { deleteCardOnClick() }
            .background(
                color = AppTheme.colorScheme.contentColorFulNegative.copy(alpha = 0.10f),
                shape = AppTheme.shape.circular,
            )
            .padding(start = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint recolours the icon to the negative content colour whatever colours the drawable
        // itself has.
        Image(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = "Delete icon",
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulNegative),
            contentScale = ContentScale.Crop,
        )
        WidthSpacer(6.dp)
        androidx.compose.material3.Text(
            text = stringResource(R.string.remove),
            color = AppTheme.colorScheme.contentColorFulNegative,
            style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight(400))
        )
    }
}

// Detects the card brand from the first four digits of the number
private fun checkCardType(cardNumber: String): CardType {
    // take(4) counts characters, not digits, so separators are included. "9860 **** **** 0000"
    // yields "9860", and a string shorter than four characters is used whole.
    val firstFourDigits = cardNumber.take(4)
    // HUMO is tested first, so a prefix present in both lists resolves to HUMO. Anything matching
    // neither list becomes OTHER.
    return when {
        firstFourDigits in humoCards -> CardType.HUMO
        firstFourDigits in uzcardCards -> CardType.UZCARD
        else -> {
            CardType.OTHER
        }
    }
}


@Composable
private fun CardSection(
    cardName: String,
    cardNumber: String,
    cardExpire: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.backgroundTertiary,
                shape = RoundedCornerShape(AppTheme.size.medium),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The when has no else branch, so it must cover every CardType value. Adding a value to
        // CardType will not compile until a branch is added here. The contentPrimary tint is
        // applied to whichever image is chosen.
        Image(
            painter = when (checkCardType(cardNumber)) {
                CardType.HUMO -> painterResource(R.drawable.ic_humo_png)
                CardType.UZCARD -> painterResource(R.drawable.ic_uzcard_png)
                CardType.OTHER -> painterResource(R.drawable.ic_humo_png)
            },
            contentDescription = "UzCard icon",
            modifier = Modifier.size(36.dp),
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary),
            contentScale = ContentScale.Crop,
        )
        HeightSpacer(16.dp)
        Text(
            text = cardName,
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight(400))
        )
        HeightSpacer(12.dp)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Every '*' is replaced by a middle dot. The ignoreCase flag changes nothing for these
            // characters. For example, "9860 **** **** 0000" is shown as "9860 ···· ···· 0000".
            androidx.compose.material3.Text(
                text = cardNumber.replace('*', '·', true),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight(700))
            )
            WidthSpacer(16.dp)
            Text(
                text = cardExpire,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight(400))
            )
        }

    }

}

/**
 * Renders the sheet in both light and dark themes with sample values and no-op callbacks, for the
 * IDE preview only.
 */
@PreviewLightDark
@Composable
private fun CardInfoPrev() {
    DriverAppPreviewTheme {
        CardInfoBottomSheetContent(
            cardName = "Card name",
            cardNumber = "9860 **** **** 0000",
            cardExpire = "09/25",
            cancelOnClick = {},
            deleteCardOnClick = {}
        )
    }
}
