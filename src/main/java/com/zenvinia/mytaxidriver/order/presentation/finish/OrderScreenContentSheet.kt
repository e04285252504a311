/*
 * Builds the sheet shown when an order finishes. It shows what the driver earned and how the
 * client paid, an optional energy reward, a star rating and comment for the client, and the
 * buttons that end the flow. The class is itself a column-scoped composable lambda. Each time it
 * recomposes it reads the finish data from uiState and the chain flag from orderChainState. While
 * the finish response is still null, the payment-dependent texts become fixed-size shimmer blocks.
 * Rating and comment live only in remembered local state and leave this code through the event
 * callback when a button is pressed. A rated order that is not DRIVING_BORDER sends a Rate intent;
 * anything else sends a ready or busy intent.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

internal class OrderScreenContentSheet(
    private val uiState: State<OrderFinishContract.UiState>,
    private val orderChainState: State<Boolean?>,
    private val event: (OrderFinishContract.Intent) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // A null finishResponse is the loading signal for the whole sheet, and every branch below
        // that picks text versus shimmer checks this same value.
        val response = uiState.value.finishResponse
        // Zero means no star picked yet. The buttons test for a rating above zero before sending
        // Rate, so leaving it at zero skips rating entirely. remember keeps the value across
        // recompositions only while this sheet stays in composition.
        val rating = remember { mutableIntStateOf(0) }
        // The label below shows its hint only while this string is empty, and the current value is
        // sent as the Rate comment.
        val comment = remember { mutableStateOf("") }
        // apply changes the income object held by the response in place and runs again on every
        // recomposition, so cashless always follows inCash. For example, inCash 0 makes cashless
        // true, while inCash 15000 makes it false. income is null whenever response or its income
        // is null, which is why later reads use ?. on it.
        val income = response?.income?.apply {
            cashless = inCash == 0
        }
        // verticalScroll lets the whole sheet scroll when its content is taller than the space
        // given. The clip rounds only the top corners so the sheet's flat bottom sits at the
        // screen edge.
        Box(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(MaterialTheme.colorScheme.background)
                    .padding(bottom = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(16.dp),
            ) {
                // SpaceBetween pushes the amount texts to the left edge and the payment icon to
                // the right edge of the header.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // Three cases pick the headline: an empty string while loading, the
                        // cashless label when nothing was paid in cash, otherwise the cash amount.
                        // For example, inCash 25000 shows "25000 uzs".
                        Text(
                            text =
                                if (response == null) {
                                    ""
                                } else if (income?.cashless == true) {
                                    stringResource(R.string.cashless)
                                } else {
                                    "${income?.inCash} uzs"
                                },
                            modifier =
                                if (response == null) {
                                    // An empty Text would measure almost nothing, so a fixed
                                    // 136x32 size gives the shimmer a visible block roughly the
                                    // size of the headline.
                                    Modifier
                                        .width(136.dp)
                                        .height(32.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .shimmerEffect()
                                } else {
                                    // Once data arrives the plain Modifier lets the text size
                                    // itself to its content.
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.headlineLarge,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The subtitle follows the same cashless test as the headline so the two
                        // lines always agree on the payment type.
                        Text(
                            text =
                                if (response == null) {
                                    ""
                                } else if (income?.cashless == true) {
                                    stringResource(R.string.cashless_payment)
                                } else {
                                    stringResource(R.string.cash_from_client)
                                },
                            modifier =
                                if (response == null) {
                                    // This placeholder is smaller than the headline's to match
                                    // bodySmall text.
                                    Modifier
                                        .width(120.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.tertiary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // A 56dp shimmer circle holds the icon's place while loading, so the header
                    // row keeps its height when the real icon replaces it.
                    if (response == null) {
                        Box(
                            modifier =
                                Modifier
                                    .size(56.dp)
                                    .clip(CircleShape)
                                    .shimmerEffect(),
                        )
                    } else {
                        // Only a drawable id is chosen here, and painterResource below loads it. A
                        // cashless payment shows the card icon, anything else the cash icon.
                        val painter =
                            if (income?.cashless == true) {
                                R.drawable.ic_cashless
                            } else {
                                R.drawable.ic_cash
                            }
                        // ContentScale.None draws the drawable at its own size inside the rounded
                        // background rather than scaling it to fit.
                        Image(
                            painter = painterResource(painter),
                            contentDescription = "cash",
                            modifier =
                                Modifier
                                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(30.dp))
                                    .padding(4.dp),
                            contentScale = ContentScale.None,
                        )
                    }
                }
                // The breakdown card stacks three label/value rows split by dividers: ride cost,
                // the cash or card amount, and the amount credited to the balance.
                Column(
                    modifier =
                        Modifier
                            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(12.dp))
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                ) {
                    Row(
                        modifier =
                            Modifier
                                .padding(vertical = 18.dp)
                                .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The income label does not depend on the response, so it shows even while
                        // loading; only its value is shimmered.
                        Text(
                            text = stringResource(R.string.income),
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // rideCost is shown as-is with a "uzs" suffix, with no formatting or
                        // rounding.
                        Text(
                            text = if (response == null) "" else "${income?.rideCost} uzs",
                            modifier =
                                if (response == null) {
                                    Modifier
                                        .width(96.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.tertiaryContainer)
                    Row(
                        modifier =
                            Modifier
                                .padding(vertical = 18.dp)
                                .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The label switches with the payment type: the card wording when
                        // cashless, the cash-sum wording otherwise. It is shimmered too because it
                        // cannot be chosen before the response arrives.
                        Text(
                            text =
                                if (response == null) {
                                    ""
                                } else if (income?.cashless == true) {
                                    stringResource(R.string.to_card)
                                } else {
                                    stringResource(R.string.cash_sum)
                                },
                            modifier =
                                if (response == null) {
                                    Modifier
                                        .width(96.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // Inside the cashless branch income is smart-cast to non-null, because
                        // cashless == true can only hold on a real object, so toCard is read
                        // without ?. For example, cashless with toCard 18000 gives "18000 uzs",
                        // and a cash ride with inCash 18000 gives the same text from inCash.
                        Text(
                            text =
                                if (response == null) {
                                    ""
                                } else if (income?.cashless == true) {
                                    "${income.toCard} uzs"
                                } else {
                                    "${income?.inCash} uzs"
                                },
                            modifier =
                                if (response == null) {
                                    Modifier
                                        .width(96.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.tertiaryContainer)
                    Row(
                        modifier =
                            Modifier
                                .padding(vertical = 18.dp)
                                .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Even though this label is a fixed string, it is blanked and shimmered
                        // while loading so the whole row matches the other placeholder rows.
                        Text(
                            text = if (response == null) "" else stringResource(R.string.to_balance),
                            modifier =
                                if (response == null) {
                                    Modifier
                                        .width(96.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // toBalance is the last figure in the card and uses the same 96x16
                        // placeholder as the other values.
                        Text(
                            text = if (response == null) "" else "${income?.toBalance} uzs",
                            modifier =
                                if (response == null) {
                                    Modifier
                                        .width(96.dp)
                                        .height(16.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .shimmerEffect()
                                } else {
                                    Modifier
                                },
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                // The energy block appears only when the CommonPrefModel flag is set at the time
                // this composes; when it is off, nothing takes its place and the rating follows
                // the card directly.
                if (CommonPrefModel.ENERGY_IS_ENABLED) {
                    // The first padding makes the outer gap, the border is drawn next, and the
                    // second padding insets the content inside that border; swapping them would
                    // move the border.
                    Row(
                        modifier =
                            Modifier
                                .padding(vertical = 12.dp)
                                .fillMaxWidth()
                                .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(12.dp))
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(R.string.energy_new_order),
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Column(
                            horizontalAlignment = Alignment.End,
                        ) {
                            // The gained energy comes from the response and is prefixed with "+".
                            // For example, energy 5 shows "+5".
                            Text(
                                text = if (response == null) "" else "+${response.energy}",
                                modifier =
                                    if (response == null) {
                                        Modifier
                                            .width(32.dp)
                                            .height(16.dp)
                                            .clip(RoundedCornerShape(6.dp))
                                            .shimmerEffect()
                                    } else {
                                        Modifier
                                    },
                                color = MaterialTheme.colorScheme.primaryContainer,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            // The current energy is read from CommonPrefModel rather than the
                            // response, so it shows even while loading, written as a fraction of
                            // 100, for example "40/100".
                            Text(
                                text = "${CommonPrefModel.DRIVER_ENERGY}/100",
                                color = MaterialTheme.colorScheme.secondaryContainer,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }
                }
                // DRIVING_BORDER orders get no rating bar, so rating stays at zero for them. The
                // buttons repeat the same type check before sending Rate.
                if (uiState.value.orderType != Order.DRIVING_BORDER) {
                    // The bar is controlled from outside: it draws the value it is given, and its
                    // callback writes the chosen star count back into rating, which triggers a
                    // redraw.
                    StarRatingBar(
                        totalStars = 5,
                        rating = rating.intValue,
                        onRatingChanged = {
                            rating.intValue = it
                        },
                    )
                }
                // The row only supplies the rounded card background behind the text field, which
                // fills its width.
                Row(
                    modifier =
                        Modifier
                            .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(12.dp))
                            .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Start),
                ) {
                    // The field's container and indicator colors match the row background and are
                    // transparent, so only the row's rounded card is visible.
                    TextField(
                        value = comment.value,
                        onValueChange = { comment.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle =
                            MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        label = {
                            Text(
                                text =
                                    if (comment.value.isEmpty()) {
                                        // The hint is swapped for an empty label once text is
                                        // entered, so it doesn't float above the typed comment.
                                        stringResource(R.string.reason_for_street)
                                    } else {
                                        ""
                                    },
                            )
                        },
                        keyboardOptions =
                            KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                imeAction = ImeAction.Done,
                            ),
                        shape = RoundedCornerShape(12.dp),
                        colors =
                            TextFieldDefaults.colors(
                                focusedContainerColor = MaterialTheme.colorScheme.onBackground,
                                unfocusedContainerColor = MaterialTheme.colorScheme.onBackground,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                    )
                }
                // Comparing to true treats a null isLoading as not loading. The 56dp shimmer
                // matches the button height so the sheet doesn't jump when the buttons replace it.
                if (uiState.value.isLoading == true) {
                    Box(
                        modifier =
                            Modifier
                                .padding(vertical = 12.dp)
                                .fillMaxWidth()
                                .height(56.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .shimmerEffect(),
                    )
                } else {
                    // Only true shows the single combined button; false and null both show the
                    // busy/ready pair.
                    if (orderChainState.value == true) {
                        // The handler reads rating and comment when tapped, not when composed, so
                        // it sends whatever the driver has set by then. For example, 4 stars with
                        // comment "ok" sends Rate(4, "ok", true), and 0 stars sends
                        // ReadyButtonClicked(false).
                        Button(
                            onClick = {
                                if (uiState.value.orderType != Order.DRIVING_BORDER && rating.intValue > 0) {
                                    // The third Rate argument is true here, the same value the
                                    // ready button in the pair sends.
                                    event(
                                        OrderFinishContract.Intent.Rate(
                                            rating.intValue,
                                            comment.value,
                                            true,
                                        ),
                                    )
                                } else {
                                    // This fallback passes false, while the ready button in the
                                    // pair passes true to the same intent. The two ready paths
                                    // differ only in this flag.
                                    event(OrderFinishContract.Intent.ReadyButtonClicked(false))
                                }
                            },
                            modifier =
                                Modifier
                                    .padding(vertical = 12.dp)
                                    .fillMaxWidth()
                                    .height(56.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors =
                                ButtonDefaults.buttonColors(
                                    contentColor = MaterialTheme.colorScheme.primary,
                                ),
                        ) {
                            // The label is built from three styled spans: the end text in bold, a
                            // single space, then the to-work text in a muted color, so one Text
                            // shows two tones.
                            Text(
                                text =
                                    buildAnnotatedString {
                                        withStyle(
                                            style =
                                                SpanStyle(
                                                    color = MaterialTheme.colorScheme.onBackground,
                                                    fontWeight = FontWeight.Bold,
                                                ),
                                        ) {
                                            append(stringResource(R.string.end))
                                        }
                                        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.tertiary)) {
                                            append(" ")
                                        }
                                        withStyle(
                                            style =
                                                SpanStyle(
                                                    color = MaterialTheme.colorScheme.tertiaryContainer,
                                                ),
                                        ) {
                                            append(stringResource(R.string.to_work))
                                        }
                                    },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    } else {
                        // The two buttons share the row by weight after the 12dp spacer. With 1.5
                        // against 3, busy gets one third of the remaining width and ready gets two
                        // thirds; the weights decide the width, not fillMaxWidth.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                        ) {
                            // When the order is rated, busy sends Rate with false as its third
                            // argument instead of sending BusyButtonClicked. That flag is the only
                            // thing in the Rate intent that tells busy apart from ready.
                            Button(
                                onClick = {
                                    if (uiState.value.orderType != Order.DRIVING_BORDER && rating.intValue > 0) {
                                        event(
                                            OrderFinishContract.Intent.Rate(
                                                rating.intValue,
                                                comment.value,
                                                false,
                                            ),
                                        )
                                    } else {
                                        // This is sent when no stars were picked or the order is
                                        // DRIVING_BORDER; here rating and comment are not sent at
                                        // all.
                                        event(OrderFinishContract.Intent.BusyButtonClicked)
                                    }
                                },
                                modifier =
                                    Modifier
                                        .padding(vertical = 12.dp)
                                        .fillMaxWidth()
                                        .height(56.dp)
                                        .weight(1.5f),
                                shape = RoundedCornerShape(16.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.onBackground,
                                    ),
                            ) {
                                Text(
                                    text = stringResource(R.string.busy),
                                    style = MaterialTheme.typography.labelLarge,
                                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                                )
                            }
                            Spacer(
                                modifier =
                                    Modifier
                                        .width(12.dp),
                            )
                            // Ready sends Rate with true when rated and ReadyButtonClicked(true)
                            // otherwise, so true travels on both paths from this button.
                            Button(
                                onClick = {
                                    if (uiState.value.orderType != Order.DRIVING_BORDER && rating.intValue > 0) {
                                        event(
                                            OrderFinishContract.Intent.Rate(
                                                rating.intValue,
                                                comment.value,
                                                true,
                                            ),
                                        )
                                    } else {
                                        event(OrderFinishContract.Intent.ReadyButtonClicked(true))
                                    }
                                },
                                modifier =
                                    Modifier
                                        .padding(vertical = 12.dp)
                                        .fillMaxWidth()
                                        .height(56.dp)
                                        .weight(3f),
                                shape = RoundedCornerShape(16.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        contentColor = MaterialTheme.colorScheme.primary,
                                    ),
                            ) {
                                // The ready label uses onPrimaryContainer for its text, while busy
                                // uses onTertiaryContainer on the darker container set above.
                                Text(
                                    text = stringResource(R.string.ready),
                                    style = MaterialTheme.typography.labelLarge,
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
