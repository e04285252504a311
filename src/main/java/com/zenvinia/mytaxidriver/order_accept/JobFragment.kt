/*
 * Shows an incoming taxi order as a full-height, non-draggable bottom sheet built in Compose: a
 * map behind, an ignore button on top and an accept card at the bottom. onCreate logs analytics
 * and may start a coroutine that vibrates each second. That coroutine is cancelled when the order
 * is missed or the view is destroyed. onCreateView gets the Hilt view model and passes its UI
 * state and event dispatcher into JobFragmentContent, which turns user actions into
 * OrderAcceptContract intents. forceCurrentLocation uses the markers and symbolManager fields to
 * place pickup and car symbols and fit the camera around them.
 */
package com.zenvinia.mytaxidriver.order_accept

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.online_registration.common.toColorWithTry
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.MapView
import com.zenvinia.mytaxidriver.old.presentation.fragment_extensions.VibratorHelper
import com.zenvinia.mytaxidriver.order_accept.presentation.OrderAcceptComposable
import com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel.OrderAcceptViewModel
import com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel.OrderAcceptViewModelImpl
import com.zenvinia.mytaxidriver.order_accept.presentation.contract.OrderAcceptContract
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import kotlin.math.min

/**
 * The annotation's argument names BottomSheetDialogFragment as the real superclass, and the
 * generated Hilt_JobFragment base sits between the two to perform injection.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class JobFragment : Hilt_JobFragment() {
    /**
     * Set only in onCreate when vibration is enabled. While it is null, the cancel calls in onMiss
     * and onDestroyView do nothing.
     */
    private var vibrationJob: Job? = null
    /**
     * Null means forceCurrentLocation has not run yet. After the first call it holds zero to two
     * symbols and is never reset, so later calls reuse them even if the order or location has
     * changed.
     */
    private var markers: ArrayList<Symbol>? = null
    /**
     * While this is null, forceCurrentLocation creates no symbols, so markers stays empty and the
     * camera is not moved.
     */
    private var symbolManager: SymbolManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The composition is tied to the view lifecycle, not the fragment's, so it is disposed as
        // soon as the view is destroyed.
        return contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
            DriverAppTheme {
                // hiltViewModel returns the same instance across recompositions, so rerunning this
                // lambda does not reset the order state.
                val viewModel: OrderAcceptViewModel = hiltViewModel<OrderAcceptViewModelImpl>()
                // A State is passed rather than its value, so JobFragmentContent recomposes on
                // each emission. savedInstanceState is forwarded down to the MapView.
                JobFragmentContent(
                    viewModel.uiStateFlow.collectAsState(),
                    viewModel::onEventDispatch,
                    savedInstanceState
                )
            }
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The design_bottom_sheet view exists only once the dialog is shown, so its sizing and
        // behavior are set in this listener rather than right after construction.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // MATCH_PARENT combined with STATE_EXPANDED makes the sheet cover the screen.
                // Turning dragging off stops the driver from swiping the offer away.
                setupFullHeight(it)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
        }

        return dialog
    }

    /**
     * The params are assigned back because that assignment triggers a new layout pass. Changing
     * the height field alone would not resize the sheet.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("select_item") {
            param(FirebaseAnalytics.Param.LEVEL_NAME, "initialize")
            param(FirebaseAnalytics.Param.METHOD, "OrderNew")
        }

        Firebase.analytics.logEvent(
            "d_conversion_recieve_order_main_page",
            Bundle().apply { putBoolean("is_shown", true) }
        )

        // The flag is read only once, at creation. Changing it later neither starts nor stops the
        // vibration loop.
        if (CommonPrefModel.VIBRATOR_IS_ENABLED) {
            vibrationJob = lifecycleScope.launch {
                vibrate()
            }
        }
    }


    @Composable
    internal fun JobFragmentContent(
        state: State<OrderAcceptContract.UiState>,
        onEvent: (OrderAcceptContract.Intent) -> Unit,
        bundle: Bundle?
    ) {

        // A plain message takes precedence, and messageRes is shown only when message is null. In
        // both dialogs the confirm button dismisses the sheet first and then sends ClearError.
        state.value.message?.let { error ->
            AuthWarningDialog(
                onPositiveClick = {
                    dismissAllowingStateLoss()
                    onEvent(OrderAcceptContract.Intent.ClearError)
                },
                message = error
            )
        } ?: state.value.messageRes?.let {
            // The context is read in composition because getString needs it here, and composable
            // locals cannot be read from inside the click lambda.
            val context = LocalContext.current
            AuthWarningDialog(
                onPositiveClick = {
                    dismissAllowingStateLoss()
                    onEvent(OrderAcceptContract.Intent.ClearError)
                },
                message = context.getString(it)
            )
        }

        // This runs during composition, so every recomposition with isDismiss true calls it again.
        // The allowing-state-loss variant avoids an exception if state has already been saved.
        if (state.value.isDismiss == true) dismissAllowingStateLoss()

        // Nothing of the offer is drawn, and back is not intercepted, until an order arrives. Once
        // it does, back is handled like the ignore button and sends MissOrder(true).
        state.value.order?.let { order ->
            BackHandler {
                onEvent(OrderAcceptContract.Intent.MissOrder(true))
            }
            val countDown = state.value.countDown
            val loading = state.value.isLoading
            // Accepting resets the ORDER_MISSED counter in GlobalData to 0 and stops the new-order
            // sound before the Accept intent is sent.
            AcceptScreenContent(onAccept = {
                GlobalData.getInstance().putInt(C.ORDER_MISSED, 0)
                MyTaxiDriver.stopSoundOrderNew()
                onEvent(OrderAcceptContract.Intent.Accept)
            }, onIgnore = {
                onEvent(OrderAcceptContract.Intent.MissOrder(true))
            }, onMiss = {
                onEvent(OrderAcceptContract.Intent.MissOrder(false))
                vibrationJob?.cancel()
            }, order, countDown, loading, bundle = bundle)
        }
    }

    @SuppressLint("AutoboxingStateCreation")
    @Composable
    private fun AcceptScreenContent(
        onAccept: () -> Unit = {},
        onIgnore: () -> Unit = {},
        onMiss: () -> Unit = {},
        order: Order?,
        countDown: Int,
        loading: Boolean? = false,
        bundle: Bundle?
    ) {
        // Children stack in order, so the map is drawn underneath and the column is layered on top
        // of it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            order?.let {
                // as? turns a missing or non-TrackLocation entry into null. The second argument is
                // the order's pickup point.
                MapView(
                    GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation,
                    TrackLocation(order.fromLatitude, order.fromLongitude),
                    savedInstanceState = bundle
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) lets this column absorb all leftover height, which pushes the card to
                // the bottom at its natural size.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Clipping before clickable keeps the ripple inside the rounded corners.
                    // Tapping anywhere in this box ignores the order.
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onIgnore() }
                            .background(
                                AppTheme.colorScheme.backgroundPrimary,
                                RoundedCornerShape(16.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .height(60.dp)
                                .padding(start = 24.dp, end = 24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.ignoreBtn),
                                color = AppTheme.colorScheme.contentPrimary,
                                style = AppTheme.typography.titleSmall
                            )
                            // The energy cost row appears only when the feature flag is on and the
                            // order has decreaseEnergy. For example, decreaseEnergy 5 renders
                            // "-5".
                            if (CommonPrefModel.ENERGY_IS_ENABLED && order?.decreaseEnergy != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(
                                        4.dp,
                                        Alignment.CenterHorizontally
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.energy_new_order),
                                        color = AppTheme.colorScheme.contentPrimary,
                                        style = AppTheme.typography.bodySmall
                                    )
                                    Text(
                                        text = "-" + order?.decreaseEnergy,
                                        color = AppTheme.colorScheme.contentPrimary,
                                        style = AppTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }
                }

                // If alertColor is absent, or toColorWithTry yields null, the card falls back to
                // backgroundSecondary.
                val containerColor = order?.alertColor?.toColorWithTry()
                    ?: AppTheme.colorScheme.backgroundSecondary

                // Only the top corners are rounded because the card sits flush against the bottom
                // edge.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    colors = CardDefaults.cardColors(containerColor = containerColor)
                ) {
                    AcceptCardContent(order, onAccept, onMiss, countDown, loading)
                }
            }
        }
    }

    @Composable
    private fun AcceptCardContent(
        order: Order?,
        onAccept: () -> Unit,
        onMiss: () -> Unit,
        countDown: Int,
        loading: Boolean?
    ) {
        // When order is null, the card shows nothing.
        order?.let { OrderAcceptComposable(it, countDown, onAccept, onMiss) }
    }

    // Vibrates once a second until the job is cancelled.
    private suspend fun vibrate() {
        // delay throws on cancellation, so a cancel during the wait ends the loop without one last
        // vibration. The first vibration comes one second after the start.
        while (kotlin.coroutines.coroutineContext.isActive) {
            delay(1000)
            VibratorHelper.vibrate(MyTaxiDriver.context)
        }
    }

    // Markers are created only on the first call; every call refits the camera to them.
    @SuppressLint("MissingPermission")
    fun forceCurrentLocation(
        map: MapLibreMap,
        order: Order?,
        currentLocation: TrackLocation?
    ) {
        if (markers == null) {
            markers = arrayListOf<Symbol>()
            if (order != null) {
                val destinationPosition =
                    LatLng(order.fromLatitude, order.fromLongitude)
                // The symbol is created before its "destination" image is registered on the style.
                // It is placed at the order's pickup coordinates.
                val marker = symbolManager?.create(
                    SymbolOptions()
                        .withLatLng(destinationPosition)
                        .withIconImage("destination")
                        .withIconSize(1.0f)

                )
                val vectorDrawable: Drawable? = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_main_pin
                )

                vectorDrawable?.let {
                    // If the map style is not loaded, style is null and no image is added.
                    map.style?.addImage("destination", it)
                }


                marker?.let { markers?.add(it) }
            }

            // The driver's current position gets the "order" icon, which is drawn from the car
            // drawable.
            currentLocation?.let { location ->
                val destinationPosition =
                    LatLng(location.latitude, location.longitude)
                // This marker is added only when symbolManager exists, the same condition as the
                // pickup marker.
                symbolManager?.let { manager ->
                    val marker = manager.create(
                        SymbolOptions()
                            .withLatLng(destinationPosition)
                            .withIconImage("order")
                            .withIconSize(1.0f)

                    )

                    val vectorDrawable: Drawable? = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_new_car_map
                    )

                    vectorDrawable?.let {
                        map.style?.addImage("order", it)
                    }


                    markers?.add(marker)
                }
            }
        }

        val builder = LatLngBounds.Builder()
        markers!!.forEach { builder.include(it.latLng) }

        // The camera moves only when both markers exist. With one or none, the view is left
        // unchanged.
        if (markers!!.size > 1) {
            val bounds = builder.build()
            // The padding is 40% of the shorter screen side. On a 1080×2340 screen that gives 432
            // px on each edge, leaving a 216 px wide area for the bounds.
            val padding = (min(
                resources.displayMetrics.widthPixels.toDouble(),
                resources.displayMetrics.heightPixels.toDouble()
            ) * 0.40).toInt()
            map.apply {
                // The zoom limits are set before moveCamera, so the fitted zoom is clamped to the
                // range 6 to 19.2.
                setMinZoomPreference(6.0)
                setMaxZoomPreference(19.20)
                moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setShowWhenLocked and setTurnScreenOn exist on Activity only from API 27. On those
        // versions, both are switched off on the host activity when the sheet's view goes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            requireActivity().setShowWhenLocked(false)
            requireActivity().setTurnScreenOn(false)
        }
        // lifecycleScope follows the fragment, which can outlive its view, so the vibration loop
        // is cancelled here explicitly.
        vibrationJob?.cancel()
    }
}
