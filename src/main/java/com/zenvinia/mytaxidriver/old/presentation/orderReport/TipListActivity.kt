/*
 * Shows a screen that lists tips received for orders. The activity sets up a Compose screen with a
 * top bar and a back arrow, and gets a TipViewModel from a ViewModelStore it owns. The content
 * observes responseTipLiveData and hands the list to ImageList, which draws one ImageListItem per
 * OrderTipResponse. Each item shows the order number, the formatted amount, a tariff chip coloured
 * from the tariffColor hex string, and a formatted date, followed by a grey divider.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderTipResponse
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.orderReport.ui.theme.Mytaxidriver3Theme
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.Utility
import java.util.ArrayList

class TipListActivity : ComponentActivity() {

    /**
     * Only this activity holds this store, so the TipViewModel inside it lasts only as long as
     * this activity instance does.
     */
    private val tipViewModelStore = ViewModelStore()

    /**
     * The factory is built from MyTaxiDriver.application, so an AndroidViewModel is created with
     * the application rather than this activity. The value is first read inside setContent's
     * composition.
     */
    val viewModel by lazyNotThreadSafe {
        // A fresh ViewModelStore is made per instance rather than the activity's own, so every new
        // activity instance, including one recreated after rotation, gets its own TipViewModel.
        ViewModelProvider(
            tipViewModelStore,
            AndroidViewModelFactory.getInstance(MyTaxiDriver.application),
        )[TipViewModel::class.java]
    }

    /**
     * The store is not tied to the activity's lifecycle. Clearing it here is the only point where
     * the TipViewModel's onCleared runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        tipViewModelStore.clear()
    }

    /**
     * The screen does not read savedInstanceState. Its list comes entirely from the ViewModel's
     * LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Mytaxidriver3Theme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(id = R.string.chipTips)) },
                            navigationIcon = {
                                IconButton(
                                    onClick = { onBackPressed() },
                                ) {
                                    Icon(
                                        Icons.Filled.ArrowBack,
                                        contentDescription = "",
                                    )
                                }
                            },
                        )
                    },
                ) { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        color = MaterialTheme.colors.background,
                    ) {
                        // observeAsState yields null until the LiveData emits its first value.
                        // Until then the Surface stays empty, and each later emission recomposes
                        // this block with the new list.
                        viewModel.responseTipLiveData.observeAsState().value?.let {
                            ImageList(it)
                        }
                        // This call sits in the composable body, so it runs on the first
                        // composition and again whenever this Surface content recomposes,
                        // including after responseTipLiveData changes.
                        viewModel.getTipList()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ImageListPrevieww() {
    // The same sample entry is added four times so the preview shows a filled list without any
    // ViewModel or network.
    val tip = OrderTipResponse(0L, 0L, "#213121", "", "")
    val list = ArrayList<OrderTipResponse>()
    list.apply {
        add(tip)
        add(tip)
        add(tip)
        add(tip)
    }
    ImageList(list)
}

@Composable
fun ImageList(list: List<OrderTipResponse>) {
    // Only visible rows are composed, and each tip becomes one ImageListItem.
    LazyColumn {
        items(list) { tip ->
            ImageListItem(tip)
        }
    }
}

/**
 * parseColor accepts "#RRGGBB" (drawn fully opaque) or "#AARRGGBB". It throws
 * IllegalArgumentException for a string it cannot parse, such as an empty one.
 */
fun Color.Companion.parse(colorString: String): Color =
    Color(android.graphics.Color.parseColor(colorString))

@Composable
fun ImageListItem(tip: OrderTipResponse) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // The weighted order number takes all width left over after the amount, which pushes
            // the amount to the right edge.
            Text(
                text = "№ ${tip.orderId}",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                fontSize = 20.sp
            )
            Text(
                text = Utility.formatSum(tip.amount),
                fontSize = 20.sp,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box takes the remaining width while the chip inside keeps its natural size, so
            // the chip sits left and the date sits right.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
            ) {
                Text(
                    text = tip.tariff,
                    modifier = Modifier
                        .background(
                            Brush.verticalGradient(
                                colors = if (tip.tariffColor != null) listOf(
                                    Color.parse(tip.tariffColor),
                                    Color.parse(tip.tariffColor)
                                ) else listOf(Color.Blue, Color.Blue)
                            ), RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    fontSize = 14.sp,
                    style = TextStyle(color = Color.White)
                )
            }
            // The formatter gets the current composition's Context, and its result is turned into
            // a string for display.
            Text(
                text = DateUtil.dayMonthHourMinuteFormat(
                    tip.date, LocalContext.current
                ).toString(),
                fontSize = 16.sp
            )
        }
    }
    // The divider is emitted after the Column as a separate child of the same list item.
    Divider(color = Color(0xFFE8E8E8), thickness = 1.dp)
}
