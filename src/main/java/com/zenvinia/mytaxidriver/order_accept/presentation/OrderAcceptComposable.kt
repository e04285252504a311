/*
 * Shows an incoming order to the driver as a card and runs an accept button whose bar drains over
 * a countdown. OrderAcceptComposable turns an Order into display values such as distance, minutes,
 * surge text, flags and addresses, then hands countDown, the order and both callbacks to
 * OrderAcceptButton. The button keeps progress, enabled and paused flags in saveable state. A
 * LaunchedEffect keyed on the paused flag starts the drain, and a tap calls onClick and freezes
 * the bar. When an animation ends, its finish listener logs timing to analytics and the app log,
 * and may call onProgressFinished. ContinueComposable is a separate ignore button that can show an
 * energy cost.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation

import android.os.Bundle
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.Utility
import com.zenvinia.mytaxidriver.online_registration.common.toColorWithTry
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.AddressColumn
import com.zenvinia.mytaxidriver.order_accept.AirConditionerRow
import com.zenvinia.mytaxidriver.order_accept.CommentBox
import com.zenvinia.mytaxidriver.order_accept.EnergyRow
import java.util.Locale

@Composable
fun OrderAcceptComposable(
    order: Order = Order(),
    countDown: Int = 0,
    acceptOnClick: () -> Unit = {},
    onProgressFinished: () -> Unit = {},
) {
    val distance = Utility.formatDistance(order.distance)
    // A null surge price and a zero surge price both count as no surge.
    val hasSurgePrice = (order.surgePrice ?: 0) != 0L
    // Any comma in the formatted surge text becomes a space, so text like "1,500" shows as "1
    // 500".
    val tvSurge = Utility.formatSurgePrice((order.surgePrice)).replace(",", " ")
    // The arriving time is divided by 60 before it is shown next to the minute label.
    val arrivingTime = (order.arrivingTime.div(60)).toString()
    val fromStreet = order.fromStreet
    val toStreet = order.toStreet
    val comment = order.description
    val hasConditioner = order.isSwitchONAirConditioner ?: false
    val hasDoorToDoor = order.deliveryDetails?.doorToDoor ?: false

    Card(
        shape = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = order.alertColor?.toColorWithTry() ?: AppTheme.colorScheme.backgroundSecondary,
        ),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                horizontalArrangement = Arrangement
                    .spacedBy(10.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            ) {
                Text(
                    text = order.tariffName?.uppercase(Locale.getDefault()).orEmpty(),
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                    color = AppTheme.colorScheme.backgroundPrimary,
                )
            }
            // The inner card with rounded top corners sits inside the outer card, so the outer
            // card's color shows only as the tariff strip above it.
            Card(
                shape = RoundedCornerShape(topEnd = 24.dp, topStart = 24.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colorScheme.backgroundPrimary,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement
                            .spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(horizontal = 4.dp),
                    ) {
                        Text(
                            text = distance,
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.lato_regular)),
                                fontWeight = FontWeight(700),
                                fontSize = 28.sp,
                            ),
                            color = AppTheme.colorScheme.contentPrimary,
                        )
                        Text(
                            text = "·",
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.lato_regular)),
                                fontWeight = FontWeight(700),
                                fontSize = 28.sp,

                                color = AppTheme.colorScheme.contentPrimary,
                            ),
                        )
                        Text(
                            text = "$arrivingTime ${stringResource(R.string.minute)}",
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.lato_regular)),
                                fontWeight = FontWeight(700),
                                fontSize = 28.sp,

                                color = AppTheme.colorScheme.contentPrimary,
                            ),
                        )
                    }
                    HeightSpacer(16.dp)
                    AirConditionerRow(hasConditioner, hasDoorToDoor)
                    EnergyRow(hasSurgePrice, tvSurge, order.increaseEnergy)
                    HeightSpacer(16.dp)
                    AddressColumn(fromStreet, toStreet)
                    // The comment box and its spacer are left out entirely for a null or empty
                    // description.
                    if (!comment.isNullOrEmpty()) {
                        HeightSpacer(16.dp)
                        CommentBox(comment = comment)
                    }
                    HeightSpacer(24.dp)
                    OrderAcceptButton(countDown, order, acceptOnClick, onProgressFinished)
                    HeightSpacer(16.dp)
                }
            }
        }
    }
}

/**
 * This is the accept button: a full-width progress bar labelled "accepted". The bar drains
 * linearly from START_PROGRESS to END_PROGRESS over countDown seconds. Tapping it once calls
 * onClick and freezes the bar. The finish listener reports timing and can call onProgressFinished.
 */
