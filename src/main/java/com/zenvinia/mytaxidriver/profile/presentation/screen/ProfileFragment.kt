/*
 * Shows the driver's profile screen, built in Compose and hosted in a fragment. onCreateView
 * builds a ComposeView, gets the view model, collects its UI state flow and passes that state and
 * the intent dispatcher to ProfileScreen. ProfileScreen takes the nullable profile response from
 * the state and gives it to each section composable. A null response means the profile is still
 * loading, so the sections show shimmer placeholders and most click targets are disabled. Taps
 * become DriverInfoContract intents sent through the event callback, while logout goes through the
 * event bus and then closes the activity. Some values are read from CommonPrefModel rather than
 * the UI state: the self-employment reason, the energy flag and value, the photo-control flag and
 * the driver image.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.secondaryShimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.components.LogOutBottomSheetNewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.photo_control.presentation.component.ProfileItemDivider
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.profile.domain.model.PhotoControlProfileStatus
import com.zenvinia.mytaxidriver.profile.presentation.contract.DriverInfoContract
import com.zenvinia.mytaxidriver.profile.presentation.util.phoneNumberFormat
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.DriverInfoViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl
import dagger.hilt.android.AndroidEntryPoint

/**
 * The base class is passed explicitly, so the fragment must extend the generated
 * Hilt_ProfileFragment to receive injection.
 */
