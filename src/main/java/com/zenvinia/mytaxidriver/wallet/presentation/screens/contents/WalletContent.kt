/*
 * Wallet screen UI built with Jetpack Compose. WalletContent keeps its own state for the bottom
 * sheet, the sheet type and the delete-card dialog, and hands the two sheet states to the header
 * so that header actions can open a sheet. It collects the paged transactions and shows them in
 * one LazyColumn: first as up to three recent items, then, after "show more" is tapped, as a full
 * list grouped by day with a loading row while the next page loads. The sheet, dialog, balance and
 * operation composables below are fed by that state and report user actions back through callbacks
 * or WalletContract intents.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.util.extension.clickableOnce
import com.zenvinia.mytaxidriver.core.util.extension.toSumFormat
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.baseShimmer
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCard
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import com.zenvinia.mytaxidriver.wallet.util.WalletBottomSheetType
import com.zenvinia.mytaxidriver.wallet.util.WalletUtils

import java.util.Date

import kotlinx.coroutines.flow.emptyFlow

/**
 * Entry point of the wallet screen; it reads UiState and sends user actions out only through
 * onIntent, while the sheet, dialog and list mode live in remembered local state.
 */
@Composable
fun WalletContent(
    state: WalletContract.UiState = WalletContract.UiState(),
    onIntent: (WalletContract.Intent) -> Unit = {},
    onScrollOffsetChange: (Int) -> Unit = {},
    isBottomSheetOpen: Boolean = false
) {
    // remember has no key, so isBottomSheetOpen only seeds the first value; later changes to the
    // parameter have no effect until this composable leaves and re-enters composition.
    val bottomSheetVisibleState = remember { mutableStateOf(isBottomSheetOpen) }
    val deleteCardDialogState = remember { mutableStateOf(false) }
    val bottomSheetTypeState = remember { mutableStateOf(WalletBottomSheetType.TOP_UP_BALANCE) }

    // With no transactions flow an empty flow is collected, so itemCount is 0 and only the header
    // and "show more" row appear.
    val transactions = (state.transactions ?: emptyFlow()).collectAsLazyPagingItems()
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current

    // True means the compact mode of up to three recent items; it switches to false only through
    // ShowAgainSection.
    val isInitialState = remember { mutableStateOf(true) }
    // Example: index 0 with offset 40 gives 40; index 0 with offset 0 gives 0; index 3 with offset
    // 0 gives 1. derivedStateOf recomposes readers only when this result changes, not on every
    // scroll frame.
    val firstVisibleItemOffset by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemScrollOffset
                .coerceAtLeast(if (lazyListState.firstVisibleItemIndex > 0) 1 else 0)
        }
    }

    // The offset is measured within the current first visible item; once a later item is first it
    // is kept at 1 or more, so 0 means the list is at its top.
    LaunchedEffect(firstVisibleItemOffset) { onScrollOffsetChange(firstVisibleItemOffset) }

    // Drawn only while the list is scrolled away from its top.
    if (firstVisibleItemOffset > 0) {
        // One-pixel line that sets the scrolled state apart from the list's top position.
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.colorScheme.outlineSecondary
        )
    }

    // systemBarsPadding keeps the list clear of the status and navigation bars, and the background
    // is applied before the horizontal padding so it also fills the 16dp side gutters.
    LazyColumn(
        state = lazyListState,
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
    ) {
        // The header receives the sheet type and visibility holders so it can choose which sheet
        // to open and then show it.
        item {
            WalletContentHeader(
                state,
                onIntent,
                bottomSheetTypeState,
                bottomSheetVisibleState
            )
        }

        // Groups are rebuilt on every recomposition from the items loaded so far, so newly
        // appended pages join the existing day groups.
        if (!isInitialState.value) {
            // mutableMapOf keeps insertion order, so day groups are emitted in the same order as
            // the paged items.
            val groupedIndices = mutableMapOf<String, MutableList<Int>>()
            var lastDate: String? = null
            // peek reads loaded items without telling the pager that an index was accessed, so
            // this loop never triggers page loads; loads come from the rows that access items
            // later.
            for (i in 0 until transactions.itemCount) {
                // Placeholders that are not loaded yet are skipped, and lastDate stays as it was,
                // so the next loaded item can still join the current group.
                val transaction = transactions.peek(i) ?: continue
                // Transaction time is in seconds and is multiplied by 1000 to get milliseconds for
                // formatting.
                val date = WalletUtils.dayMonthFormatWithDeclination(transaction.time * 1000, context)
                // A new group starts whenever the formatted day differs from the previous loaded
                // item's day. Example: days A, A, B give A=[0,1] and B=[2].
                if (lastDate == null || date != lastDate) {
                    groupedIndices[date] = mutableListOf()
                    lastDate = date
                }
                // lastDate is always set by this point; the let only satisfies the nullable type.
                lastDate?.let {
                    groupedIndices[it]?.add(i)
                }
            }

            // The header key is the day string and the row keys are Int indices, so the two kinds
            // of key never compare equal.
            groupedIndices.forEach { (date, indices) ->
                item(key = date) {
                    TransactionDateHeader(date)
                }
                // Each row receives its whole group's index list, so the row can work out its
                // position inside the group.
                items(indices, key = { it }) { transactionIndex ->
                    GroupedTransactionItem(indices, transactions, transactionIndex)
                }
            }

            // Appended after the grouped list while the next page is loading.
            if (transactions.loadState.append is LoadState.Loading) {
                item {
                    TransactionsLoadingItem()
                }
            }
        } else {
            // itemSnapshotList.items holds only loaded, non-null items, so this yields 0 to 3
            // entries and never waits for a load.
            val recent = transactions.itemSnapshotList.items.take(3)
            items(recent.size) { idx -> RecentTransactionItem(recent, idx) }
        }

        // Tapping this row switches the list to grouped mode for as long as this composition is
        // kept; nothing here switches it back.
        if (isInitialState.value) {
            item {
                ShowAgainSection {
                    isInitialState.value = false
                }
            }
        }
    }

    // The flag alone is not enough: with no payment fallbacks the top-up sheet is not shown, and the
    // flag stays true until dismissed. The card info sheet does not need fallbacks.
    if (bottomSheetVisibleState.value &&
        (bottomSheetTypeState.value == WalletBottomSheetType.CARD_INFO || state.paymentAppFallbacks.isNotEmpty())
    ) {
        // Dismissing only hides the sheet; the chosen type is kept for the next time it opens.
        WalletBottomSheet(
            type = bottomSheetTypeState.value,
            onDismissRequest = { bottomSheetVisibleState.value = false },
            card = state.driverCardResponse?.card,
            paymentAppFallbacks = state.paymentAppFallbacks,
            deleteCardOnClick = {
                deleteCardDialogState.value = true
            }
        )
    }

    // Confirming sends DeleteCard and closes the dialog and the card sheet together; cancelling or
    // dismissing closes only the dialog and leaves the sheet open.
    if (deleteCardDialogState.value) {
        DeleteCardDialog(
            deleteCardOnClick = {
                onIntent(WalletContract.Intent.DeleteCard)
                deleteCardDialogState.value = false
                bottomSheetVisibleState.value = false
            },
            cancelOnClick = {
                deleteCardDialogState.value = false
            },
            onDismissRequest = { deleteCardDialogState.value = false }
        )
    }
}

