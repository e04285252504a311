/*
 * Draws the bottom sheet for the driving phase of an order. It has a header row with a car badge,
 * the running driving time and a button that expands or collapses the sheet, then a body that
 * passes every order detail and callback on to AnimatedSheetContent. The class is itself a
 * composable function of ColumnScope, so an instance can be handed over wherever sheet content is
 * expected. It keeps no state of its own: it reads drivingTime and the scaffold's sheet state
 * during composition. The toggle runs the sheet's suspending expand and partialExpand calls on the
 * coroutineScope it is given.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.carPictureByAliasName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every constructor value is captured once. Only drivingTime and state are read through Compose
 * state during composition, so changes to them recompose this content. Any other value needs a new
 * instance before the sheet shows it.
 */
class BottomSheetContent(
    private val drivingTime: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val routePoints: RoutePoints?,
    private val hasConditioner: Boolean,
    private val visibleWaitingButton: Boolean,
    private val waitingTime: Long?,
    private val paymentType: String?,
    private val totalCost: String,
    private val isFreeConditionalTime: Boolean,
    private val openNavigatorList: () -> Unit,
    private val openNavigatorMap: () -> Unit,
    private val isEnableWaitingButton: Boolean,
    private val startWaitingClick: () -> Unit,
    private val cancelWaitingClick: () -> Unit,
    private val onDrivingClick: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(bottomSheetScope: ColumnScope) {
        // The padding comes after the background, so the rounded background also fills the padded
        // area. Bottom padding adds up to 16 + 80 = 96 dp, while the sides and top get 16 dp. Only
        // the top corners are rounded (24 dp), which lets the sheet sit flush against the bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.colorScheme.backgroundPrimary,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
                .padding(
                    bottom = 80.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween places the three children at the left edge, in the middle gap and at
            // the right edge: the car badge, the driving time and the toggle button.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is a fixed 46 x 46 dp tile with 16 dp rounded corners that holds the car
                // picture.
                Row(
                    modifier = Modifier
                        .width(46.dp)
                        .height(46.dp)
                        .background(
                            color = AppTheme.colorScheme.backgroundSecondary,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The picture is looked up through carPictureByAliasName with a fixed alias,
                    // not from order data. ContentScale.None draws it unscaled, and CenterEnd
                    // anchors it to the tile's right edge.
                    Image(
                        painter = painterResource(
                            id = carPictureByAliasName("adas")
                        ),
                        contentDescription = "image description",
                        contentScale = ContentScale.None,
                        alignment = Alignment.CenterEnd,
                        modifier = Modifier
                            .padding(all = 1.dp)
                            .width(64.dp)
                            .height(29.dp)
                    )
                }
                // Reading drivingTime.value here is what ties this header to updates of that
                // MutableState.
                DrivingTimeSection(
                    time = drivingTime.value
                )
                // The clip comes before clickable, so the ripple is circular. The padding comes
                // after it, so the tap area includes the padding: 11 + 1 + 24 + 1 + 11 = 48 dp
                // square around the icon.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // A coroutine is needed because expand and partialExpand are suspend
                            // functions that animate the sheet. Running them on the supplied scope
                            // ties the animation to that scope's lifetime.
                            coroutineScope.launch {
                                // Toggle the sheet between expanded and collapsed
                                if (state.bottomSheetState.currentValue == SheetValue.Expanded) {
                                    // partialExpand goes back to the peek height instead of hiding
                                    // the sheet, so this button only ever switches between the
                                    // partial and the expanded states.
                                    state.bottomSheetState.partialExpand()
                                } else {
                                    state.bottomSheetState.expand()
                                }
                            }
                        }
                        .padding(11.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This uses the same currentValue check as the click handler, so the icon
                    // always matches what a tap will do: the collapse icon while the sheet is
                    // expanded, the expand icon otherwise.
                    if (state.bottomSheetState.currentValue == SheetValue.Expanded) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_collapse),
                            contentDescription = "image description",
                            modifier = Modifier
                                .padding(all = 1.dp)
                                .width(24.dp)
                                .height(24.dp),
                            colorFilter = ColorFilter.tint(
                                color = AppTheme.colorScheme.contentPrimary
                            )
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_expand),
                            contentDescription = "image description",
                            modifier = Modifier
                                .padding(all = 1.dp)
                                .width(24.dp)
                                .height(24.dp),
                            colorFilter = ColorFilter.tint(
                                color = AppTheme.colorScheme.contentPrimary
                            )
                        )
                    }
                }
            }
            // Spacer of 24 dp between the header row and the order details below it.
            Spacer(modifier = Modifier.height(24.dp))
            AnimatedVisibility(
                visible = true,
                enter = expandVertically(
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    shrinkTowards = Alignment.Bottom
                )
            ) {
                // All the order values and callbacks go through unchanged. The header itself uses
                // only drivingTime, coroutineScope and state.
                AnimatedSheetContent(
                    routePoints = routePoints,
                    hasConditioner = hasConditioner,
                    visibleWaitingButton = visibleWaitingButton,
                    waitingTime = waitingTime,
                    paymentType = paymentType,
                    totalCost = totalCost,
                    isFreeConditionalTime = isFreeConditionalTime,
                    openNavigatorList = openNavigatorList,
                    openNavigatorMap = openNavigatorMap,
                    isEnableWaitingButton = isEnableWaitingButton,
                    startWaitingClick = startWaitingClick,
                    cancelWaitingClick = cancelWaitingClick,
                    onDrivingClick = onDrivingClick
                )
            }
        }
    }
}