@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is drawn by the
     * setContent block below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, not to the view's window
            // attachment. It is disposed when that lifecycle is destroyed, so collected state and
            // remembered values are released with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                DriverAppTheme {
                    // The view model is keyed on the concrete DriverInfoViewModelImpl class and
                    // scoped to this fragment. Each recomposition therefore gets the same instance
                    // through the provider, even though the delegate itself is not remembered.
                    // Callers only see it through the DriverInfoViewModel interface.
                    val viewmodel: DriverInfoViewModel by lazyNotThreadSafe {
                        ViewModelProvider(this@ProfileFragment)[DriverInfoViewModelImpl::class.java]
                    }
                    // The State object, not its current value, is passed down, so reads of
                    // uiState.value happen inside ProfileScreen and only the scopes that read it
                    // recompose on each new emission.
                    val uiState = viewmodel.uiStateFlow.collectAsState()
                    ProfileScreen(uiState = uiState, event = viewmodel::onEventDispatch)
                }
            }
        }
    }

    /**
     * A member of the fragment rather than a top-level function, because the logout handler needs
     * requireActivity() to close the host activity.
     */
    @SuppressLint("UnrememberedMutableState")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ProfileScreen(
        uiState: State<DriverInfoContract.UiState>,
        event: (DriverInfoContract.Intent) -> Unit
    ) {
        // Observes the self-employment reason preference so the latest text is forwarded when the
        // self-employment page opens. The observed value is null until the LiveData delivers its
        // first value.
        val selfEmployedMessage = CommonPrefModel.asLiveData(CommonPrefModel::SELF_EMPLOYMENT_REASON)
            .observeAsState()

        // Null until the profile arrives. Every section below treats null as the loading state.
        val mainProfileResponse = uiState.value.mainProfileResponse
        // Skipping the partially expanded state means the logout sheet opens straight to its full
        // height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // rememberSaveable keeps the sheet's open flag across configuration changes, so a rotated
        // screen still shows the sheet.
        var openBottomSheet by rememberSaveable { mutableStateOf(false) }
        // The sheet exists in the composition only while the flag is true. Dismissing it by a drag
        // or an outside tap sets the flag back to false, which removes it.
        if (openBottomSheet) {
            // The container is transparent and the drag handle is empty, so only the surface drawn
            // by LogOutBottomSheetNewTheme is visible.
            ModalBottomSheet(
                onDismissRequest = {
                    openBottomSheet = false
                },
                modifier = Modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = {}
            ) {
                // The padding keeps the sheet content above the system navigation bar.
                Box(modifier = Modifier.navigationBarsPadding()) {
                    // On confirmation the LogOut event is sent first and only then is the activity
                    // finished, so the event is dispatched while the activity still exists.
                    LogOutBottomSheetNewTheme {
                        sendEvent(Event.LogOut)
                        requireActivity().finish()
                    }
                }
            }
        }
        // Back sends the Back intent, and the trailing action only sets the flag that shows the
        // logout sheet.
        BaseColumnWithTopBar(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
            title = stringResource(R.string.profile),
            onBackPressed = { event(DriverInfoContract.Intent.Back) },
            onActionPressed = { openBottomSheet = true },
            isTrailingVisible = true,
            content = {
                val isLicenseActive = mainProfileResponse?.license?.is_active == true
                val isCommissionActive = mainProfileResponse?.selfEmployedStatus?.is_active == true
                val photoControlStatus = uiState.value.photoControlStatus
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colorScheme.backgroundPrimary)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Avatar, name and phone header. Tapping the phone row opens About Me with a
                    // bundle holding the self-employment and license objects under the keys
                    // self_employment_object and license_object. The row is disabled while
                    // loading, so the bundle is only built from a loaded response.
                    UserProfileDataSection(
                        modifier = Modifier.fillMaxWidth(),
                        response = mainProfileResponse,
                        openAboutMe = {
                            event(
                                DriverInfoContract.Intent.OpenAboutMe(
                                    bundleOf(
                                        "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                        "license_object" to mainProfileResponse?.license
                                    )
                                )
                            )
                        }
                    )
                    // The ID, energy and rating chips use the same response and show shimmers
                    // while it is null.
                    DriverIDEnergyRating(
                        modifier = Modifier.fillMaxWidth(),
                        response = mainProfileResponse
                    )
                    // isCommissionActive and isLicenseActive above are true only when the nested
                    // is_active is exactly true. A null response or a missing nested object counts
                    // as inactive, which colours the icons negative and sends taps to the signup
                    // pages. For example, a license with is_active null gives false, so a tap
                    // opens the license page.
                    UserProfileCheck(
                        photoControlStatus,
                        isCommissionActive,
                        isLicenseActive,
                        mainProfileResponse,
                        onPhotoControlClick = {
                            event(DriverInfoContract.Intent.OpenPhotoControl)
                        },
                        onSelfEmploymentClick = {
                            if (isCommissionActive) {
                                // When self-employment is already active, the tap shows the same
                                // About Me details as the header, with an identical bundle.
                                event(
                                    DriverInfoContract.Intent.OpenAboutMe(
                                        bundleOf(
                                            "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                            "license_object" to mainProfileResponse?.license
                                        )
                                    )
                                )
                            } else {
                                // When inactive, the self-employment page gets the reason from
                                // preferences. It may be null if the preference LiveData has not
                                // delivered a value yet.
                                event(
                                    DriverInfoContract.Intent.OpenSelfEmploymentPage(
                                        bundleOf(
                                            "self_employment_reason" to selfEmployedMessage.value
                                        )
                                    )
                                )
                            }
                        },
                        onLicenseClick = {
                            if (isLicenseActive) {
                                // When the license is active, About Me is opened with the same two
                                // objects as the other About Me routes.
                                event(
                                    DriverInfoContract.Intent.OpenAboutMe(
                                        bundleOf(
                                            "self_employment_object" to mainProfileResponse?.selfEmployedStatus,
                                            "license_object" to mainProfileResponse?.license
                                        )
                                    )
                                )
                            } else {
                                // When inactive, the license page receives only the price. It is
                                // null when the response has no license object.
                                event(
                                    DriverInfoContract.Intent.OpenLicensePage(
                                        mainProfileResponse?.license?.license_price
                                    )
                                )
                            }
                        }
                    )
                    // Car and park rows are grouped so they sit 8dp apart, tighter than the 20dp
                    // spacing between the main sections.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Unlike the check rows, this click is not gated on the response, so About
                        // Car can be opened while the profile is still loading.
                        DriverCar(
                            response = mainProfileResponse,
                            onDriverCarClick = {
                                event(DriverInfoContract.Intent.OpenAboutCar)
                            }
                        )
                        // Also clickable during loading. Only the park name is replaced by a
                        // shimmer.
                        DriverPark(
                            response = mainProfileResponse,
                            onDriverParkClick = {
                                event(DriverInfoContract.Intent.OpenAboutTaxiPark)
                            }
                        )
                    }
                }
            })
    }
}

