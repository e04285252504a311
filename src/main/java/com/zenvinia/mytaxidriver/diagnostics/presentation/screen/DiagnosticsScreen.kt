/*
 * Shows a driver diagnostics page. A fragment hosts a Compose view, gets its view model from a
 * fragment-scoped ViewModelProvider, and passes the collected UI state, the view model's dispatch
 * function and the host activity to the content composable. The view model state drives only the
 * on-the-map row. Every other row comes from device and app checks read directly through utility
 * classes. Tapping a settings row opens StatusCheckItemActivity with a boolean extra naming the
 * check, and an activity resume observer refreshes the overlay and battery-optimization rows
 * afterwards.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.diagnostics.presentation.components.DiagnosticsDivider
import com.zenvinia.mytaxidriver.diagnostics.presentation.components.DiagnosticsStatusItem
import com.zenvinia.mytaxidriver.diagnostics.presentation.contract.DiagnosticsContract
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.DiagnosticsViewModel
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl.DiagnosticsViewModelImpl
import com.zenvinia.mytaxidriver.diagnostics.utils.Constants
import com.zenvinia.mytaxidriver.diagnostics.utils.KillerManager
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.status.StatusCheckItemActivity
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.StatusUtility

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_DiagnosticsScreen base class this fragment extends; this class declares
 * no injected fields of its own.
 */
