/*
 * Shows an incoming order as a modal dialog with the client's photo and name, a car icon, and two
 * full-width buttons. The second button calls onConfirmRequest directly. The first button only
 * sets a local flag, which composes CancelDialogScreen next to the main dialog, and that screen's
 * callback clears the flag again. Back presses and outside taps go to onDismissRequest, and the
 * caller decides whether to stop showing the dialog. The order may be null, in which case the
 * photo model is null and the name falls back to a fixed label.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

/**
 * The dialog stays visible for as long as the caller keeps this composable in the composition.
 * None of its own state hides it, so both callbacks only report what the user chose.
 */
@Composable
fun CustomDialogScreen(
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    order: Order?,
) {
    // Held with remember rather than rememberSaveable, so the flag survives recomposition but
    // resets to false when this composable leaves the composition or the activity is recreated. It
    // is local and is never reported to the caller.
    var isCancelAlertDialog by remember { mutableStateOf(false) }
    // Both dismiss properties are true, so a back press or a tap outside the card calls
    // onDismissRequest. The dialog is not removed unless the caller reacts to that call.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Card(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colorScheme.backgroundPrimary,
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null order or client gives a null model. The driver_default drawable serves
                // both as the placeholder while loading and as the image when loading fails. Crop
                // inside a 76dp square clipped to a circle gives a round avatar.
                AsyncImage(
                    model = order?.client?.userImg,
                    contentDescription = "Profile Image",
                    modifier = Modifier.width(76.dp).height(76.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.CenterStart,
                    error = painterResource(id = R.drawable.driver_default),
                    placeholder = painterResource(id = R.drawable.driver_default),
                )

                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all the width left after the 46dp icon box and the
                    // 12dp spacing, so a long name wraps instead of pushing the icon out of the
                    // row.
                    Text(
                        text = order?.client?.name?: "unknown",
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.titleSmall.copy(fontSize = 20.sp),
                    )

                    Row(
                        modifier = Modifier
                            .width(46.dp)
                            .height(46.dp)
                            .background(
                                color = AppTheme.colorScheme.backgroundSecondary,
                                shape = RoundedCornerShape(16.dp)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_car),
                            contentDescription = "image description",
                            contentScale = ContentScale.None,
                            modifier = Modifier
                                .padding(1.dp)
                                .width(64.dp)
                                .height(29.dp)
                        )
                    }
                }

                HorizontalDivider(color = AppTheme.colorScheme.outlinePrimary)

                // This button calls neither onDismissRequest nor onConfirmRequest. It only sets
                // the flag checked at the end of the function, and the order dialog stays composed
                // beneath the cancel dialog.
                Button(
                    onClick = { isCancelAlertDialog = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.outlinePrimary
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    Text(
                        "Bekor qilish",
                        style = AppTheme.typography.labelLarge,
                        color = AppTheme.colorScheme.contentSecondary
                    )
                }

                // Calls onConfirmRequest with no local state change, so whether the dialog closes
                // after confirming depends entirely on the caller.
                Button(
                    onClick = { onConfirmRequest() },
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonPrimary2
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    Text(
                        "Буюртмани қабул қилиш",
                        style = AppTheme.typography.labelLarge,
                        color = AppTheme.colorScheme.immutableDark
                    )
                }

            }
        }

    }
    // This check sits outside the Dialog content, so CancelDialogScreen is composed as a sibling
    // of the order dialog rather than inside its card.
    if (isCancelAlertDialog) {
        CancelDialogScreen {
            // Clearing the flag triggers a recomposition that drops CancelDialogScreen, leaving
            // only the order dialog on screen.
            isCancelAlertDialog = false
        }
    }
}

@PreviewLightDark
@Composable
fun AlertPreview() {
    DriverAppPreviewTheme {
        // Passing null for the order previews the fallback path, with the default avatar drawable
        // and the fixed fallback name.
        CustomDialogScreen(onDismissRequest = {}, onConfirmRequest = {}, null)
    }
}