/**
 * Centred header column. Each of the avatar, name and phone independently swaps to a shimmer block
 * while the response is null, so the layout keeps roughly the same size between the loading and
 * loaded states.
 */
@Composable
fun UserProfileDataSection(
    modifier: Modifier,
    response: MainProfileResponse?,
    openAboutMe: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, a 56dp circular shimmer stands in for the avatar. The extra 1dp padding
        // is applied outside the size.
        if (response == null) {
            Box(
                modifier = Modifier
                    .padding(1.dp)
                    .size(56.dp)
                    .clip(CircleShape)
                    .secondaryShimmerEffect()
            )
        } else {
            // Loads the avatar with Coil. A locally stored driver image wins over the server
            // photo: an empty preference string falls back to response.photo, and a non-empty one
            // is used as is. The default driver drawable shows while loading and if the load
            // fails.
            AsyncImage(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape),
                model = CommonPrefModel.driverImage.let { value ->
                    if (value.isEmpty()) response.photo else value
                },
                contentDescription = "Profile Image",
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.driver_default),
                error = painterResource(R.drawable.driver_default)
            )
        }

        // The name placeholder is a fixed 200 by 24dp rounded shimmer, with the same 16dp top
        // padding as the real name text.
        if (response == null) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(200.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .secondaryShimmerEffect()
            )
        } else {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = response.fullName.toString(),
                style = AppTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                color = AppTheme.colorScheme.contentPrimary
            )
        }
        // Phone row that opens About Me. Clicks are enabled only once the response is loaded, so
        // the bundle in openAboutMe never comes from a null response.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .clickable(
                    enabled = response != null,
                    onClick = {
                        openAboutMe()
                    }
                ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The phone placeholder is a 150 by 20dp shimmer that sits before the chevron in the
            // same row.
            if (response == null) {
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .secondaryShimmerEffect()
                )
            } else {
                // The raw phone number is shown through the phoneNumberFormat extension.
                Text(
                    text = response.phoneNumber.phoneNumberFormat(),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colorScheme.coversContentSecondary,
                )
            }
            // A 20dp circular badge holding a tinted chevron, which marks the row as tappable.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(AppTheme.shape.circular)
                    .background(AppTheme.colorScheme.coversSurfaceGBase),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.chevron_right_16),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colorScheme.contentPrimary
                    )
                )
            }
        }
    }
}

/**
 * Row of up to three centred chips. The energy chip appears only when the ENERGY_IS_ENABLED
 * preference is observed as true, and a null value before the first emission hides it.
 */
@Composable
fun DriverIDEnergyRating(
    modifier: Modifier,
    response: MainProfileResponse?
) {
    // Observed as LiveData so that toggling the preference shows or hides the energy chip without
    // reloading the profile.
    val energyValue = CommonPrefModel.asLiveData(CommonPrefModel::ENERGY_IS_ENABLED).observeAsState()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The ID text would be the string "null" when the response is null, but isLoading is true
        // in exactly that case, so a shimmer is drawn instead of the text.
        DriverDataItem(
            labelRes = R.string.id,
            value = response?.driverId.toString(),
            isLoading = response == null
        )
        if (energyValue.value == true) {
            // The energy value comes straight from preferences rather than from the UI state, yet
            // its shimmer still follows the profile response.
            DriverDataItem(
                labelRes = R.string.energy_new_order,
                value = CommonPrefModel.DRIVER_ENERGY.toString(),
                isLoading = response == null
            )
        }
        // Rating chip. It follows the same null handling as the ID chip.
        DriverDataItem(
            labelRes = R.string.rating_driver,
            value = response?.rating.toString(),
            isLoading = response == null
        )
    }
}

