/*
 * Shows a list of regions that RegionViewModel loads, and hands the tapped region's id and name to
 * a caller-supplied callback before popping back. Content reads list, loading flag and error text
 * from the view model's UI state, while a lifecycle-bound collector turns ShowError side effects
 * into a local dialog flag. RegionScreenContent and RegionItem only render what they are given and
 * report taps upward. The screen is Parcelable but carries no data.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.domain.model.Region
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.RegionContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.RegionViewModel

/**
 * The callback defaults to a no-op, so an instance built without one, including one restored from
 * a parcel, only pops when a region is tapped.
 */
class DriverRegionScreen(
    val selectRegion: (regionId: Long, name: String) -> Unit = { _, _ -> }
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        val viewModel = getViewModel<RegionViewModel>()
        val state = viewModel.uiStateFlow.collectAsState()
        // The flag is held in this composable, not in the view model: only a ShowError side effect
        // sets it to true, and only the dialog's two handlers reset it.
        var showErrorDialog by remember { mutableStateOf(false) }

        // The callback runs before pop, so the caller gets the id and name while this screen is
        // still on the navigator's stack.
        RegionScreenContent(
            regions = state.value.regionResponse,
            isLoading = state.value.isLoading,
            selectedRegion = { id, name ->
                selectRegion.invoke(id, name)
                navigator.pop()
            },
            onBack = { navigator.pop() }
        )

        // Keyed on the lifecycle object, so the effect restarts only if that object changes.
        // Collection runs only while the lifecycle is at least STARTED and begins again each time
        // it returns there.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { sideEffect ->
                    if (sideEffect == RegionContract.SideEffect.ShowError) {
                        showErrorDialog = true
                    }
                }
            }
        }

        // The message falls back in order: the state's text, then the string for the state's
        // errorId, then R.string.errorConnection. It is computed on every recomposition, even
        // while the dialog is hidden.
        BaseErrorDialog(
            isVisible = showErrorDialog,
            errorMessage = state.value.message ?: context.getString(state.value.errorId ?: R.string.errorConnection),
            onPositiveClick = {
                showErrorDialog = false
            },
            onDismiss = {
                showErrorDialog = false
            }
        )
    }

    // Returns 0 because nothing written to the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The callback cannot be parceled; a restored screen gets the default one.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    // Matches the empty writeToParcel: it reads nothing and returns a screen with the default
    // callback.
    companion object CREATOR : Parcelable.Creator<DriverRegionScreen> {
        override fun createFromParcel(parcel: Parcel): DriverRegionScreen {
            return DriverRegionScreen()
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DriverRegionScreen?> {
            return arrayOfNulls(size)
        }
    }
}

@Composable
fun RegionScreenContent(
    regions: List<Region> = listOf(),
    isLoading: Boolean = false,
    selectedRegion: (id: Long, name: String) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(R.string.region),
        onBackPressed = onBack,
    ) {
        // The loading flag is passed only here. The list below is laid out in the same column
        // whether or not loading is true.
        SearchShimmerItems(isLoading)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Rows are identified by position, since no key is given. An empty list draws no rows.
            items(regions.size) { index ->
                val region = regions[index]
                RegionItem(
                    region = region,
                    onItemClicked = {
                        selectedRegion(it.id, it.name)
                    }
                )
            }
        }
    }
}

@Composable
fun RegionItem(
    region: Region,
    onItemClicked: (Region) -> Unit,
) {
    // Padding comes after clickable in the chain, so the tap area spans the full width, horizontal
    // padding included.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(region) }
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the text take the row's remaining width. Long names are bounded by
            // the row's fixed 56dp height.
            Text(
                text = region.name,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                )
            )
        }
        // Each row draws its own divider, so one also appears under the last region.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RegionScreenPreview() {
    DriverAppPreviewTheme {
        // Uses the defaults: no regions, not loading, and callbacks that do nothing.
        RegionScreenContent()
    }
}