/**
 * Sheet host with a transparent container, no drag handle and square corners, so the chosen
 * content draws its own surface. contentWindowInsets adds 16dp at the bottom on top of the
 * navigation bar padding.
 */
@Composable
private fun WalletBottomSheet(
    type: WalletBottomSheetType,
    onDismissRequest: () -> Unit,
    card: DriverCard?,
    paymentAppFallbacks: List<PaymentAppFallbackResponse> = emptyList(),
    deleteCardOnClick: () -> Unit = {}
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.navigationBarsPadding(),
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(bottom = 16.dp) },
    ) {
        when (type) {
            WalletBottomSheetType.TOP_UP_BALANCE -> {
                // driverId is read from CommonPrefModel each time this sheet recomposes, not from
                // UiState.
                TopUpBalanceBottomSheetContent(
                    driverId = CommonPrefModel.driverId,
                    paymentApps = paymentAppFallbacks
                )
            }

            WalletBottomSheetType.CARD_INFO -> {
                // A missing card, or any missing field of it, is passed as an empty string.
                CardInfoBottomSheetContent(
                    cardNumber = card?.cardNumber ?: "",
                    cardExpire = card?.expireDate ?: "",
                    cardName = card?.holder ?: "",
                    cancelOnClick = onDismissRequest,
                    deleteCardOnClick = deleteCardOnClick
                )
            }
        }
    }
}

