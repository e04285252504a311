/*
 * Builds the content of a balance top-up bottom sheet: a title, a badge with the driver's ID, and
 * a stacked list of payment-provider buttons. The caller's list of payment entries is passed down
 * to a section that emits one button per entry. Tapping a button opens that entry's link through
 * an ACTION_VIEW intent, so whichever installed app handles the link takes over. The driver ID
 * defaults to the value held in CommonPrefModel.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse

/**
 * Only the top corners are rounded, so the sheet's lower edge meets the bottom of the screen. The
 * padding comes after the background, so the 16dp inset sits inside the coloured area.
 */
@Composable
fun TopUpBalanceBottomSheetContent(
    driverId: Long = CommonPrefModel.driverId,
    paymentApps: List<PaymentAppFallbackResponse> = emptyList()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.backgroundBottomSheetDefault,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            ).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DriverIdSection(driverId)
        HeightSpacer(20.dp)
        PaymentButtonsSection(paymentApps)
    }
}

/**
 * An empty list leaves only an empty rounded background with no buttons.
 */
@Composable
private fun PaymentButtonsSection(
    paymentApps: List<PaymentAppFallbackResponse> = emptyList()
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.coversSurfaceGBase,
                shape = RoundedCornerShape(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item is read back by index, and the first character of the provider is uppercased.
        // For example, "wallet" becomes "Wallet", and a null provider gives an empty label. An
        // entry with a null link still shows a button, but tapping it returns before any intent is
        // built.
        paymentApps.forEachIndexed { index, _ ->
            PaymentAppButton(
                paymentAppName = paymentApps[index].provider?.replaceFirstChar { it.uppercaseChar() }.orEmpty(),
                onClick = {
                    val link = paymentApps[index].link ?: return@PaymentAppButton
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the
                        // composition's context is not an Activity.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link; the tap does nothing.
                    }
                }
            )
            // Dividers go only between buttons: with three apps, dividers follow indices 0 and 1
            // but not 2.
            if (index < paymentApps.size - 1) {
                HorizontalDivider(
                    Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colorScheme.coversOutlineTertiary
                )
            }
        }
    }
}

@Composable
private fun PaymentAppButton(
    paymentAppName: String,
    onClick: () -> Unit
) {
    // The container colour matches the section background, so buttons blend into one panel, and
    // only the dividers separate them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.coversSurfaceGBase
        )
    ) {
        Text(
            text = paymentAppName,
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.labelLarge.copy(
                fontWeight = FontWeight(700)
            )
        )
    }
}

/**
 * This emits its two Texts and the spacer straight into the caller's Column, so they rely on its
 * horizontal centering.
 */
@Composable
private fun DriverIdSection(driverId: Long) {
    Text(
        text = stringResource(id = R.string.balance_fill),
        color = AppTheme.colorScheme.contentPrimary,
        style = AppTheme.typography.labelLarge.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight(700)
        )
    )
    HeightSpacer(10.dp)
    // The badge background is the accent colour at 10% alpha, behind text in the full accent
    // colour.
    Text(
        text = "ID: $driverId",
        modifier = Modifier
            .background(
                color = AppTheme.colorScheme.contentColorFulAccent.copy(alpha = 0.1f),
                shape = RoundedCornerShape(6.dp)
            ).padding(
                horizontal = 10.dp,
                vertical = 5.dp
            ),
        color = AppTheme.colorScheme.contentColorFulAccent,
        style = AppTheme.typography.labelLarge.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight(700)
        )
    )
}

/**
 * Runs on default arguments, so it shows the title and ID with no payment buttons.
 */
@Composable
@PreviewLightDark
private fun TopUpPrev() {
    DriverAppPreviewTheme {
        TopUpBalanceBottomSheetContent()
    }
}
