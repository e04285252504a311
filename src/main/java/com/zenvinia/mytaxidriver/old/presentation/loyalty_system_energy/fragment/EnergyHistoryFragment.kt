/*
 * Shows the driver's energy history as a paged list, drawn in Compose inside a Fragment.
 * onCreateView hosts a ComposeView whose composition is disposed with the fragment's view
 * lifecycle. EnergyHistoryContent asks the view model for history in the device's first locale
 * language, then collects its paging flow. The list walks the loaded items in order and inserts a
 * sticky date header wherever neighbouring items format to different dates. A spinner is added
 * while pages load, and every composable takes its literal hex colours from getColor.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.History
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.viewModel.EnergyHistoryViewModel
import com.zenvinia.mytaxidriver.old.util.DateUtil

class EnergyHistoryFragment : Fragment() {

    /**
     * viewModels scopes the view model to this fragment, so its paging flow outlives configuration
     * changes and is shared by each composition of the view.
     */
    private val energyHistoryViewModel by viewModels<EnergyHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the view's lifecycle rather than the fragment's, so the composition is
        // torn down when the view is destroyed, for example on the back stack, even though the
        // fragment object lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            EnergyHistoryContent()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun EnergyHistoryContent() {
        // The Unit key runs the request once per entry of this content into the composition.
        // Recomposition does not refetch, but a recreated view does.
        LaunchedEffect(Unit) {
            // Only the first configured locale counts, and its language code is what the view
            // model receives.
            val currentLanguage = resources.configuration.locales.get(0).language
            energyHistoryViewModel.getEnergyHistory(currentLanguage)
        }

        // The returned items recompose this function whenever pages arrive, which changes
        // itemCount and the load states read below.
        val energies = energyHistoryViewModel.energyHistory.collectAsLazyPagingItems()

        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.energy_history_page_bg))
                .systemBarsPadding()
        ) {
            TopAppBar(
                title = {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The back arrow has no ripple because indication is null, and a tap hands
                        // back handling to the activity.
                        Image(
                            painter = painterResource(id = R.drawable.ic_back_arrow), contentDescription = null,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { requireActivity().onBackPressed() })
                        Spacer(modifier = Modifier.width(32.dp))
                        Text(
                            text = stringResource(id = R.string.energy_history_title),
                            color = Color.White,
                            fontSize = 20.sp
                        )
                    }
                },
                backgroundColor = getColor("#1E1E1E"),
                elevation = 0.dp
            )

            LazyColumn(Modifier.fillMaxSize()) {
                // Holds the item seen on the previous pass of the loop, or null before the first
                // pass. The header decision compares each item with this one.
                var prevEnergy: History? = null
                for (i in 0 until energies.itemCount) {
                    // peek reads an item without recording an access, so this header bookkeeping
                    // does not itself ask paging to load more pages.
                    val energyItem = energies.peek(i)

                    // Both sides go through the same formatter, so only a change in its output
                    // starts a header. For example, two neighbouring items that format to the same
                    // string share a single header above the first.
                    val prevDate = DateUtil.getDateOfMonth(prevEnergy?.time ?: "", requireContext())
                    val itemDate =
                        DateUtil.getDateOfMonth(energyItem?.time ?: "", requireContext())

                    // A new date header starts whenever the day changes between neighbouring items
                    if (prevDate != itemDate) {
                        // The header text comes from a different formatter than the one used for
                        // the comparison, so it can be more descriptive than the grouping key.
                        stickyHeader {
                            EnergyDateItem(
                                DateUtil.getDateOfMonthForEnergyHistory(
                                    energyItem?.time ?: "",
                                    requireContext()
                                )
                            )
                        }
                    }

                    // energies[i] is read only when this item is actually composed. That access is
                    // what tells paging that position i is visible, so it can fetch further pages.
                    item {
                        EnergyHistoryItem(energies[i]!!)
                    }

                    // Updated after the header and row are emitted, so the next pass compares
                    // against this item.
                    prevEnergy = energyItem
                }
                // append Loading means a further page is being fetched, so the spinner sits after
                // the last row. Error and NotLoading add nothing.
                when (energies.loadState.append) {
                    is LoadState.Error -> {}
                    LoadState.Loading -> item {
                        LoadingItem()
                    }
                    is LoadState.NotLoading -> {}
                }
                // refresh Loading covers the first load or a reload, and adds a 24dp gap above the
                // spinner. If append and refresh are both loading, two spinners appear.
                when (energies.loadState.refresh) {
                    is LoadState.Error -> {}
                    LoadState.Loading -> item {
                        Spacer(modifier = Modifier.height(24.dp))
                        LoadingItem()
                    }
                    is LoadState.NotLoading -> {}
                }
            }
        }
    }

    @Composable
    fun LoadingItem() {
        // Centres the progress indicator within the space its item receives.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = getColor("#1E1E1E")
            )
        }
    }

    @Composable
    fun EnergyDateItem(
        orderDate: String
    ) {
        // A full-width strip holding one date label, used as the sticky header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.energy_history_date_bg))
                .padding(horizontal = 16.dp, vertical = 5.dp)
        ) {
            Text(
                text = orderDate,
                fontSize = 16.sp,
                color = getColor("#666867")
            )
        }
    }

    @Composable
    fun EnergyHistoryItem(
        history: History
    ) {
        // The fixed 90dp height is shared out this way: the spacers take 6 + 4 + 6 dp and the
        // Divider's default 1dp thickness takes another, leaving about 73dp. The two weighted rows
        // split that equally, about 36.5dp each.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.energy_history_page_bg))
                .fillMaxWidth()
                .height(90.dp)
        ) {

            Spacer(modifier = Modifier.height(6.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "№ ${history.orderId}",
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.energy_history_order_id),
                    fontSize = 20.sp
                )

                // Only an action of exactly "-" counts as a debit. A rate of 5 then shows "-5" in
                // red, and any other action, "+" included, shows "+5" in green.
                val sumText =
                    if (history.action == "-") "-${history.rate}" else "+${history.rate}"
                val sunColor = if (history.action == "-") getColor("#EB5757") else getColor("#46BC60")
                Text(text = sumText, color = sunColor, fontSize = 20.sp)

                Spacer(modifier = Modifier.width(2.dp))

                // The small energy icon follows the same debit or credit rule as the amount's sign
                // and colour.
                val energyImage =
                    if (history.action == "-") R.drawable.ic_energy_small_red else R.drawable.ic_energy_small_green

                Image(
                    painter = painterResource(id = energyImage),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When no tariff colour is supplied, the badge falls back to the same green used
                // for credits. The badge text is empty when there is no tariff name.
                val tariffColor = history.tariffColor ?: "#46BC60"

                Text(
                    text = history.tariffName ?: "",
                    modifier = Modifier
                        .background(
                            color = getColor(tariffColor),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 20.dp, vertical = 4.dp),
                    color = colorResource(id = R.color.energy_history_page_bg),
                    fontSize = 14.sp
                )
                // The row shows only the time of day, because the date is already carried by the
                // sticky header above it.
                Text(
                    text = DateUtil.getHourAndMinuteFormat(history.time),
                    color = getColor("#666867"),
                    fontSize = 16.sp
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            Divider(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.energy_history_date_bg))
            )
        }
    }

    @Composable
    fun PreviewItem(){
        // Renders one header and one credit row from fixed sample values, with the nulls
        // exercising the tariff-colour fallback.
        Column(Modifier.background(Color.White)) {
            EnergyDateItem("5 noyabr")
            Spacer(modifier = Modifier.height(5.dp))
            EnergyHistoryItem(
                History(
                    "+", null, null, 1234567, 5,
                    null, "Ekonom", "14:32"
                )
            )
        }
    }

    /**
     * parseColor accepts "#RRGGBB" (filled in as fully opaque) or "#AARRGGBB", and throws
     * IllegalArgumentException for strings it cannot parse. A server tariff colour in any other
     * form would therefore fail while composing.
     */
    fun getColor(color: String) = Color(android.graphics.Color.parseColor(color))
}