/**
 * Chip with the value on top and the uppercased label below. While loading, a 56 by 16dp shimmer
 * replaces only the value, and the label stays visible.
 */
@Composable
fun DriverDataItem(
    @StringRes labelRes: Int,
    value: String,
    isLoading: Boolean
) {
    // Clipping comes before the background, so the fill takes the theme's secondaryContainer
    // shape. The padding is applied inside the fill.
    Column(
        modifier = Modifier
            .clip(AppTheme.shape.secondaryContainer)
            .background(AppTheme.colorScheme.coversSurfaceGLow)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isLoading) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .width(56.dp)
                    .height(16.dp)
                    .shimmerEffect(),
            )
        } else {
            Text(
                modifier = Modifier,
                text = value,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The label resource is uppercased at runtime, so the string resources can stay in normal
        // case.
        Text(
            modifier = Modifier,
            text = stringResource(labelRes).uppercase(),
            color = AppTheme.colorScheme.coversContentSecondary,
            style = AppTheme.typography.labelNormal.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Card of status rows for photo control, self-employment and license. Each row's icon colour shows
 * its state, and its tap goes to the callback supplied by ProfileScreen.
 */
@Stable
@Composable
fun UserProfileCheck(
    status: PhotoControlProfileStatus,
    isSelfEmployment: Boolean,
    isLicenseAvailable: Boolean,
    response: MainProfileResponse?,
    onPhotoControlClick: () -> Unit,
    onSelfEmploymentClick: () -> Unit,
    onLicenseClick: () -> Unit
) {
    // Used as an expression over the status enum, so adding a constant stops compilation until it
    // is mapped here. In-checking is warning, not-found/rejected and default are negative, and
    // all-passed is accent.
    val photoControlIconColor = when (status) {
        PhotoControlProfileStatus.ALL_IN_CHECKING -> AppTheme.colorScheme.contentColorfulWarning
        PhotoControlProfileStatus.ANY_NOT_FOUND_OR_REJECTED,
        PhotoControlProfileStatus.DEFAULT -> AppTheme.colorScheme.contentColorFulNegative

        PhotoControlProfileStatus.ALL_PASSED -> AppTheme.colorScheme.contentColorFulAccent
    }
    Card(
        shape = AppTheme.shape.secondaryContainer,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colorScheme.coversSurfaceGBase
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The photo-control row and its divider appear only when the preference flag is set.
            // Otherwise the card starts with the self-employment row.
            if (CommonPrefModel.PHOTO_CONTROL_ENABLED) {
                ProfileCheckItem(
                    iconRes = R.drawable.ic_camera_outline,
                    textRes = R.string.photo_control,
                    iconColor = photoControlIconColor,
                    enabled = response != null,
                    onClick = onPhotoControlClick
                )
                ProfileItemDivider()
            }

            // Accent when self-employment is active, negative otherwise. That includes a null
            // response, where the flag arrives as false.
            val iconColorSelfEmployment = when {
                isSelfEmployment -> AppTheme.colorScheme.contentColorFulAccent
                else -> AppTheme.colorScheme.contentColorFulNegative
            }
            // Like every row in this card, it stays disabled until the response is loaded, so none
            // of the routing callbacks run during loading.
            ProfileCheckItem(
                iconRes = R.drawable.ic_se,
                textRes = R.string.self_employed,
                iconColor = iconColorSelfEmployment,
                enabled = response != null,
                onClick = onSelfEmploymentClick
            )

            // The divider is unconditional because the self-employment and license rows are always
            // both present.
            ProfileItemDivider()

            // The same two-colour rule as self-employment, driven by the license flag.
            val iconColorLicence = when {
                isLicenseAvailable -> AppTheme.colorScheme.contentColorFulAccent
                else -> AppTheme.colorScheme.contentColorFulNegative
            }
            ProfileCheckItem(
                iconRes = R.drawable.ic_licence,
                textRes = R.string.license,
                iconColor = iconColorLicence,
                enabled = response != null,
                onClick = onLicenseClick
            )
        }
    }
}

/**
 * Single tappable row with a tinted icon, a label and a chevron. clickable comes before padding,
 * so the ripple and touch target cover the padded area too.
 */
@Stable
@Composable
fun ProfileCheckItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    iconColor: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint recolours the icon drawable, so one drawable can show warning, negative or
        // accent states.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(iconColor)
        )
        // The weighted label takes all remaining width, which pushes the chevron to the row's
        // trailing edge.
        Text(
            modifier = Modifier
                .weight(1f),
            text = stringResource(textRes),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.labelLarge
        )
        Image(
            painter = painterResource(R.drawable.chevron_right_16),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(
                color = AppTheme.colorScheme.contentPrimary
            )
        )
    }
}

