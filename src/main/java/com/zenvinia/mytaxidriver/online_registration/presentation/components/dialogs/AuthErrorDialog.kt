/*
 * Builds two warning dialogs for authentication errors, each a Compose Dialog that holds a rounded
 * Card with a warning icon tile, a bold title, a centred message and action buttons underneath.
 * The icon tile, spacing and text styles are repeated in both dialogs, so a visual change to one
 * must be copied to the other to keep them matching. The first dialog has a single OK button and
 * the second has two stacked buttons, one labelled for a call request and one for a code via
 * Telegram. Neither dialog hides itself, so the caller decides when it shows by composing it or
 * not.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Shows the warning with one OK button. Every parameter has a default of a no-op lambda or an
 * empty string, so a bare call renders a dialog with no title or message that nothing inside it
 * can close.
 */
@Composable
fun AuthWarningDialog(
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    message: String = "",
    title: String = ""
) {
    // Dialog calls onDismiss on a back press or a tap outside the card, but it stays on screen
    // until the caller stops composing it, for example by clearing a visibility flag inside
    // onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            ),
        ) {
            // The background is applied before the padding, so the colour also fills the 16dp
            // padded border. Reversing the two modifiers would leave that margin in the card's own
            // colour.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 56dp tile uses the same 12dp shape for its background and its border,
                // so the 1dp outline follows the rounded corners instead of drawing a square edge.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = AppTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = AppTheme.colorScheme.outlineSecondary,
                            shape = RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription makes accessibility services skip the icon, so the
                    // title and message are the only text they announce.
                    Image(painter = painterResource(id = R.drawable.ic_warning), contentDescription = null)
                }
                HeightSpacer(height = 16.dp)
                // The title has no textAlign. A one-line title is centred by the column, but a
                // title that wraps aligns its lines to the start, unlike the message below it.
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    )
                )
                HeightSpacer(height = 12.dp)
                // TextAlign.Center centres each wrapped line of the message, not just the text
                // block as a whole.
                Text(
                    text = message,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    ),
                    textAlign = TextAlign.Center
                )
                HeightSpacer(height = 24.dp)
                // Clicking only runs onPositiveClick and never onDismiss. To close the dialog
                // after OK, the caller must hide it from within that callback.
                TextButton(
                    onClick = {
                        onPositiveClick.invoke()
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault,

                        ),
                ) {
                    // The label comes from the nav module's R while the font uses the app's R, so
                    // both modules must keep these resources.
                    Text(
                        text = stringResource(com.zenvinia.mytaxidriver.nav.R.string.ok),
                        color = AppTheme.colorScheme.contentPrimary,
                        fontFamily = FontFamily(Font(com.zenvinia.mytaxidriver.R.font.lato_regular))
                    )
                }
            }
        }
    }
}

/**
 * Has the same header as AuthWarningDialog but swaps the single OK button for two full-width
 * actions. onPositiveClick is wired to the call-request button, not to an OK.
 */
@Composable
fun AuthWarningDialog2(
    onPositiveClick: () -> Unit = {},
    onOTPViaTelegram: () -> Unit = {},
    onDismiss: () -> Unit = {},
    message: String = "",
    title: String = ""
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = AppTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = AppTheme.colorScheme.outlineSecondary,
                            shape = RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_warning), contentDescription = null)
                }
                HeightSpacer(height = 16.dp)
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    )
                )
                HeightSpacer(height = 12.dp)
                Text(
                    text = message,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    ),
                    textAlign = TextAlign.Center
                )
                HeightSpacer(height = 24.dp)
                // Passing the lambda directly acts the same as the wrapper lambda in the first
                // dialog. Tapping still leaves the dialog open until the caller removes it.
                TextButton(
                    onClick = onPositiveClick,
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault,
                        ),
                ) {
                    Text(
                        text = stringResource(com.zenvinia.mytaxidriver.nav.R.string.request_call),
                        color = AppTheme.colorScheme.contentPrimary,
                        fontFamily = FontFamily(Font(com.zenvinia.mytaxidriver.R.font.lato_regular))
                    )
                }
                // This 12dp gap is the only space between the two buttons. The column uses
                // Arrangement.Top, so it adds no spacing of its own.
                HeightSpacer(height = 12.dp)

                // The second action gets the same size, shape and colour as the first, so the two
                // buttons differ only in their label and callback.
                TextButton(
                    onClick = onOTPViaTelegram,
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault
                    ),
                ) {
                    Text(
                        text = stringResource(com.zenvinia.mytaxidriver.nav.R.string.otp_via_telegram),
                        color = AppTheme.colorScheme.contentPrimary,
                        fontFamily = FontFamily(Font(com.zenvinia.mytaxidriver.R.font.lato_regular))
                    )
                }
            }
        }
    }
}

/**
 * Renders the two-button dialog in both light and dark previews with real string resources. Its
 * callbacks keep their no-op defaults, so the buttons do nothing in the preview.
 */
@PreviewLightDark
@Composable
fun AuthWarningDialogPrev() {
        DriverAppPreviewTheme {
            AuthWarningDialog2(
                message = stringResource(R.string.auth_error_hint),
                title = stringResource(R.string.ops)
            )
        }
}