/**
 * Confirmation dialog for card removal. usePlatformDefaultWidth = false lets the column span the
 * full width; the first padding leaves a 16dp outer margin around the rounded background, and the
 * second padding spaces the content inside it. All three callbacks are left to the caller.
 */
@Composable
internal fun DeleteCardDialog(
    deleteCardOnClick: () -> Unit,
    cancelOnClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = AppTheme.colorScheme.backgroundPrimary,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.want_remove_card),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleNormal,
                textAlign = TextAlign.Center,
            )

            HeightSpacer(16.dp)

            Text(
                text = stringResource(R.string.remove_card_warning),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )

            HeightSpacer(24.dp)

            // The delete action uses the negative colour, and the cancel button below uses the
            // neutral surface colour.
            Button(
                onClick = deleteCardOnClick,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.contentColorFulNegative,
                )
            ) {
                Text(
                    text = stringResource(R.string.delete),
                    color = AppTheme.colorScheme.contentPrimaryIntense,
                    style = AppTheme.typography.bodyLarge,
                )
            }

            HeightSpacer(10.dp)

            Button(
                onClick = cancelOnClick,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.coversSurfaceGBase,
                )
            ) {
                Text(
                    text = stringResource(R.string.cancellation),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Preview theme wrapper with no content.
 */
@Preview
@Composable
private fun DialogPrev() = DriverAppPreviewTheme {}

/**
 * Balance card. While isLoading is true, both text lines are empty and get fixed-size shimmer
 * blocks instead, so the card keeps roughly the same layout. Otherwise the balance is formatted by
 * toSumFormat and " uzs" is appended.
 */
@Composable
fun BalanceSection(
    balance: String = "",
    lastFillDate: String = "",
    isLoading: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.coversSurfaceGLow,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.balance),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleSmall,
        )

        HeightSpacer(12.dp)

        Text(
            text = if (isLoading) "" else balance.toSumFormat() + " uzs",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineSmall.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight(700)
            ),
            textAlign = TextAlign.Center,
            modifier = if (isLoading) Modifier
                .width(136.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(6.dp))
                .baseShimmer() else Modifier
        )

        HeightSpacer(16.dp)

        Text(
            text = if (isLoading) {
                ""
            } else {
                // The stored last-fill value is formatted first, then inserted into the
                // last_fill_date string resource.
                val date = WalletUtils.lastFillBalanceDate(lastFillDate, LocalContext.current)
                stringResource(R.string.last_fill_date, date)
            },
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight(400)),
            modifier = if (isLoading) Modifier
                .width(124.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .baseShimmer() else Modifier
        )
    }
}

/**
 * Three operation buttons, each with weight 1f, so they share the row width equally whatever their
 * label lengths.
 */
@Composable
internal fun OperationsSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    card: DriverCard?,
    onTransferClick: () -> Unit = {},
    onCardClick: () -> Unit = {},
    onFillBalanceClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OperationItem(
            modifier = Modifier.weight(1f),
            isLoading = isLoading,
            painter = painterResource(id = R.drawable.auth_back_btn),
            title = stringResource(R.string.transfer_money),
            onClick = onTransferClick
        )

        // Card label: the first four and last four characters of the number joined by two middle
        // dots, for example "8600123412345678" gives "8600··5678". With no card it shows add_card,
        // and while loading it is empty.
        OperationItem(
            modifier = Modifier.weight(1f),
            isLoading = isLoading,
            painter = painterResource(id = R.drawable.ic_wallet_card),
            title =
                if (isLoading) "" else card?.let {
                    "${it.cardNumber?.take(4)}\u00b7\u00b7${it.cardNumber?.takeLast(4)}"
                } ?: stringResource(R.string.add_card),
            onClick = onCardClick
        )

        OperationItem(
            modifier = Modifier.weight(1f),
            isLoading = isLoading,
            painter = painterResource(id = R.drawable.ic_add),
            iconColor = AppTheme.colorScheme.contentColorFulAccent,
            title = stringResource(R.string.fill_balance),
            backgroundColor = AppTheme.colorScheme.contentColorFulAccent.copy(alpha = 0.1f),
            onClick = onFillBalanceClick
        )
    }
}

/**
 * Round icon button with a label below; while loading, the label is swapped for a shimmer block.
 */
