/*
 * Shows the driver's income screen: a Hilt fragment hosts a Compose tree that reads
 * IncomeContract.UiState from the view model and sends IncomeContract.Intent values back through
 * one callback. The state is passed down as a State object, and each composable reads only the
 * fields it needs: dailyReport, balance, commissionRate and isLoadingBalance. While a field is
 * null, a shimmer box of about the same size stands in for its text. A day, week or month tab
 * picks one of three period selectors. The selector sends its date intent from its composition
 * body, so the view model hears the chosen period each time that selector recomposes. The balance
 * card pairs a refresh button with a rotation animation that is driven by isLoadingBalance.
 */
package com.zenvinia.mytaxidriver.income.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.core.util.extension.uzs
import com.zenvinia.mytaxidriver.income.IncomeCenterAlignedTopAppBar
import com.zenvinia.mytaxidriver.income.data.DayDateMonth
import com.zenvinia.mytaxidriver.income.presentation.impl.IncomeViewModelImpl
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The Hilt base class Hilt_IncomeScreen extends BaseFragmentComposable, which supplies contentView
 * and baseActivity to this fragment.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class IncomeScreen : Hilt_IncomeScreen() {

    /**
     * Returns a ComposeView and no inflated layout, so the whole screen is Compose content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not the
        // fragment's own lifecycle. A fragment that returns from the back stack therefore builds a
        // new composition for its new view.
        return contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this.viewLifecycleOwner)) {
            MyTaxiDriverTheme {
                // ViewModelProvider is scoped to this fragment, so each lookup returns the same
                // IncomeViewModelImpl for as long as the fragment's ViewModelStore lives. The view
                // model survives configuration changes.
                val viewModel: IncomeViewModel by lazyNotThreadSafe {
                    ViewModelProvider(this@IncomeScreen)[IncomeViewModelImpl::class.java]
                }
                // Children receive the State itself and read .value where they need it, so each
                // child subscribes only to the parts of the state it reads.
                val state = viewModel.uiStateFlow.collectAsState()
                IncomeScreenContent(
                    uiState = state,
                    event = viewModel::onEventDispatch
                )
            }
        }
    }

    @Composable
    private fun IncomeScreenContent(
        uiState: State<IncomeContract.UiState>,
        event: (IncomeContract.Intent) -> Unit
    ) {
        // The top bar gets the same event callback, so it can send intents directly to the view
        // model.
        Scaffold(topBar = { IncomeCenterAlignedTopAppBar(event) }) {
            Box(modifier = Modifier.padding(it)) {
                ObserveErrors(baseActivity, uiState)
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A null dailyReport means the report has not arrived yet. The two shimmer
                    // boxes match the size of the total and the order-count lines. The !! reads in
                    // the else branch depend on this check.
                    if (uiState.value.dailyReport == null) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .width(136.dp)
                                .height(24.dp)
                                .shimmerEffect()
                        )
                        Spacer(modifier = Modifier.padding(top = 14.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .width(96.dp)
                                .height(16.dp)
                                .shimmerEffect()
                        )
                    } else {
                        Text(
                            text = uiState.value.dailyReport!!.totalAmount.uzs(),
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The finished_orders string resource takes the order count as its format
                        // argument.
                        Text(
                            text = stringResource(
                                id = R.string.finished_orders,
                                uiState.value.dailyReport!!.finishedOrdersCount
                            ),
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium
                        )

                    }
                    // The period tabs come before the percent and balance cards, and each selector
                    // below them also draws a ReportView of cash, cashless and expense totals.
                    DayWeekMonthCategoryGroup(uiState, event)

                    PercentAndBalance(uiState, event)
                    // CategoryItem passes its title resource to the lambda, but the lambda ignores
                    // it and always sends OpenTip.
                    CategoryItem(titleRes = R.string.tips) { event.invoke(IncomeContract.Intent.OpenTip) }
                }
            }
        }
    }

    /**
     * Builds two cards in one row: a fixed-content commission card and a balance card that takes
     * the remaining width. Spacers of 24dp sit above and below the row.
     */
    @Composable
    private fun PercentAndBalance(state: State<IncomeContract.UiState>, event: (IncomeContract.Intent) -> Unit) {
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The percent card has no width modifier, so it wraps its content. The balance card's
            // fillMaxWidth then takes whatever space is left in the row.
            Column(modifier = Modifier
                .height(84.dp)
                .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(16.dp))
                .padding(16.dp),
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(R.string.percent),
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
                val dailyReport = state.value.dailyReport
                if (dailyReport == null) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .width(52.dp)
                            .height(24.dp)
                            .shimmerEffect()
                    )
                } else {
                    // When the report exists but commissionRate is null, only the label is shown,
                    // with neither a value nor a shimmer. A rate of 12 is shown as "12%".
                    dailyReport.commissionRate?.let {
                        Text(
                            text = "$it%",
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }
        // The first padding(start = 16dp) sits outside the border and forms the gap between the
        // two cards. The later vertical and start padding sit inside the border. The button gets
        // no end padding.
        Row(
            modifier = Modifier
                .height(84.dp)
                .fillMaxWidth()
                .padding(start = 16.dp)
                .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(16.dp))
                .padding(vertical = 16.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.balance),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.bodySmall
                )
                // Balance loads separately from dailyReport, so this shimmer can show while the
                // report values are already visible, or the other way round.
                if (state.value.balance == null) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .width(136.dp)
                            .height(24.dp)
                            .shimmerEffect()
                    )
                } else {
                    Text(
                        text = state.value.balance!!.uzs(),
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            // Holds whether a spin is in progress. The click handler reads it to ignore taps, and
            // the spin loop reads it after each turn to decide whether to stop.
            var startRotateAnim by remember {
                mutableStateOf(false)
            }
            val refreshIcon = remember {
                R.drawable.ic_btn_refresh
            }
            // Rotation in degrees, applied to the icon through Modifier.rotate. It starts at 0 and
            // is snapped back to 0 after each full turn.
            val rotationAngle = remember {
                Animatable(0f)
            }
            // The spin runs in this composition-scoped coroutine scope, not in the
            // LaunchedEffect's own scope. A new isLoadingBalance key cancels the effect, but it
            // does not cancel a spin already running. A spin ends through the flag, or when this
            // composable leaves the composition.
            val rotateScope = rememberCoroutineScope()
            // A null isLoadingBalance leaves the spinner as it is. True starts a spin, and false
            // only clears the flag, so a running loop stops itself at its next check. Each
            // change to a non-null value launches a new coroutine in this scope.
            val isLoadingBalance = state.value.isLoadingBalance
            LaunchedEffect(isLoadingBalance) {
            isLoadingBalance?.let { startAnimation ->
                rotateScope.launch {
                    // Setting the flag inside the launched coroutine means a false value lets a
                    // running loop see the change at the end of its current turn.
                    startRotateAnim = startAnimation

                    if (startAnimation) {
                        // The first move swings forward to 180 degrees in 300ms. The next
                        // animateTo then travels from 180 to -360, which is 540 degrees in 800ms,
                        // before each later turn covers 0 to -360.
                        rotationAngle.animateTo(180f, animationSpec = tween(300, easing = FastOutLinearInEasing))
                        // The spin is capped at 30 turns, about 300 + 30 × 800 = 24,300 ms in
                        // total, even if false never arrives. If the cap is reached,
                        // startRotateAnim stays true, so the button keeps ignoring taps until a
                        // false value arrives.
                        repeat(30) {
                            rotationAngle.animateTo(-360f, animationSpec = tween(800, easing = LinearEasing))
                            // Snapping to 0 after reaching -360 looks the same on screen and keeps
                            // the angle from growing. The next turn can then animate from 0 to
                            // -360 again.
                            rotationAngle.snapTo(0f) // Reset rotation
                            // The flag is checked only between turns, so a stop request always
                            // lets the current 800ms turn finish first.
                            if (!startRotateAnim) {
                                return@launch
                            }
                        }
                    }
                }
            }
            }

            // Taps during a spin are dropped, so a second GetBalance request cannot be sent while
            // one is shown as loading.
            TextButton(onClick = { if (!startRotateAnim) event(IncomeContract.Intent.GetBalance) }) {
                Image(
                    painter = painterResource(id = refreshIcon), contentDescription = null,
                    Modifier
                        .size(44.dp)
                        .rotate(rotationAngle.value)
                )
            }
        }
        }
        Spacer(modifier = Modifier.padding(top = 24.dp))
    }

    /**
     * Preview entry point: it wraps the content in a background-colored Surface and uses a fixed
     * UiState built with the single argument false.
     */
    @Preview(showSystemUi = true)
    @Composable
    fun IncomePreview() {
        MyTaxiDriverTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // The trailing empty lambda is the event callback, so intents sent from the
                // preview go nowhere.
                IncomeScreenContent(
                    uiState = remember { mutableStateOf(IncomeContract.UiState(false)) }) {
                }
            }
        }
    }
}

