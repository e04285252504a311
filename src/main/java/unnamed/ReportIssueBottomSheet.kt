/*
 * Shows a full-height modal sheet where the user picks one reason from a list, shown two per row,
 * and sends it. The chosen reason string is kept as state inside the sheet and drives the
 * highlighted tile and the look of the send button. Sending hands that string to onClick, and the
 * caller's isLoadingReasonDelay flag swaps the button label for a spinner and blocks repeat sends.
 * Swiping the sheet away, tapping outside it and the close button all report through onDismiss.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonItem

import kotlinx.coroutines.launch

/**
 * reasonList may be null, and then no tiles are drawn. onClick receives the reason field of the
 * chosen item, not its display name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportIssueBottomSheet(
    isLoadingReasonDelay: Boolean,
    reasonList: List<ReasonItem>?,
    onDismiss: () -> Unit,
    onClick: (String) -> Unit
) {

    // With skipPartiallyExpanded set, the sheet opens straight to its full content height and
    // never stops at a half-open state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This scope is needed because sheetState.hide() is a suspend function and the close button's
    // click handler is not a coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Holds the reason string of the tapped tile, and null until the first tap. It is remembered
    // only while the sheet stays in composition, so it starts empty again each time the sheet is
    // shown.
    var selected by remember {
        mutableStateOf<String?>(null)
    }

    // The container is transparent so that the close button, placed in the drag-handle slot,
    // floats above the rounded, coloured Column that draws the visible sheet.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = {
            CloseButtonView {
                onDismiss()
                // onDismiss runs first and the hide animation starts afterwards. If the caller
                // removes the sheet from composition inside onDismiss, the animation may not be
                // seen.
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxWidth()
                    .background(
                        AppTheme.colorScheme.coversBottomSheet,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.whatsup),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.titleLarge
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.youarelate),
                    color = AppTheme.colorScheme.contentSecondary,
                    style = AppTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(20.dp))

                Column {
                    // chunked(2) splits the list into rows of two. For example, 5 reasons give
                    // rows of 2, 2 and 1, and the lone last tile, weighted 1f, takes the full row
                    // width.
                    reasonList?.chunked(2)?.forEach { pair ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each tile is weighted 1f, so two tiles share a row equally after the
                            // 10dp gap between them is taken out.
                            pair.forEachIndexed { index, item ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .border(
                                            width = 1.5.dp,
                                            color = if (selected == item.reason) AppTheme.colorScheme.contentColorFulAccent else Color.Transparent,
                                            shape = RoundedCornerShape(12.dp)
                                        )
                                        .background(
                                            color = if (selected == item.reason) AppTheme.colorScheme.coversBottomSheet else AppTheme.colorScheme.coversSurfaceBase,
                                            shape = RoundedCornerShape(12.dp)
                                        )
                                        .clickable {
                                            // Selection is matched by the reason value. Two items
                                            // with the same reason would both show as highlighted,
                                            // and tapping the selected tile again keeps it
                                            // selected.
                                            selected = item.reason
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Column(
                                        modifier = Modifier.padding(16.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The check looks for "svg" anywhere in the logo string.
                                        // For example, a URL ending in ".svg" is built into an
                                        // ImageRequest with the SVG decoder and a crossfade.
                                        val model = if (item.logo.contains("svg")) {
                                            ImageRequest.Builder(LocalContext.current)
                                                .data(item.logo)
                                                .decoderFactory(SvgDecoder.Factory()) // For SVG support
                                                .crossfade(true)
                                                .build()
                                        } else {
                                            // Any other logo string goes to Coil as is, which
                                            // loads it with its default decoders.
                                            item.logo
                                        }

                                        // The placeholder drawable is shown while the image loads
                                        // and also when loading fails, so a broken logo still
                                        // keeps the 32dp slot filled.
                                        AsyncImage(
                                            model = model,
                                            contentDescription = "Profile Image",
                                            modifier = Modifier.size(32.dp),
                                            placeholder = painterResource(id = R.drawable.ic_place_holder),
                                            error = painterResource(id = R.drawable.ic_place_holder),
                                            alignment = Alignment.CenterStart,
                                            contentScale = ContentScale.Crop
                                        )

                                        Spacer(modifier = Modifier.height(10.dp))
                                        // The label is chosen on every recomposition from the
                                        // global APP_LANGUAGE value. Any value other than "uz"
                                        // falls back to nameRu.
                                        Text(
                                            text = if (CommonPrefModel.APP_LANGUAGE == "uz") item.nameUz else item.nameRu,
                                            color = AppTheme.colorScheme.contentPrimary,
                                            style = AppTheme.typography.labelLarge
                                        )
                                    }
                                }
                                // A spacer follows only the first tile of each row, which puts the
                                // gap between the two tiles. In a one-tile row, it adds 10dp after
                                // the lone tile.
                                if (index % 2 == 0) {
                                    Spacer(modifier = Modifier.width(10.dp))
                                }
                            }
                        }
                        // Adds vertical spacing after every row, the last one included, before the
                        // spacer above the button.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The button becomes enabled once a reason is chosen. While isLoadingReasonDelay
                // is true it stays enabled, but the guard in onClick ignores taps.
                Button(
                    onClick = {
                        if (selected != null && !isLoadingReasonDelay) {
                            // Inside the null check, selected is never null here, so toString()
                            // gives the reason string itself.
                            onClick(selected.toString())
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    enabled = selected != null,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selected != null)
                            AppTheme.colorScheme.buttonPrimary2
                        else AppTheme.colorScheme.coversSurfaceBase
                    )
                ) {
                    // The spinner replaces the "send" label only while the caller reports loading.
                    // The caller must reset the flag to bring the label back and allow sending
                    // again.
                    if (isLoadingReasonDelay) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        // The label colour follows the selection, just as the container colour
                        // does, so the button looks inactive until a tile is picked.
                        Text(
                            modifier = Modifier.padding(horizontal = 24.dp),
                            text = stringResource(id = R.string.send),
                            color = if (selected != null)
                                AppTheme.colorScheme.immutableDark
                            else AppTheme.colorScheme.coversContentTertiary,
                            style = AppTheme.typography.headlineNormal
                        )
                    }
                }
            }
        }
    )
}

/**
 * Fills the width and pins the icon to the top end, placing the close button at the sheet's upper
 * right corner, above the content.
 */
@Composable
private fun CloseButtonView(onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        // The click area is the full 44dp circle, because clickable is applied before the inner
        // 10dp padding that shrinks only the drawn icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .size(44.dp)
                .background(
                    color = AppTheme.colorScheme.coversBottomSheet,
                    shape = CircleShape
                )
                .clickable { onClose() }
                .padding(10.dp),
            tint = AppTheme.colorScheme.contentPrimary
        )
    }
}
