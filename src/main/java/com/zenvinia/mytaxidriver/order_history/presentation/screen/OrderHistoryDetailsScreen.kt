/*
 * Shows the full details of one finished taxi order inside a Compose-hosted fragment. The fragment
 * gets its view model, collects its UI state flow as Compose State, and passes that state, an
 * event callback and the order id from its arguments into OrderHistoryDetailScreenContent. On
 * first composition that content sends a Fetch intent. Until the details arrive, it shows a
 * loading spinner and only the rows that need no loaded data. It then renders the date header, the
 * route, a card with the money breakdown and a list of label/value rows, each shown only when its
 * source field is present.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryDetailsContract
import com.zenvinia.mytaxidriver.order_history.utils.decimalFormatWithDod
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.OrderHistoryDetailsViewModel
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryDetailsViewModelImpl
import com.zenvinia.mytaxidriver.order_history.utils.Constants
import com.zenvinia.mytaxidriver.order_history.utils.decimalFormatWithSpaces
import dagger.hilt.android.AndroidEntryPoint

/**
 * One finished order (R.id.orderHistoryDetailsScreen); the id comes as Constants.ORDER_HISTORY_DETAILS.
 */
@AndroidEntryPoint(ComposeFragment::class)
class OrderHistoryDetailsScreen : Hilt_OrderHistoryDetailsScreen() {

    /**
     * Created on first access through ViewModelProvider scoped to this fragment, so the same
     * instance outlives recreation of the composition. The provider builds the Impl class, while
     * the field is typed as the interface so the screen only sees uiStateFlow and onEventDispatch.
     */
    private val viewModel: OrderHistoryDetailsViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderHistoryDetailsViewModelImpl::class.java]
    }

    /**
     * requireArguments throws when the fragment was created without arguments. Bundle.getLong
     * returns 0 when the key is missing, so the content would then request order 0.
     */
    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // State collection, the event method reference and the order id are resolved here, so the
        // content composable below stays free of the fragment and view model and can take any
        // State plus callback.
        OrderHistoryDetailScreenContent(
            viewModel.uiStateFlow.collectAsState(),
            viewModel::onEventDispatch,
            requireArguments().getLong(Constants.ORDER_HISTORY_DETAILS)
        )
    }
}

/**
 * Every use of details goes through a null check. While the fetch is pending and details is null,
 * the header is blank and only the fixed rows (status and order id) appear.
 */
