/*
 * Builds the client info panel as a Compose UI. The panel has a title row with a close button, the
 * client's photo beside a car image picked from aliasName, the client's name, an optional cancel
 * button and a call button. Tapping cancel runs showCauseClick and sets a saveable flag, and that
 * flag composes a nested ModalBottomSheet hosting CancelBottomSheet, which is handed the decline
 * causes, the energy values and cancelClick. Dismissing that inner sheet clears the flag again.
 * The call button passes the client to callToClient, which adds a leading plus to the phone number
 * if it lacks one and opens the system dialer.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.DeclineCause
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheet

/**
 * All data and callbacks come from the caller; the only state held here is whether the cancel
 * sheet is open. Passing null for list (the default) hides the cancel button entirely, and the
 * defaulted callbacks do nothing.
 */
@Composable
fun ClientInfoBottomSheet(
    client: Client?,
    aliasName: String?,
    decreaseEnergy: Long?,
    showCauseClick: () -> Unit = {},
    cancelClick: (Int) -> Unit,
    list: List<DeclineCause>? = null,
    closeClick: () -> Unit = {},
    isEnergyEnabled: Boolean
) {
    BaseBottomSheet {
        // Skipping the partially expanded state makes the inner sheet open straight to full height
        // instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // rememberSaveable keeps the open flag across configuration changes such as rotation, so
        // an open cancel sheet is shown again afterwards.
        val openCancelBottomSheet = rememberSaveable { mutableStateOf(false) }
        val context = LocalContext.current
        // The inner sheet exists only while the flag is true; swiping it away or tapping outside
        // runs onDismissRequest, which sets the flag back to false.
        if (openCancelBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { openCancelBottomSheet.value = false },
                modifier = Modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = {},
            ) {
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                ) {
                    // The arguments are positional: the decline list, the selection callback, the
                    // close callback, then the energy flag and the energy amount.
                    CancelBottomSheet(
                        list,
                        {
                            // The chosen value is forwarded unchanged to cancelClick; this lambda
                            // does not reset the open flag itself.
                            cancelClick(it)
                        },
                        { openCancelBottomSheet.value = false },
                        isEnergyEnabled,
                        decreaseEnergy
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the title take all width left over by the 44dp close button,
                // and the 44dp start padding mirrors that button. For example, on a 360dp row the
                // text gets 316dp wide with 44dp of inset, so its centered text lines up with the
                // row's center.
                Text(
                    text = stringResource(id = R.string.additionally),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 44.dp),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center
                )

                // The modifiers apply in order: clip to a circle, size to 44dp, then paint the
                // background, so the background fills a round 44dp area.
                IconButton(
                    onClick = { closeClick() },
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(44.dp)
                        .background(AppTheme.colorScheme.backgroundSecondary),
                ) {
                    Icon(painterResource(R.drawable.image_cancel), "", tint = AppTheme.colorScheme.contentSecondary)
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        16.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val painter = painterResource(id = R.drawable.driver_default)
                    // client?.userImg is null when there is no client. The placeholder drawable
                    // shows while the image loads, and the same drawable, held in painter, is
                    // shown if loading fails.
                    AsyncImage(
                        model = client?.userImg,
                        contentDescription = "Profile Image",
                        modifier = Modifier
                            .width(76.dp)
                            .height(76.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.driver_default),
                        error = painter,
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Crop
                    )
                    // The Row is clipped to a 56dp circle, so any part of the car image that falls
                    // outside that circle is cut off.
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .width(56.dp)
                            .height(56.dp)
                            .background(AppTheme.colorScheme.backgroundSecondary, CircleShape),
                        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The drawable id comes from carPictureByAliasName using the raw
                        // aliasName, which may be null. ContentScale.None draws the picture at its
                        // own size, anchored to the end edge.
                        Image(
                            painter = painterResource(
                                id = carPictureByAliasName(aliasName)
                            ),
                            contentDescription = "image description",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .width(64.dp)
                                .height(29.dp),
                            alignment = Alignment.CenterEnd,
                            contentScale = ContentScale.None
                        )
                    }
                }

                // Falls back to the literal "Unknown" when either the client or its name is null.
                Text(
                    text = client?.name ?: "Unknown",
                    color = AppTheme.colorScheme.contentPrimary,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 20.sp)
                )

                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppTheme.colorScheme.outlinePrimary
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The cancel button is shown only when a decline list was supplied, even if
                    // that list is empty.
                    if (list != null) {
                        // showCauseClick runs before the flag is set, so the caller is notified in
                        // the same click that opens the inner sheet.
                        Button(
                            onClick = {
                                showCauseClick()
                                openCancelBottomSheet.value = true

                            },
                            modifier = Modifier
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.outlinePrimary),
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                        ) {
                            Icon(painterResource(R.drawable.ic_cancel), "Add photo", Modifier.padding(end = 8.dp), tint = AppTheme.colorScheme.contentColorFulNegative)
                            Text(stringResource(R.string.cancelOrder), color = AppTheme.colorScheme.contentColorFulNegative, textAlign = TextAlign.Center, style = AppTheme.typography.titleSmall)
                        }
                    }

                    // The click reads context captured from LocalContext during composition, so
                    // the dial intent is started from this composable's host context.
                    Button(
                        onClick = { callToClient(client, context) },
                        modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.contentColorFulPositive),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                    ) {
                        Icon(painterResource(R.drawable.ic_call), "Add photo", Modifier.padding(end = 8.dp), tint = AppTheme.colorScheme.contentInverse)
                        Text(stringResource(R.string.call), color = AppTheme.colorScheme.contentInverse, textAlign = TextAlign.Center, style = AppTheme.typography.titleSmall)
                    }
                }
            }
        }
    }
}

private fun callToClient(client: Client?, context: Context) {
    // A null client makes the call button do nothing.
    if (client == null) return
    var phoneNumber: String? = client.phone
    // Numbers that already start with a plus are kept as they are; any other number gets one
    // added. For example, "998901234567" becomes "+998901234567", while "+7123" stays the same.
    phoneNumber = if (phoneNumber!!.startsWith("+")) {
        phoneNumber
    } else {
        "+$phoneNumber"
    }
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
    // call permission is involved.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    context.startActivity(intent)
}

@PreviewFontScale
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheet() {
    MyTaxiDriverTheme(isSystemInDarkTheme(), false) {
    }
}