/**
 * Offers the four most recent seven-day ranges that end on today's weekday. It sends the selected
 * range as a DailyInterval with start and end dates, then draws the report.
 */
@Composable
private fun DateWeekOfMonthGroup(
    uiState: State<IncomeContract.UiState>,
    event: (IncomeContract.Intent) -> Unit,
) {
    val date = LocalDate.now()
    val dates = mutableListOf<DayDateMonth>()
    // With i from 3 down to 0, the list runs from oldest to newest, so index 3 is the range that
    // ends today.
    for (i in 3 downTo 0) {
        date.minusWeeks(i.toLong()).let {
            dates.add(
                DayDateMonth(
                    date = it,
                    value = "${it.minusDays(6).dayOfMonth}-${it.dayOfMonth}"
                )
            )
        }
    }
    // Defaults to the range that ends today. The selection is remembered only while this group
    // stays in the composition. Switching tabs and back resets it to the newest range.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(dates[3]) }
    selectedOption.date.minusDays(6).let {
        // Formats with zero padding, so month 3 and day 5 become "-03-05". The start is the
        // selected end date minus 6 days, giving an inclusive seven-day span.
        val dateOfWeekStart = "%d-%02d-%02d".format(it.year, it.monthValue, it.dayOfMonth)
        val date = "%d-%02d-%02d".format(
            selectedOption.date.year,
            selectedOption.date.monthValue,
            selectedOption.date.dayOfMonth
        )
        // This call runs in the composition body, not in an effect or click handler. The interval
        // is sent on the first composition and again on each recomposition of this function, as
        // well as after a new selection.
        event.invoke(IncomeContract.Intent.DailyInterval(dateOfWeekStart, date))
    }
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Row(
        modifier = Modifier
            .selectableGroup()
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        dates.forEach { mode ->
            val isSelectedItem = selectedOption == mode
            // The remembered clickable keeps the mode captured on first composition at this
            // position. The composed background highlights only the selected cell.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .then(remember { Modifier.clickable { onOptionSelected.invoke(mode) } })
                    .weight(1f, true)
                    .fillMaxSize()
                    .composed {
                        if (isSelectedItem) background(MaterialTheme.colorScheme.background) else Modifier
                    }
                    .padding(1.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = mode.value,
                    color = if (isSelectedItem) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
    ReportView(uiState = uiState)
}

/**
 * Offers the current month and the three before it as tabs labeled with short month names. It
 * sends the selected month as a Monthly intent, then draws the report.
 */
@Composable
private fun LastFourMonthGroup(
    uiState: State<IncomeContract.UiState>,
    event: (IncomeContract.Intent) -> Unit,
) {
    val date = LocalDate.now()
    // Month names follow the app language stored in CommonPrefModel.APP_LANGUAGE, not the device
    // locale.
    val locale = Locale(CommonPrefModel.APP_LANGUAGE)
    val dates = mutableListOf<DayDateMonth>()
    for (i in 3 downTo 0) {
        // minusMonths clamps the day to the end of a shorter month. Only the year and month are
        // used later, so the day makes no difference.
        date.minusMonths(i.toLong()).let {
            // Some locales give abbreviated month names ending with a dot or starting with a
            // lowercase letter. The dot is removed and only the first letter is title-cased in the
            // app locale, so each label starts with a capital.
            val monthName = it.month.getDisplayName(TextStyle.SHORT, locale)
                .removeSuffix(".")
                .replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(locale) else firstChar.toString()
                }
            dates.add(
                DayDateMonth(
                    date = it,
                    value = monthName
                )
            )
        }
    }
    // Defaults to index 3, the current month.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(dates[3]) }
    // Year and zero-padded month only: month 3 becomes "-03" after the year.
    val lastMonth = "%d-%02d".format(selectedOption.date.year, selectedOption.date.monthValue)
    // Like the week selector, this sends the intent from the composition body, so the month
    // request is repeated on every recomposition of this group.
    event.invoke(IncomeContract.Intent.Monthly(lastMonth))
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Row(
        modifier = Modifier
            .selectableGroup()
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        dates.forEach { mode ->
            val isSelectedItem = selectedOption == mode
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .then(remember { Modifier.clickable { onOptionSelected.invoke(mode) } })
                    .weight(1f, true)
                    .fillMaxSize()
                    .composed {
                        if (isSelectedItem) background(MaterialTheme.colorScheme.background) else Modifier
                    }
                    .padding(1.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = mode.value,
                    color = if (isSelectedItem) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
    ReportView(uiState = uiState)
}

/**
 * Offers the last seven days, today included, as tabs that each show a short weekday name above
 * its day of month. It sends the selected day as a Daily intent, then draws the report.
 */
@Composable
private fun DayOfWeekGroup(
    uiState: State<IncomeContract.UiState>,
    event: (IncomeContract.Intent) -> Unit,
) {
    val date = LocalDate.now()
    val locale = Locale(CommonPrefModel.APP_LANGUAGE)
    val dates = mutableListOf<DayDateMonth>()
    // Indices 0 to 6 hold today minus 6 days up to today, so the last tab, index 6, is today.
    for (i in 6 downTo 0) {
        date.minusDays(i.toLong()).let {
            // Weekday names use the app-language locale, and unlike month names they are shown as
            // the locale gives them, with no trimming or capitalizing.
            val dayOfWeek = it.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
            val dayOfMonth = it.dayOfMonth.toString()
            dates.add(
                DayDateMonth(
                    date = it,
                    value = dayOfWeek,
                    value2 = dayOfMonth
                )
            )
        }
    }
    // Defaults to today, at index 6. The selection resets when the group leaves the composition,
    // for example when another tab is chosen.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(dates[6]) }
    selectedOption.date.let {
        val selectedDate = "%d-%02d-%02d".format(it.year, it.monthValue, it.dayOfMonth)
        // Sends the date as yyyy-MM-dd with zero padding on each composition of this group, not
        // only when a new day is chosen.
        event.invoke(IncomeContract.Intent.Daily(selectedDate))
    }
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Row(
        modifier = Modifier
            .selectableGroup()
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        dates.forEach { mode ->
            val isSelectedItem = selectedOption == mode
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .then(remember { Modifier.clickable { onOptionSelected.invoke(mode) } })
                    .weight(1f, true)
                    .fillMaxSize()
                    .composed {
                        if (isSelectedItem) background(MaterialTheme.colorScheme.background) else Modifier
                    }
                    .padding(1.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = mode.value,
                    color = if (isSelectedItem) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    text = mode.value2,
                    color = if (isSelectedItem) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
    ReportView(uiState = uiState)
}

/**
 * Shows three rows of totals from dailyReport, split by dividers: cash, cashless and the
 * commission total under the expense label. Every period selector uses it, so each shows whatever
 * report the state holds.
 */
@Composable
private fun ReportView(uiState: State<IncomeContract.UiState>) {
    Spacer(modifier = Modifier.padding(top = 12.dp))
    // A null report gives each of the three rows a shimmer box in place of its amount. The rows
    // never show a mix of loaded and loading values.
    val report = uiState.value.dailyReport
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.cash_sum),
                color = MaterialTheme.colorScheme.secondaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
            if (report == null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .width(96.dp)
                        .height(16.dp)
                        .shimmerEffect()
                )
            } else {
                Text(
                    text = report.totalCashAmount.uzs(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.onBackground)
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.cashless_sum),
                color = MaterialTheme.colorScheme.secondaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
            if (report == null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .width(96.dp)
                        .height(16.dp)
                        .shimmerEffect()
                )
            } else {
                Text(
                    text = report.totalCashlessAmount.uzs(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.onBackground)
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.expense_sums),
                color = MaterialTheme.colorScheme.secondaryContainer,
                style = MaterialTheme.typography.labelMedium
            )
            if (report == null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .width(96.dp)
                        .height(16.dp)
                        .shimmerEffect()
                )
            } else {
                // The expense_sums row shows totalCommissionAmount, so the expense shown is the
                // commission taken.
                Text(
                    text = report.totalCommissionAmount.uzs(),
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * Draws the day, week and month tabs and, below them, the selector for the chosen tab. The current
 * choice is kept in remembered state holding a string resource id.
 */
@Composable
internal fun DayWeekMonthCategoryGroup(
    uiState: State<IncomeContract.UiState>,
    event: (IncomeContract.Intent) -> Unit
) {
    val mainOptions = listOf(R.string.day, R.string.week, R.string.month)
    // The first option, day, is the default. The selection is compared by resource id, so the
    // three ids must be distinct for the when block below to pick one branch.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(mainOptions[0]) }
    Spacer(modifier = Modifier.padding(top = 24.dp))
    Row(
        modifier = Modifier
            .selectableGroup()
            .height(44.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(45.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        mainOptions.forEach { mode ->
            val isSelectedItem = selectedOption == mode
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(35.dp))
                    .then(remember { Modifier.clickable { onOptionSelected.invoke(mode) } })
                    .weight(1f, true)
                    .fillMaxSize()
                    .composed {
                        if (isSelectedItem) background(MaterialTheme.colorScheme.background) else Modifier
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(mode),
                    color = if (isSelectedItem) MaterialTheme.colorScheme.onTertiaryContainer else MaterialTheme.colorScheme.secondaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
    // Only the chosen selector is in the composition. Switching tabs disposes the old group's
    // remembered selection, and the new group starts at its newest entry and sends its intent.
    when (selectedOption) {
        mainOptions[0] -> {
            DayOfWeekGroup(uiState, event)
        }

        mainOptions[1] -> {
            DateWeekOfMonthGroup(uiState, event)
        }

        mainOptions[2] -> {
            LastFourMonthGroup(uiState, event)
        }
    }
}

/**
 * Draws a full-width tappable row with a title and a right arrow, and passes its own title
 * resource id to onClick.
 */
@Composable
fun CategoryItem(
    @StringRes titleRes: Int,
    onClick: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Modifier order matters here. Because clickable comes before the bottom padding and the clip,
    // the 12dp gap under the card also takes taps, and the ripple is not clipped to the rounded
    // card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { scope.launch { onClick.invoke(titleRes) } }
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(bottom = 7.dp),
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 2
        )
        // The arrow reuses the title as its content description, so screen readers announce it
        // with the row's label.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(titleRes)
        )
    }
}