@Composable
fun OrderHistoryDetailScreenContent(
    uiState: State<OrderHistoryDetailsContract.UiState>,
    event: (OrderHistoryDetailsContract.Intent) -> Unit,
    orderId: Long
) {
    // Read on every recomposition, so a new UiState from the flow redraws the whole tree with the
    // latest details.
    val details = uiState.value.orderHistoryDetails
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Keyed on Unit, so the Fetch intent goes out once when this content enters composition and
    // not on later recompositions. A different orderId passed afterwards does not start a new
    // fetch.
    LaunchedEffect(Unit) {
        event(OrderHistoryDetailsContract.Intent.Fetch(orderId))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // The title is built from createdTime: the date part gets "" when it is null, while
        // hourMinuteFormat receives the nullable value directly. Both parts are joined with a
        // single space.
        CenterAlignedTopAppBar(
            title = {
                val orderDate = DateUtil.getDateOfMonthForEnergyHistory(
                    details?.createdTime ?: "",
                    context
                ) + " " + DateUtil.hourMinuteFormat(details?.createdTime)
                Text(
                    text = orderDate,
                    style = TextStyle(
                        color = colorResource(R.color.content_primary),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.lato_bold))
                    )
                )
            },
            navigationIcon = {
                IconButton(onClick = { event(OrderHistoryDetailsContract.Intent.BackOrderDetails) }) {
                    // The back press is only reported as a BackOrderDetails intent. Leaving the
                    // screen is left to whoever handles that intent.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_back_24px),
                        contentDescription = ""
                    )
                }
            },
            colors = TopAppBarDefaults
                .centerAlignedTopAppBarColors(containerColor = colorResource(R.color.background_secondary))
        )
        // isLoading is nullable, so comparing with true treats null as not loading. The spinner
        // box fills all the height left under the app bar. Because the details column below is
        // weighted, it is measured after that box and gets no height while loading.
        if (uiState.value.isLoading == true) {
            DetailsProgressbar()
        }
        // The background comes before the padding, so the 20dp side margins are painted too.
        // verticalScroll is last, so the scrolling content sits inside the padding. weight(1f)
        // makes this column take the rest of the outer column's height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.background_primary))
                .padding(horizontal = 20.dp)
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The big header amount. When rideCost is null, "" is passed as the format argument,
            // so only the fixed text of the string resource is shown.
            Text(
                text = stringResource(
                    R.string.order_history_details_order_cost,
                    details?.income?.rideCost?.let { decimalFormatWithSpaces(it) }
                        ?: ""
                ),
                style = TextStyle(
                    color = colorResource(R.color.content_primary),
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold))
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.outline_primary)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Row is always emitted but stays empty when pickupAddress is null or empty,
                // adding no visible height.
                if (details?.pickupAddress?.isNotEmpty() == true) {
                    Image(
                        painter = painterResource(R.drawable.ic_order_start_location),
                        contentDescription = "Start location icon"
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = details.pickupAddress ?: "",
                        style = TextStyle(
                            color = colorResource(R.color.content_primary),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.lato_semibold))
                        )
                    )

                }
            }
            // A vertical connector between the pickup and destination rows, drawn only when a
            // destination exists. Its padding is applied before background, so of the 24dp slot
            // only 24 - 2×4 = 16dp is painted as a 1dp-wide line.
            if (details?.destinationAddress?.isNotEmpty() == true) {
                Row(verticalAlignment = Alignment.Top) {
                    Spacer(modifier = Modifier.width(12.dp))
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .width(1.dp)
                            .padding(vertical = 4.dp)
                            .background(colorResource(R.color.outline_secondary))
                    )
                }
            }
            // Same rule as the pickup row: icon and text appear only for a non-empty
            // destinationAddress.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (details?.destinationAddress?.isNotEmpty() == true) {
                    Image(
                        painter = painterResource(R.drawable.ic_order_end_location),
                        contentDescription = "Finish location icon"
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = details.destinationAddress ?: "",
                        style = TextStyle(
                            color = colorResource(R.color.content_primary),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.lato_semibold))
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Rounded card holding the money breakdown. Each income field adds a row only when it
            // is non-null. Each row except total adds a DetailDivider after itself, so total
            // closes the card without one. If total is null, the last shown row still ends with a
            // divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.background_secondary),
                        RoundedCornerShape(12.dp)
                    )
            ) {
                // also runs the block only when details and income are both non-null. Otherwise
                // the card is drawn empty.
                details?.income?.also { income ->
                    income.rideCost?.let {
                        ItemCashDetails(
                            detailName = stringResource(R.string.order_ride_cost),
                            detail = stringResource(
                                R.string.order_history_details_order_cost,
                                decimalFormatWithSpaces(it)
                            ),
                            detailColor = colorResource(R.color.content_primary)
                        )
                        DetailDivider()
                    }
                    // The label depends on paymentType: "cash" and "cashless" map to their
                    // strings, and any other value gives an empty label while the amount still
                    // shows.
                    income.inCash?.let {
                        ItemCashDetails(
                            detailName = when (details.paymentType) {
                                "cash" -> stringResource(R.string.order_cash)
                                "cashless" -> stringResource(R.string.order_cashless)
                                else -> ""
                            },
                            detail = stringResource(
                                R.string.order_history_details_order_cost,
                                decimalFormatWithSpaces(it)
                            )
                        )
                        DetailDivider()
                    }
                    income.toBalance?.let {
                        ItemCashDetails(
                            detailName = stringResource(R.string.order_cash_to_balance),
                            detail = stringResource(
                                R.string.order_history_details_order_cost,
                                decimalFormatWithSpaces(it)
                            )
                        )
                        DetailDivider()
                    }
                    // The bonus goes through plain toString, unlike the other amounts, which use
                    // decimalFormatWithSpaces. Only this row uses the accent colour.
                    income.myBonus?.let {
                        ItemCashDetails(
                            detailName = stringResource(R.string.order_bonus),
                            detail = stringResource(
                                R.string.order_history_details_order_cost,
                                it.toString()
                            ),
                            detailColor = colorResource(R.color.content_colorful_accent)
                        )
                        DetailDivider()
                    }
                    // Commission uses its own string resource and the negative colour, unlike the
                    // other amount rows, which share order_history_details_order_cost.
                    income.commissionCost?.let {
                        ItemCashDetails(
                            detailName = stringResource(R.string.order_comission),
                            detail = stringResource(
                                R.string.order_history_details_order_comission_cost,
                                decimalFormatWithSpaces(it)
                            ),
                            detailColor = colorResource(R.color.content_colorful_negative)
                        )
                        DetailDivider()
                    }
                    income.total?.let {
                        ItemCashDetails(
                            detailName = stringResource(R.string.order_total),
                            detail = stringResource(
                                R.string.order_history_details_order_cost,
                                decimalFormatWithSpaces(it)
                            ),
                            detailColor = colorResource(R.color.content_primary)
                        )
                    }
                }
            }
            // Separates the cash card from the plain label/value rows below.
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.outline_primary)
            )
            // The energy row needs three things: a non-null value, a non-zero value and
            // CommonPrefModel.ENERGY_IS_ENABLED. A value of 0 is hidden even when the flag is on.
            if (details?.energy != null && details.energy != 0
                && CommonPrefModel.ENERGY_IS_ENABLED
            ) {
                ItemDetails(
                    detailName = stringResource(R.string.order_energy),
                    detail = stringResource(
                        R.string.order_history_details_order_energy,
                        details.energy.toString()
                    )
                )
            }
            // Always shown with a fixed status string, whatever details holds, even before loading
            // ends.
            ItemDetails(
                detailName = stringResource(R.string.order_status),
                detail = stringResource(R.string.order_status_text)
            )
            details?.tariffName?.let {
                ItemDetails(
                    detailName = stringResource(R.string.order_tariff),
                    detail = it
                )
            }
            // Start and end times are shown whenever the timestamp is non-null. If the formatter
            // returns null, the value cell is left blank instead of hiding the row.
            details?.createdTime?.let {
                ItemDetails(
                    detailName = stringResource(R.string.order_start_time),
                    detail = DateUtil.orderDetailsHourMinuteFormat(it) ?: ""
                )
            }
            details?.finishedTime?.let {
                ItemDetails(
                    detailName = stringResource(R.string.order_end_time),
                    detail = DateUtil.orderDetailsHourMinuteFormat(it) ?: ""
                )
            }
            // This group of rows (duration, surge, commission rate, distances, waiting) treats
            // null and zero alike and hides the row. For example, a duration of 0 produces no
            // driving-time row.
            if (details?.duration != null && details.duration != 0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_driving_time),
                    detail = stringResource(
                        R.string.order_history_details_order_driving_time,
                        details.duration.toString()
                    )
                )
            }
            // Surge is read from income, not from details directly. It is formatted with the same
            // spaced formatter as the amounts in the card.
            if (details?.income?.surge != null && details.income.surge != 0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_surge_cost),
                    detail = stringResource(
                        R.string.order_history_details_order_surge,
                        decimalFormatWithSpaces(details.income.surge)
                    )
                )
            }
            // commissionRate is a Double, so it is compared with 0.0. Its value is printed through
            // toString inside the percent string.
            if (details?.commissionRate != null && details.commissionRate != 0.0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_percent),
                    detail = stringResource(
                        R.string.order_history_details_order_percent,
                        details.commissionRate.toString()
                    )
                )
            }
            // City and suburb distances share one string resource and decimalFormatWithDod. They
            // differ only in their label.
            if (details?.distance != null && details.distance != 0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_dictance),
                    detail = stringResource(
                        R.string.order_history_details_order_distance,
                        decimalFormatWithDod(details.distance)
                    )
                )
            }
            if (details?.distanceSuburb != null && details.distanceSuburb != 0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_out_city),
                    detail = stringResource(
                        R.string.order_history_details_order_distance,
                        decimalFormatWithDod(details.distanceSuburb)
                    )
                )
            }
            // Waiting time reuses the driving-time string resource for its unit text.
            if (details?.waiting != null && details.waiting != 0) {
                ItemDetails(
                    detailName = stringResource(R.string.order_waiting_time),
                    detail = stringResource(
                        R.string.order_history_details_order_driving_time,
                        details.waiting.toString()
                    )
                )
            }
            // Conditioner is a nullable Boolean: null hides the row, and true or false choose the
            // on or off text.
            details?.conditioner?.let {
                ItemDetails(
                    detailName = stringResource(R.string.order_conditioner),
                    detail = if (it) {
                        stringResource(R.string.order_conditioner_on)
                    } else {
                        stringResource(R.string.order_conditioner_off)
                    }
                )
            }
            // The id comes from the screen argument, not from details, so this row appears even
            // while loading or if the fetch returns nothing.
            ItemDetails(
                detailName = stringResource(R.string.order_id),
                detail = orderId.toString()
            )
            // when is used as a statement without else, so a payment type other than "cash" or
            // "cashless" adds no row at all.
            details?.paymentType?.let {
                when (it) {
                    "cash" -> ItemDetails(
                        detailName = stringResource(R.string.order_payment_type),
                        detail = stringResource(R.string.order_cash)
                    )

                    "cashless" -> ItemDetails(
                        detailName = stringResource(R.string.order_payment_type),
                        detail = stringResource(R.string.order_cashless)
                    )
                }
            }
        }
    }
}