@Composable
fun OrderAcceptButton(
    countDown: Int = 0,
    order: Order = Order(),
    onClick: () -> Unit = {},
    onProgressFinished: () -> Unit = {},
) {
    // Progress starts full and is saved with rememberSaveable. Because the target survives
    // recreation, the drain is not restarted from full.
    var progress by rememberSaveable { mutableFloatStateOf(START_PROGRESS) }
    var isEnableButton by rememberSaveable { mutableStateOf(true) }
    var isPaused by rememberSaveable { mutableStateOf(false) }

    // The tween takes countDown * 1000 ms, so countDown 15 drains over 15000 ms. A countDown of 0
    // gives a zero-length animation that finishes at once.
    val progressAnimation = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = (countDown * 1000),
            easing = LinearEasing,
        ),
        finishedListener = {
            isEnableButton = !isPaused
            if (order.orderStartTime != null) {
                val orderStartTime = order.orderStartTime!!
                // This is the elapsed time in milliseconds between the order's start time and now.
                val different =
                    (TimeUtil.currentTimeMillis() - orderStartTime)
                // The bundle carries the raw values for the "orderStartTime_different" analytics
                // event. The current time is read again here, so it can differ slightly from the
                // value used for the difference.
                val bundle = Bundle().apply {
                    putLong("orderStartTime", orderStartTime)
                    putLong("currentTimeMillis", TimeUtil.currentTimeMillis())
                    putLong("different", different)
                    putInt("countDown", countDown)
                }
                Firebase.analytics.logEvent("orderStartTime_different", bundle)
                // The same values are written to the app log. The start time, the current time and
                // the difference are each passed through DateUtil.serverTextFormat.
                Logger.appendLog("orderStartTime ${DateUtil.serverTextFormat(orderStartTime)}")
                Logger.appendLog("currentTimeMillis ${DateUtil.serverTextFormat(TimeUtil.currentTimeMillis())}")
                Logger.appendLog("different ${DateUtil.serverTextFormat(different)}")
                Logger.appendLog("countDown $countDown")
                // Only report the finish once at least 8 seconds passed since the order started
                if (different.toSecond() >= 8) {
                    // This can also fire after a tap, because the listener runs when the frozen
                    // animation settles. It runs as long as the 8-second threshold is met. Without
                    // an orderStartTime neither the logging nor this call happens.
                    onProgressFinished()
                }
            }
        },
        label = "progress",
    )
    // When paused, freeze at the current animated value; otherwise run the progress down to the end
    LaunchedEffect(key1 = isPaused) {
        // On first composition isPaused is false, so the target becomes END_PROGRESS and the drain
        // starts. A tap flips isPaused, and the target is pinned to the value currently drawn.
        progress = if (isPaused) progressAnimation.value else END_PROGRESS
    }
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .height(64.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        LinearProgressIndicator(
            progress = { progressAnimation.value },
            color = AppTheme.colorScheme.contentColorFulPositive,
            trackColor = AppTheme.colorScheme.othersButtonShade,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxSize()
                .clickable(enabled = isEnableButton) {
                    // onClick runs first. Disabling the button then blocks repeated taps, and
                    // setting paused triggers the LaunchedEffect that freezes the bar.
                    onClick()
                    isEnableButton = false
                    isPaused = true
                },
        )

        Text(
            text = stringResource(R.string.accepted),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                fontWeight = FontWeight(700),
                fontSize = 20.sp,
                color = AppTheme.colorScheme.immutableWhite,
            ),
        )
    }
}

/**
 * This preview uses a default Order and countDown 0, so the bar empties immediately.
 */
@PreviewLightDark
@Composable
private fun OrderAcceptPreview() {
    DriverAppPreviewTheme {
        OrderAcceptComposable()
    }
}

/**
 * This is the ignore button, built as a rounded clickable box. Under its label it shows the energy
 * charge for skipping, but only when that feature is on.
 */
@Composable
fun ContinueComposable(
    energyPrice: Long?,
    onClick: () -> Unit = {}
) {
    // Clipping comes before clickable so the touch ripple stays inside the rounded corners. The
    // background is drawn with the same shape.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .background(
                AppTheme.colorScheme.backgroundPrimary,
                RoundedCornerShape(16.dp),
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .height(60.dp)
                .padding(start = 24.dp, end = 24.dp)
        ) {
            Text(
                text = stringResource(id = R.string.ignoreBtn),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )
            // The energy line appears only when the global flag is set and energyPrice is not
            // null.
            if (CommonPrefModel.ENERGY_IS_ENABLED) {
                energyPrice?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.energy_new_order),
                            color = AppTheme.colorScheme.contentPrimary,
                            style = AppTheme.typography.bodySmall
                        )
                        // The price is shown with a leading minus as a deduction, so 5 shows as
                        // "-5".
                        Text(
                            text = "-$energyPrice",
                            color = AppTheme.colorScheme.contentPrimary,
                            style = AppTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Progress runs from full (1) down to empty (0), which is the value range the progress indicator
 * draws.
 */
private const val START_PROGRESS = 1f
private const val END_PROGRESS = 0f
