package com.zenvinia.mytaxidriver.income.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.zenvinia.mytaxidriver.income.presentation.impl.IncomeViewModelImpl
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment that hosts the income screen in Compose. It reads UiState from IncomeViewModel and
 * sends user intents back through onEventDispatch.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class IncomeScreen : Hilt_IncomeScreen() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The composition is tied to the fragment's view lifecycle, not the fragment's own. It is
        // disposed when the view is destroyed, for example on the back stack, while the fragment
        // lives on.
        return contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this.viewLifecycleOwner)) {
            MyTaxiDriverTheme {
                // ViewModelProvider keyed on this fragment returns the same instance on every
                // recomposition, so the state survives recomposition and configuration changes.
                val viewModel: IncomeViewModel by lazyNotThreadSafe {
                    ViewModelProvider(this@IncomeScreen)[IncomeViewModelImpl::class.java]
                }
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
        Scaffold(topBar = { IncomeCenterAlignedTopAppBar(event) }) {
            Box(modifier = Modifier.padding(it)) {
                // This runs only while baseActivity is non-null.
                ObserveErrors(baseActivity, uiState)
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A null dailyReport means the report has not loaded yet. The shimmer boxes
                    // stand in for the amount and the order-count lines.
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
                        Text(
                            text = stringResource(
                                id = R.string.finished_orders,
                                uiState.value.dailyReport!!.finishedOrdersCount
                            ),
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            style = MaterialTheme.typography.labelMedium
                        )

                    }
                    DayWeekMonthCategoryGroup(uiState, event)

                    PercentAndBalance(uiState, event)
                    CategoryItem(titleRes = R.string.tips) { event.invoke(IncomeContract.Intent.OpenTip) }
                }
            }
        }
    }

    /**
     * Draws the commission-rate card and the balance card with its refresh button, with 24 dp of
     * space above and below.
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
            // The fixed 84 dp height matches the balance card, so both cards line up in the row.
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
                    // Once the report has loaded, a null commission rate shows no value and no
                    // shimmer, only the label.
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
        // The start padding before the border leaves a 16 dp gap between the two cards. The
        // paddings after the border inset the content inside it.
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
                // A null balance shows a shimmer until a value arrives.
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
            var startRotateAnim by remember {
                mutableStateOf(false)
            }
            val refreshIcon = remember {
                R.drawable.ic_btn_refresh
            }
            val rotationAngle = remember {
                Animatable(0f)
            }
            val rotateScope = rememberCoroutineScope()
            // A null isLoadingBalance leaves the spinner as it is. True starts a spin, and false
            // only clears the flag, so a running loop stops itself at its next check. Each
            // change to a non-null value launches a new coroutine in this scope.
            val isLoadingBalance = state.value.isLoadingBalance
            LaunchedEffect(isLoadingBalance) {
            isLoadingBalance?.let { startAnimation ->
                rotateScope.launch {
                    // This is written before any animation starts, so the click handler below sees
                    // the new state even while a turn is running.
                    startRotateAnim = startAnimation

                    if (startAnimation) {
                        rotationAngle.animateTo(180f, animationSpec = tween(300, easing = FastOutLinearInEasing))
                        // The spin is capped at 30 turns of 800 ms, about 24 s after the 300 ms
                        // lead-in. After that it stops even if isLoadingBalance is still true.
                        repeat(30) {
                            // The first turn runs from 180 down to -360, and later turns from 0
                            // down to -360, always in 800 ms at constant speed.
                            rotationAngle.animateTo(-360f, animationSpec = tween(800, easing = LinearEasing))
                            // An angle of 0 looks the same as -360, so snapping back keeps the
                            // angle bounded without a visible jump.
                            rotationAngle.snapTo(0f) // Reset rotation
                            // The flag is checked only after a whole turn, so the icon can keep
                            // spinning for up to 800 ms after loading ends.
                            if (!startRotateAnim) {
                                return@launch
                            }
                        }
                    }
                }
            }
            }

            // Taps are ignored while the icon spins, so no second GetBalance is sent while a
            // balance request is still showing as in progress.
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

    @Preview(showSystemUi = true)
    @Composable
    fun IncomePreview() {
        MyTaxiDriverTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // The preview uses a fixed UiState with no view model, and the empty lambda drops
                // every intent.
                IncomeScreenContent(
                    uiState = remember { mutableStateOf(IncomeContract.UiState(false)) }) {
                }
            }
        }
    }
}