@Composable
private fun OperationItem(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    painter: Painter = painterResource(id = R.drawable.ic_wallet_card),
    iconColor: Color = AppTheme.colorScheme.contentPrimary,
    title: String = "",
    backgroundColor: Color = AppTheme.colorScheme.coversSurfaceGBase,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rotate(180f) turns the whole circle, including the icon, so every painter passed here is
        // drawn upside down. clip comes before clickableOnce, so the clickable area follows the
        // circle.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .rotate(180f)
                .background(color = backgroundColor, shape = CircleShape)
                .clickableOnce(onClick),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painter,
                contentDescription = "Arrow icon",
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        HeightSpacer(10.dp)
        Text(
            text = if (isLoading.not()) title else "",
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineSmall.copy(fontWeight = FontWeight(400)),
            modifier = if (isLoading) Modifier
                .width(56.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(6.dp))
                .baseShimmer() else Modifier
        )
    }
}

/**
 * One transaction row. isFirst and isLast choose the corner rounding so that consecutive rows form
 * a single rounded card. Example: first and last rounds all corners; first only rounds the top; a
 * middle row has square corners.
 */
@Composable
internal fun TransactionItem(
    transaction: Transaction,
    isLast: Boolean = false,
    isFirst: Boolean = false
) {
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(10.dp)
        isFirst -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        isLast -> RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
        else -> RoundedCornerShape(0.dp)
    }
    val color = AppTheme.colorScheme.coversOutlineTertiary

    // A separator goes above every row except the first. The background behind its padding matches
    // the row colour, so the inset line sits inside the card without a gap.
    if (!isFirst) {
        HorizontalDivider(
            color = color,
            modifier = Modifier
                .background(AppTheme.colorScheme.coversSurfaceGLow)
                .padding(horizontal = 12.dp)
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.coversSurfaceGLow, shape)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // With a null amount the amount line is left out, but the spacer below is still drawn.
            transaction.amount?.let { amount ->
                val amountColor = if ((transaction.typeAmount ?: "") == "+")
                    AppTheme.colorScheme.contentColorFulAccent
                else AppTheme.colorScheme.contentColorFulNegative

                Text(
                    text = (transaction.typeAmount ?: "") + amount.toSumFormat() + " uzs",
                    color = amountColor,
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight(700)),
                )
            }

            HeightSpacer(8.dp)

            // The comment is used first, then the payment type, then an empty line.
            val comment = transaction.comment ?: transaction.typePay ?: ""

            Text(
                text = comment,
                color = AppTheme.colorScheme.contentSecondary,
                style = AppTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp
                )
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Seconds are multiplied by 1000 because Date takes milliseconds; only hour and minute are
        // shown, since the day comes from the group header.
        Text(
            text = DateUtil.hourMinuteFormatUnix(Date(transaction.time * 1000)),
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall.copy(
                fontWeight = FontWeight(400),
                fontSize = 14.sp
            )
        )
    }
}

/**
 * Day label drawn as a pill. The outer padding spaces it from neighbouring rows, and the inner
 * padding sits inside the circular background.
 */
@Composable
internal fun TransactionDateHeader(
    date: String = ""
) {
    Text(
        text = date,
        color = AppTheme.colorScheme.contentPrimary,
        style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight(500)),
        modifier = Modifier
            .padding(top = 16.dp, bottom = 12.dp)
            .background(
                color = AppTheme.colorScheme.coversSurfaceGLow,
                shape = CircleShape
            )
            .padding(horizontal = 12.dp, vertical = 6.dp)
    )
}

/**
 * Preview theme wrapper with no content.
 */
@Preview
@Composable
private fun WalletScreenContentPreview() = DriverAppPreviewTheme {}

/**
 * Fixed 56dp row with a centred spinner, appended while the next page loads.
 */
@Composable
internal fun TransactionsLoadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        BaseLoading(isLoading = true)
    }
}

/**
 * Full-width tap target without a ripple. The back arrow is turned -90 degrees to serve as the
 * expand indicator beside the show_more label.
 */
@Composable
internal fun ShowAgainSection(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Arrow",
            modifier = Modifier.rotate(-90f),
            tint = AppTheme.colorScheme.contentColorFulAccent
        )
        WidthSpacer(6.dp)
        Text(
            text = stringResource(R.string.show_more),
            color = AppTheme.colorScheme.contentColorFulAccent,
            style = AppTheme.typography.titleSmall,
        )
    }
}
