/*
 * Shows the driver's notifications as a list grouped under date headers, inside a fragment that
 * hosts Compose. The fragment gets a view model scoped to itself and collects its `uiStateFlow`
 * into Compose state. It passes that state to `NotificationScreenContent`, which draws one header
 * per map key followed by that key's notifications. Item taps and top-bar actions come back as
 * `NotificationContract.Intent` values that go to `onEventDispatch`. The preview feeds the same
 * content function a fixed state built from sample notifications.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.presentation.item.NotificationListItem
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModelImpl
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationListScreen : Hilt_NotificationListScreen() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
        MyTaxiDriverTheme {
            // `ViewModelProvider` keyed on this fragment returns the same
            // `NotificationViewModelImpl` instance on every recomposition and across configuration
            // changes, so creating the delegate inside composition does not reset the state.
            val viewModel: NotificationViewModel by lazyNotThreadSafe {
                ViewModelProvider(this@NotificationListScreen).get(NotificationViewModelImpl::class.java)
            }
            // Each new value emitted by the flow updates this `State` and recomposes the readers
            // of `uiState.value` below.
            val uiState = viewModel.uiStateFlow.collectAsState()
            NotificationScreenContent(uiState = uiState) {
                viewModel.onEventDispatch(it)
            }
        }
    }

    @Composable
    fun NotificationScreenContent(
        uiState: State<NotificationContract.UiState>,
        event: (NotificationContract.Intent) -> Unit
    ) {
        // The top bar gets the same callback, so its intents reach the view model through the same
        // path as item taps.
        Scaffold(topBar = { NotificationListCenterAlignedTopAppBar(event = event) }) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null map is treated as an empty one, so the code below never has to check
                    // for null.
                    val map = uiState.value.map ?: emptyMap()
                    val state: LazyListState = rememberLazyListState()
                    // The empty-state view needs both conditions: a null `isLoading` counts as not
                    // loading, and while loading with no data an empty list is drawn instead of
                    // the message.
                    if (uiState.value.isLoading != true && map.isEmpty()) {
                        NoMessageNotificationView()
                    } else {
                        // `weight(1f)` gives the list the Column's remaining height, so the
                        // centred arrangement only affects the empty-state view.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            state = state
                        ) {
                            // Each map entry adds one header item and then one item per
                            // notification, in the map's iteration order; two keys with three
                            // notifications each give eight list items.
                            map.forEach { (key, list) ->
                                item {
                                    Text(
                                        modifier = Modifier.padding(
                                            vertical = 12.dp
                                        ),
                                        text = DateUtil.dayMonthYearFormat(key, LocalContext.current),
                                        color = MaterialTheme.colorScheme.tertiary,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                                // Rows are addressed by position within their group, and a tap
                                // wraps the tapped notification in `OpenInfo`.
                                items(list.size) { index ->
                                    NotificationListItem(
                                        notification = list[index],
                                        onClick = { notification ->
                                            event.invoke(
                                                NotificationContract.Intent.OpenInfo(
                                                    notification
                                                )
                                            )
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Preview(name = "light")
    @Composable
    fun NotificationListPreview() {
        // Sample data for the design-time preview only; it never reaches the view model.
        val map = HashMap<String, ArrayList<Notification>>()
        val list = ArrayList<Notification>()
        for (i in 1..3) {
            val notification = Notification(
                TimeUtil.currentTimeMillis(),
                DateUtil.dayMonthYearFormat(TimeUtil.currentTimeMillis())
            )
            notification.title = "Title $i"
            notification.title = "Notification Content $i"
            list.add(notification)
        }
        // Both keys are built with the same formatter; when the current time and 1,000,000 ms
        // (about 16.7 minutes) earlier fall on the same day, the keys are equal and the map ends
        // up with one group. Both entries share the same list instance.
        map[DateUtil.dayMonthYearFormat(TimeUtil.currentTimeMillis())] = list
        map[DateUtil.dayMonthYearFormat(TimeUtil.currentTimeMillis() - 1000000)] = list

        MyTaxiDriverTheme {
            // A surface container using the 'background' color from the theme
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                NotificationScreenContent(
                    uiState = remember {
                        // `remember` keeps the same state object across preview recompositions,
                        // and the empty `event` lambda ignores every intent.
                        mutableStateOf(
                            NotificationContract.UiState(
                                isLoading = false,
                                map = map
                            )
                        )
                    },
                    event = {}
                )
            }
        }
    }
}
