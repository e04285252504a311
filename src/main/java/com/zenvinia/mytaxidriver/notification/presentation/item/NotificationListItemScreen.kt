/*
 * Shows the details of one notification inside a fragment whose view is a Compose hierarchy.
 * onCreateView reads a serialized Notification from the fragment arguments. It then gets the view
 * model, collects its UI state and renders NotificationScreenContent. Finally it dispatches a
 * Fetch intent carrying that notification. What is drawn comes from the view model's state, not
 * from the argument directly, so nothing appears until the state holds an item.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerBrush
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.presentation.item.impl.NotificationItemViewModelImpl
import com.zenvinia.mytaxidriver.notification.presentation.list.NotificationListCenterAlignedTopAppBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationListItemScreen : Hilt_NotificationListItemScreen() {

    /**
     * Assigned inside the content lambda before anything reads it, so reading it before
     * onCreateView's content has run throws UninitializedPropertyAccessException.
     */
    private lateinit var notification: Notification

    /**
     * The composition is disposed when the fragment's view lifecycle is destroyed, not the
     * fragment's own lifecycle, so it follows view recreation on back stack navigation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView = contentView(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
    ) {
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call and a cast. Either way, missing arguments or a missing key make this throw rather
        // than yield null.
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(
                C.NOTIFICATION_DETAILS, Notification::class.java
            )!!
        else {
            arguments?.getSerializable(C.NOTIFICATION_DETAILS) as Notification
        }
        MyTaxiDriverTheme {
            // ViewModelProvider(this) scopes the model to this fragment, so the same instance and
            // its state outlive configuration changes.
            val model: NotificationItemViewModel by lazyNotThreadSafe {
                ViewModelProvider(this)[NotificationItemViewModelImpl::class.java]
            }
            // Each emission of uiStateFlow updates this State and recomposes the readers of
            // uiState.value below.
            val uiState = model.uiStateFlow.collectAsState()
            // The model's dispatcher is passed down so the top bar can send intents back to the
            // same view model.
            NotificationScreenContent(uiState, model::onEventDispatch)
            // Hands the argument notification to the view model; the screen shows whatever item
            // the resulting state carries.
            model.onEventDispatch(NotificationItemContract.Intent.Fetch(notification))
        }
    }

    @Composable
    private fun NotificationScreenContent(
        uiState: State<NotificationItemContract.UiState>, onEvent: (NotificationItemContract.Intent) -> Unit
    ) {
        // The top bar receives the item even when it is still null.
        Scaffold(
            topBar = { NotificationListCenterAlignedTopAppBar(uiState.value.item, onEvent) }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // While the state has no item, the scrolling column stays empty.
                    uiState.value.item?.let { item ->
                        item.image?.let { image ->
                            var showShimmer by remember { mutableStateOf(true) }
                            // defaultMinSize of 150dp gives the shimmer visible height before the
                            // image has a size. Crop with clip rounds the loaded image to 12dp
                            // corners.
                            AsyncImage(
                                model = image,
                                contentDescription = item.title,
                                modifier = Modifier
                                    .background(shimmerBrush(showShimmer))
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .defaultMinSize(minHeight = 150.dp)
                                    .align(Alignment.CenterHorizontally)
                                    .clip(RoundedCornerShape(12.dp)),
                                onSuccess = { showShimmer = false },
                                contentScale = ContentScale.Crop,
                            )
                            // The gap under the image exists only when an image is present.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // A null title skips the title row entirely, so the body starts right
                        // under the image or at the top.
                        item.title?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(bottom = 12.dp)
                                    .fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onTertiaryContainer,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        // Body wins over content. With body null and content "Hi", "Hi" is shown;
                        // with both null, an empty string is passed.
                        DefaultLinkifyText(
                            text = item.body ?: item.content ?: "",
                            color = MaterialTheme.colorScheme.onTertiaryContainer
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a standalone state instead of using the view model. The Notification is created with
     * only TimeUtil.currentTimeMillis() as its constructor argument, and intents are ignored.
     */
    @Composable
    fun NotificationListPreview() {
        MyTaxiDriverTheme {
            Surface(
                modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
            ) {
                // Remembered, so the preview state is created once and not rebuilt on
                // recomposition.
                val uiState = remember {
                    mutableStateOf(
                        NotificationItemContract.UiState(item = Notification(TimeUtil.currentTimeMillis()))
                    )
                }
                NotificationScreenContent(uiState, onEvent = { })
            }
        }
    }
}
