/*
 * Shows the driver's tips as a scrolling Compose list inside a fragment, fed by TipViewModel's
 * LiveData. onCreateView only builds an empty ComposeView, and onViewCreated then gives it
 * content, so the two must run in that order. The content watches responseTipLiveData, draws
 * nothing while it is null and otherwise passes the list to ImageList. ImageList builds one
 * ImageListItem row per tip: order number and formatted amount on top, then a tariff badge in the
 * tariff's colour and the formatted date, then a divider.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderTipResponse
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentActionBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.orderReport.ui.theme.Mytaxidriver3Theme
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.Utility

class TipListFragment : BaseFragmentActionBar() {


    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance survives configuration changes.
     */
    val viewModel: TipViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[TipViewModel::class.java]
    }


    /**
     * Set in onCreateView and read in onViewCreated; touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: ComposeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle rather than to
            // window detach, so it ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root.setContent {
            Mytaxidriver3Theme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // observeAsState starts as null until the LiveData emits, so the list appears
                    // only after the first value arrives.
                    viewModel.responseTipLiveData.observeAsState().value?.let {
                        ImageList(it)
                    }
                    // Sits in the composable body, so the call runs on the first composition and
                    // again on every recomposition of this Surface, including each one caused by a
                    // new LiveData value.
                    viewModel.getTipList()
                }
            }
        }
    }

    /**
     * Builds four identical sample entries so the row layout and dividers can be checked without
     * the view model.
     */
    @Preview
    @Composable
    fun ImageListPrevieww() {
        val orderTipResponse = OrderTipResponse(
            0, 0, "#213121", "", ""
        )

        val result = ArrayList<OrderTipResponse>()
        result.add(orderTipResponse)
        result.add(orderTipResponse)
        result.add(orderTipResponse)
        result.add(orderTipResponse)
        ImageList(list = result);
    }

    @Composable
    fun ImageList(list: List<OrderTipResponse>) {
        val listState = rememberLazyListState()
        LazyColumn(state = listState) {
            // Rows are looked up by index with no keys, so Compose tracks each row by its position
            // in the list.
            items(list.size) { index ->
                ImageListItem((list[index]))
            }
        }
    }

    /**
     * Declared as a member, so this extension works only inside the fragment;
     * android.graphics.Color.parseColor accepts forms such as "#RRGGBB" and throws
     * IllegalArgumentException on a string it cannot parse.
     */
    fun Color.Companion.parse(colorString: String): Color = Color(android.graphics.Color.parseColor(colorString))

    @Composable
    fun ImageListItem(tip: OrderTipResponse) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
        ) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, true) gives the order number all the width the amount does not need,
                // which pushes the amount to the right edge.
                Text(
                    text = "№ ${tip.orderId}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            1f, true
                        ),
                    fontSize = 20.sp
                )
                Text(
                    text = Utility.formatSum(tip.amount),
                    fontSize = 20.sp,
                    textAlign = TextAlign.End
                )
            }
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            1f, true
                        )
                ) {
                    // Tariff badge uses the tariff's own colour, falling back to blue
                    val gradient: Brush;
                    // Both stops get the same colour, so the "gradient" is a solid fill; an
                    // unparseable colour string throws here, through parse.
                    if (tip.tariffColor!=null){
                        gradient = Brush.verticalGradient(
                            listOf(Color.parse(tip.tariffColor!!),
                                Color.parse(tip.tariffColor!!)))
                    }else{
                        gradient = Brush.verticalGradient(
                            listOf(Color.Blue,
                                Color.Blue))
                    }

                    // The background is drawn before the padding, so the rounded colour fills the
                    // padding around the text.
                    Text(
                        modifier = Modifier
                            .background(gradient,RoundedCornerShape(4.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = tip.tariff.toString(),
                        fontSize = 14.sp,
                        style = TextStyle(Color.White))
                }
                // LocalContext supplies the context the date formatter needs.
                Text(
                    text = DateUtil.dayMonthHourMinuteFormat(tip.date, LocalContext.current).toString(),
                    fontSize = 16.sp
                )
            }
        }
        // Emitted after the Column, so every row, including the last one, ends with a light 1 dp
        // divider.
        Divider(color = Color(0xffe8e8e8), thickness = 1.dp)
    }
}