/**
 * Car row: a weighted block with a key icon, a caption and the car name, then the plate, then an
 * arrow. Clipping comes before clickable so the ripple follows the 12dp rounded corners.
 */
@Composable
fun DriverCar(
    response: MainProfileResponse?,
    onDriverCarClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                onDriverCarClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the name block absorb the spare width, so the plate and arrow stay at
        // the end.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding after the background makes the icon sit inside a rounded tile 11dp
            // larger on each side than the drawable.
            Image(
                painter = painterResource(id = R.drawable.key),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGBase,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(11.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.machine),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colorScheme.coversContentSecondary
                )
                // A shimmer is shown while loading. Once loaded, a null car name renders as empty
                // text instead of failing.
                if (response == null) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 1.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .width(96.dp)
                            .height(16.dp)
                            .shimmerEffect()
                    )
                } else {
                    Text(
                        response.carName.orEmpty(),
                        style = AppTheme.typography.titleSmall,
                        color = AppTheme.colorScheme.contentPrimary
                    )
                }
            }
        }
        // The plate has its own shimmer of the same 96 by 16dp size, so both fields show loading
        // together.
        if (response == null) {
            Box(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .width(96.dp)
                    .height(16.dp)
                    .shimmerEffect()
            )
        } else {
            // A null plate also falls back to an empty string.
            Text(
                response.carPlate.orEmpty(),
                style = AppTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Medium
                ),
                color = AppTheme.colorScheme.coversContentSecondary
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_right_settings_page),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
        )
    }
}

/**
 * Park row. It mirrors DriverCar without the plate column and with tighter 2dp caption spacing.
 * The click is not gated on the response.
 */
@Composable
fun DriverPark(
    response: MainProfileResponse?,
    onDriverParkClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                onDriverParkClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_park),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGBase,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(11.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.park),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colorScheme.coversContentSecondary
                )
                // A shimmer is shown until the response arrives, then the park name with an
                // empty-string fallback.
                if (response == null) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 1.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .width(96.dp)
                            .height(16.dp)
                            .shimmerEffect()
                    )
                } else {
                    Text(
                        response.taxiParkName.orEmpty(),
                        style = AppTheme.typography.titleSmall,
                        color = AppTheme.colorScheme.contentPrimary
                    )
                }
            }
        }
        // The trailing arrow uses the same drawable and tint as the car row, so the two rows look
        // alike.
        Image(
            painter = painterResource(R.drawable.ic_right_settings_page),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
        )
    }
}

/**
 * Preview entry for light and dark themes. Its theme wrapper has no content, so it renders an
 * empty surface.
 */
@PreviewLightDark
@Composable
fun PreviewProfileScreen() {
    DriverAppPreviewTheme {

    }
}