/**
 * A 24dp round-capped spinner centred in a 48dp circle. The outer box centres it in all the space
 * its parent gives.
 */
@Composable
fun DetailsProgressbar() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.background_secondary)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.content_tertiary),
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

/**
 * A fixed 56dp row with the label on the left and the value pushed to the right by SpaceBetween.
 * Both texts use the same secondary colour. Every caller in this file keeps the default, so each
 * row ends with a full-width divider.
 */
@Composable
fun ItemDetails(
    detailName: String,
    detail: String,
    hideDivider: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = detailName,
            style = TextStyle(
                color = colorResource(R.color.content_secondary),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            )
        )
        Text(
            text = detail,
            style = TextStyle(
                color = colorResource(R.color.content_secondary),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            )
        )
    }
    if (!hideDivider) {
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.outline_secondary)
        )
    }
}

/**
 * Cash-card row. It is inset 16dp on each side to sit inside the rounded card. The default value
 * colour is resolved at call time from resources, which a composable's default argument may do. It
 * draws no divider; callers add DetailDivider where needed.
 */
@Composable
fun ItemCashDetails(
    detailName: String,
    detail: String,
    detailColor: Color = colorResource(R.color.content_secondary)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = detailName,
            style = TextStyle(
                color = colorResource(R.color.content_secondary),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            )
        )
        Text(
            text = detail,
            style = TextStyle(
                color = detailColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            )
        )
    }
}

@Composable
fun DetailDivider() {
    // The padding comes after height(1.dp), so the 1dp line is inset 16dp on both sides, lining up
    // with the padded cash rows above.
    HorizontalDivider(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = colorResource(R.color.outline_secondary)
    )
}

/**
 * Previews only the spinner, since the full content needs a State, an event callback and an order
 * id.
 */
@Preview("no_details")
@Composable
fun OrderHistoryDetailsPrev() {
    DetailsProgressbar()
}