@AndroidEntryPoint(Fragment::class)
class DiagnosticsScreen : Hilt_DiagnosticsScreen() {
    /**
     * Returns a ComposeView instead of inflating a layout; the inflater, container and saved state
     * are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // KillerManager is initialized with the fragment's context each time the view is created,
        // before any content is composed.
        KillerManager.init(requireContext())
        composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view detaches, so it lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                MyTaxiDriverTheme {
                    // The lazy delegate sits inside the composable block and is rebuilt each time
                    // that block runs. ViewModelProvider keyed to this fragment still returns the
                    // same DiagnosticsViewModelImpl instance each time, so view model state
                    // persists across recompositions and configuration changes.
                    val viewModel: DiagnosticsViewModel by lazyNotThreadSafe {
                        ViewModelProvider(this@DiagnosticsScreen)[DiagnosticsViewModelImpl::class.java]
                    }

                    // The State object, not its value, is passed down, so the value is read deep
                    // inside the content and only the parts that read it recompose when the flow
                    // emits.
                    val state = viewModel.uiStateFlow.collectAsState()

                    // requireActivity throws if the fragment is not attached; here it runs during
                    // composition, which only happens while the fragment's view exists.
                    DiagnosticsScreenContent(
                        uiState = state,
                        event = viewModel::onEventDispatch,
                        fragmentActivity = requireActivity()
                    )
                }
            }
        }
        return composeView
    }
}

/**
 * Builds the diagnostics list. Each status is read once with a key-less remember, so it keeps its
 * first value across recompositions and only changes when this composable leaves composition and
 * is composed again. The overlay and battery-optimization statuses are also read again whenever
 * the activity resumes.
 */
@Composable
fun DiagnosticsScreenContent(
    uiState: State<DiagnosticsContract.UiState>,
    event: (DiagnosticsContract.Intent) -> Unit,
    fragmentActivity: FragmentActivity
) {
    val context = LocalContext.current
    // The vendor checks are not remembered, so they run again on every recomposition of this
    // function.
    val isMIUI = StatusUtility.isMIUI(context)
    val isEMUI = StatusUtility.isEMUI(context)
    // The value is inverted: true means the app cannot draw overlays, and that is when the overlay
    // row is shown.
    val drawOverlays = remember { mutableStateOf(!Settings.canDrawOverlays(context)) }
    val batteryTurnOff = remember {
        val mPowerManager =
            fragmentActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // This value is not inverted: true means the app is already exempt from battery
        // optimizations, and the energy-saving row appears only when it is false.
        mutableStateOf(mPowerManager.isIgnoringBatteryOptimizations(fragmentActivity.packageName))
    }
    // Keyed on the activity, so a different activity instance removes the old observer and
    // registers a new one; the same instance keeps a single observer until this composable leaves
    // composition.
    DisposableEffect(fragmentActivity) {
        // Only ON_RESUME triggers a refresh, which covers returning from the settings screens
        // opened by the rows below. A lifecycle that is already resumed delivers ON_RESUME as soon
        // as the observer is added, so both values are read a second time on first composition.
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                drawOverlays.value = !Settings.canDrawOverlays(context)
                val powerManager =
                    fragmentActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                batteryTurnOff.value =
                    powerManager.isIgnoringBatteryOptimizations(fragmentActivity.packageName)
            }
        }
        fragmentActivity.lifecycle.addObserver(observer)
        // Without this removal, the activity's lifecycle would keep holding the observer and the
        // captured states after this screen is gone.
        onDispose { fragmentActivity.lifecycle.removeObserver(observer) }
    }
    // The comparison is inclusive, so a battery level exactly equal to MIN_BATTERY_LEVEL already
    // counts as low.
    val lowBattery =
        remember { mutableStateOf(StatusUtility.batteryLevel() <= Constants.MIN_BATTERY_LEVEL) }
    // It is enough for either storage to fall strictly below its own minimum; a value equal to
    // that minimum is not low.
    val lowMemory = remember {
        mutableStateOf(
            StatusUtility.getInternalFreeSpace() < Constants.MIN_INTERNAL_FREE_SPACE ||
                    StatusUtility.getExternalFreeStorage() < Constants.MIN_EXTERNAL_FREE_SPACE
        )
    }
    val hasNoInternet =
        remember { mutableStateOf(!StatusUtility.isNetworkAvailable()) }
    // True for any return value of isSocketConnected other than 2, and a true value lists the
    // server-connection row as an obstacle.
    val isSocketConnect = remember { mutableStateOf(MyTaxiDriver.isSocketConnected() != 2) }
    // Because of the safe cast, both a missing entry and an entry of another type count as no
    // tracked location.
    val hasNoLastLocation = remember {
        mutableStateOf(
            (GlobalData.getInstance()[C.TRACK_LOCATION] as? TrackLocation) == null
        )
    }
    val isNotGPS = remember { mutableStateOf(!StatusUtility.isEnableGPS()) }
    // True only when the sending time is missing (or not stored as a Long) and there is also no
    // tracked location. So whenever this is true, hasNoLastLocation is true too and both rows
    // appear together.
    val lastLocation = remember {
        mutableStateOf(
            (GlobalData.getInstance()[C.LAST_LOCATION_SENDING_TIME] as? Long) == null &&
                    hasNoLastLocation.value
        )
    }
    // The obstacles section is shown only when at least one obstacle was found
    val isWorkObstacle = remember {
        // Computed once from the seven obstacle flags. The overlay and battery-optimization states
        // are not included, so their resume refresh never shows or hides this section. For
        // example, if everything else is fine but internal storage is low, lowMemory alone makes
        // this true.
        mutableStateOf(
            hasNoInternet.value || isNotGPS.value || lastLocation.value || isSocketConnect.value ||
                    lowMemory.value || lowBattery.value || hasNoLastLocation.value
        )
    }

    // Fills the screen with the settings background; the app bar sits on top and the remaining
    // space goes to the scrolling list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.settings_screen_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title slot is empty and the container is transparent, so only the back button shows
        // over the column background.
        CenterAlignedTopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = { event(DiagnosticsContract.Intent.Back) }) {
                    // Color.Unspecified leaves the drawable's own colors untinted.
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent
            )

        )
        // weight(1f) gives this column the height left under the app bar; that bounded height is
        // what lets verticalScroll scroll content taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeightSpacer(height = 16.dp)
            Text(
                text = stringResource(id = R.string.information),
                style = TextStyle(
                    color = colorResource(id = R.color.main_bottomsheet_description_color),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                )
            )
            HeightSpacer(height = 12.dp)
            // The clip comes before the background in the modifier chain, so the background is
            // drawn inside the 16 dp rounded corners.
            Column(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(colorResource(id = R.color.main_bottomsheet_item_background_color)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only a response whose message equals "ok" exactly shows the success icon. A null
                // response, any other message, or a different case such as "OK" shows the error
                // icon.
                val imageResource =
                    if (uiState.value.diagnosticResponse?.message == "ok") painterResource(R.drawable.ic_diagnostic_success)
                    else painterResource(R.drawable.ic_diagnostic_error)
                // This row is always present and is the only one driven by the view model;
                // isLoading is nullable, so null counts as not loading.
                DiagnosticsStatusItem(
                    title = stringResource(id = R.string.driver_onTheMap),
                    icon = imageResource,
                    defaultIconColor = true,
                    isLoading = uiState.value.isLoading == true,
                )
                // Each optional row starts with its own divider, and because the on-the-map row
                // above always exists, every divider falls between two rows.
                if (drawOverlays.value) {
                    DiagnosticsDivider()
                    // Tapping opens StatusCheckItemActivity flagged with DRAW_OVERLAY. Coming back
                    // resumes the activity, and the observer rereads the permission, hiding this
                    // row once overlays are allowed.
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.DRAW_OVERLAY
                            )
                        },
                        title = stringResource(id = R.string.drawing_overlay)
                    )
                }
                // Shown while the app is still subject to battery optimization.
                if (!batteryTurnOff.value) {
                    DiagnosticsDivider()
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.REQUEST_IGNORE_BATTERY_OPTIMIZATION
                            )
                        },
                        title = stringResource(id = R.string.energy_saving),
                    )
                }
                // The vendor rows depend only on the detected system, not on any setting state, so
                // they stay visible even after the user has visited their screens.
                if (isEMUI) {
                    DiagnosticsDivider()
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.HUAWEI_POWER_MODE
                            )
                        },
                        title = stringResource(id = R.string.huawei_power_mode),
                        variant = 2
                    )
                }
                // A MIUI device gets three rows, each opening the same activity with a different
                // extra key.
                if (isMIUI) {
                    DiagnosticsDivider()
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.SMART_MODE
                            )
                        },
                        title = stringResource(id = R.string.smart_mode)
                    )
                    DiagnosticsDivider()
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.BACKGROUND_MODE
                            )
                        },
                        title = stringResource(id = R.string.background_running)
                    )
                    DiagnosticsDivider()
                    DiagnosticsStatusItem(
                        onClick = {
                            startActivityDiagnostics(
                                context = context,
                                constIntentType = C.AUTOSTART_MODE
                            )
                        },
                        title = stringResource(id = R.string.auto_start)
                    )
                }
            }

            // The heading and card appear only when some obstacle flag is true, and each flag adds
            // its own row, so the card is never drawn empty.
            if (isWorkObstacle.value) {
                HeightSpacer(height = 16.dp)
                Text(
                    text = stringResource(id = R.string.work_obstacle),
                    style = TextStyle(
                        color = colorResource(id = R.color.main_bottomsheet_description_color),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                    )
                )
                HeightSpacer(height = 12.dp)
                Column(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(16.dp))
                        .background(colorResource(id = R.color.main_bottomsheet_item_background_color)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (hasNoInternet.value) {
                        isWorkObstacle.value = true
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.connect_internet),
                        )
                    }
                    if (isNotGPS.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.status_gps),
                        )
                    }
                    if (lastLocation.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.last_sent_coordinates),
                            variant = 2
                        )
                    }
                    if (isSocketConnect.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.connection_server),
                        )
                    }
                    if (lowMemory.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.memory),
                            variant = 2
                        )
                    }
                    if (lowBattery.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.status_charge),
                        )
                    }
                    if (hasNoLastLocation.value) {
                        isWorkObstacle.value = true
                        DiagnosticsDivider()
                        DiagnosticsStatusItem(
                            title = stringResource(id = R.string.lastLocation),
                            variant = 2
                        )
                    }
                }

            }
            // Adds bottom spacing so the last card does not sit flush against the bottom edge when
            // scrolled to the end.
            HeightSpacer(height = 16.dp)
        }
    }
}

/**
 * Launches StatusCheckItemActivity with one extra: the given constant as the key and true as the
 * value. The rows pass different constants, such as DRAW_OVERLAY or SMART_MODE. No intent flags
 * are added, so the context passed in must be one that can start an activity directly.
 */
private fun startActivityDiagnostics(
    context: Context,
    constIntentType: String,
) {
    val intent = Intent(context, StatusCheckItemActivity::class.java)
    intent.putExtra(constIntentType, true)
    context.startActivity(intent)
}
