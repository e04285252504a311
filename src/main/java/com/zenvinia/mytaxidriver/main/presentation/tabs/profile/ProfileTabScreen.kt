/*
 * Shows the driver's profile tab and handles the app exit from it. On first composition it asks
 * the Hilt view model for balance, photo-control count, profile and today's income. While the
 * screen is started, it listens for error side effects from that view model. It lays out a top
 * bar, a header, income cards, an orders section and a features section from the collected state.
 * Taps are sent back as ProfileTabContract intents through the view model's onEventDispatch, which
 * is passed down as a function reference. Exit is a local two-step flow: a bottom sheet first,
 * then a shutdown sequence.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.getActivity
import com.zenvinia.mytaxidriver.core.util.extension.toSumFormat
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.baseShimmer
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import java.time.LocalDate
import kotlin.reflect.KFunction1
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateful entry point that owns the view model, the dialog and sheet flags, and the shutdown
 * sequence; everything below it is stateless and receives data and callbacks.
 */
@Composable
fun ProfileTabScreen() {
    val viewModel: ProfileTabViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each emission of uiStateFlow, so every value passed
    // to ProfileScreenContent below is read from the latest state.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Held with remember rather than rememberSaveable, so an open exit sheet or error dialog is
    // closed again after a configuration change recreates the composition.
    val showExitAppBottomSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val showErrorDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once each time the screen enters composition, so returning
    // to the tab fires all four fetches again.
    LaunchedEffect(Unit) {
        viewModel.onEventDispatch(ProfileTabContract.Intent.FetchDriverBalance)
        viewModel.onEventDispatch(ProfileTabContract.Intent.FetchPhotoControlsCount)
        viewModel.onEventDispatch(ProfileTabContract.Intent.FetchDriver)
        val now = LocalDate.now()
        // Builds a zero-padded year-month-day string, so month 3 and day 5 become 03 and 05,
        // giving a ten-character date that FetchDriverIncome receives as text.
        val date = String.format("%d-%02d-%02d", now.year, now.monthValue, now.dayOfMonth)
        viewModel.onEventDispatch(ProfileTabContract.Intent.FetchDriverIncome(date))
    }

    // repeatOnLifecycle starts collecting when the lifecycle reaches STARTED and cancels the
    // collection when it drops below, so no dialog is raised from this collector while the screen
    // is stopped.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffect.collectLatest { event ->
                when (event) {
                    // ShowError only flips the dialog flag; the text shown comes from uiState at
                    // the time the dialog composes, not from the event itself.
                    ProfileTabContract.SideEffect.ShowError -> showErrorDialog.value = true
                }
            }
        }
    }

    // Missing balance or income falls back to the string "0", and totalAmount is converted with
    // toString, so both cards receive plain text before any formatting.
    ProfileScreenContent(
        balance = uiState.driverBalanceResponse?.balance ?: "0",
        dailyIncome = uiState.dailyReport?.totalAmount?.toString() ?: "0",
        loading = uiState.isLoading,
        photoControlsCount = uiState.photoControlsCount,
        response = uiState.mainProfileResponse,
        event = viewModel::onEventDispatch, {
            showExitAppBottomSheet.value = true
        })
    // The message prefers uiState.message, then the string for uiState.messageRes, and finally
    // R.string.serviceError when both are null.
    BaseErrorDialog(
        isVisible = showErrorDialog.value,
        onPositiveClick = {
            showErrorDialog.value = false
        },
        errorMessage = uiState.message ?: context.getString(
            uiState.messageRes ?: R.string.serviceError
        ),
        onDismiss = {
            showErrorDialog.value = false
        }
    )
    // The sheet is composed only while the flag is true, so dismissing it by clearing the flag
    // removes it from composition entirely.
    if (showExitAppBottomSheet.value) {
        // The confirm handler runs in a fixed order. It clears isSendJob before dispatching
        // ChangeJobStatus, so the intent carries false. It stores SEND_ME_JOB as false and resets
        // the settingsInited flag. It sends StopTracking and StopSocket, with IS_EXIT_APP set
        // between them. The service start is posted to the main looper, so on the main thread it
        // runs only after this lambda returns, which is after finishAffinity has been called.
        // IS_LAUNCHED is cleared before the activities in the task are finished.
        ExitAppBottomSheet(
            onDismiss = {
                showExitAppBottomSheet.value = false
            },
            exitAppOnClick = {
                MyTaxiDriver.isSendJob = false
                viewModel.onEventDispatch(
                    ProfileTabContract.Intent.ChangeJobStatus(MyTaxiDriver.isSendJob)
                )
                GlobalData.getInstance().putBoolean("settingsInited", false)
                val setting = Setting("SEND_ME_JOB", false)
                MyTaxiDriver.settingViewModel.save(setting)
                sendEvent(Event.StopTracking)
                MyTaxiDriver.IS_EXIT_APP = true
                sendEvent(Event.StopSocket)
                val intent = Intent(MyTaxiDriver.context, TrackingService::class.java)
                intent.putExtra("shutdown", true)
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { MyTaxiDriver.context.startForegroundService(intent) }
                MyTaxiDriver.IS_LAUNCHED = false
                context.getActivity().finishAffinity()
            }
        )
    }
}

/**
 * Confirmation sheet whose outer container is transparent, with square corners and no drag handle.
 * The visible rounded card is the inner Column's background.
 */
@Composable
fun ExitAppBottomSheet(
    onDismiss: () -> Unit = {},
    exitAppOnClick: () -> Unit = {}
) {
    // Insets are zeroed on the sheet, so the bottom system-bar gap comes only from
    // navigationBarsPadding on the Column. A swipe down or an outside tap calls onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss, shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colorScheme.backgroundPrimary,
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 72dp rounded tile holding the exit icon; the image is also sized 72dp but
                // padded 8dp, so the drawn icon sits inset inside the tile.
                Box(
                    modifier = Modifier.size(72.dp).background(
                        AppTheme.colorScheme.backgroundSecondary, RoundedCornerShape(16.dp)
                    ), contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(R.drawable.ic_exit),
                        null,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(72.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                    )
                }
                HeightSpacer(24.dp)
                Text(
                    text = stringResource(R.string.finish),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.titleSmall
                )
                HeightSpacer(16.dp)
                Text(
                    text = stringResource(R.string.finish_description),
                    modifier = Modifier,
                    color = AppTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall
                )
                HeightSpacer(24.dp)
                // The button calls exitAppOnClick directly without dismissing the sheet first;
                // closing the screen is left to the handler passed in.
                Button(
                    onClick = exitAppOnClick, modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp), shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.contentColorFulNegative
                    )
                ) { Text(stringResource(R.string.exit_app)) }
            }
        })
}

/**
 * Stateless body of the tab. It takes its values as plain arguments and each tap as an intent
 * passed to event. Its KFunction1 type lets a bound reference such as viewModel::onEventDispatch
 * be passed unchanged.
 */
@Composable
fun ProfileScreenContent(
    balance: String = "0",
    dailyIncome: String = "0",
    loading: Boolean = false,
    photoControlsCount: Int = 0,
    response: MainProfileResponse? = null,
    event: KFunction1<ProfileTabContract.Intent, Unit>,
    showExitAppBottomSheet: () -> Unit
) {
    // systemBarsPadding is applied before verticalScroll, so the insets stay fixed outside the
    // scrolling area while the sections below can exceed the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Until the profile response arrives, the avatar URL is taken from CommonPrefModel, so a
        // cached image can show immediately.
        ProfileTopBar(avatarUrl = response?.photo ?: CommonPrefModel.driverImage, settingsOnClick = {
            event(ProfileTabContract.Intent.OpenSettings)
        })
        Spacer(modifier = Modifier.height(16.dp))
        // The name keeps only the text before the first space, so First Last becomes First; a name
        // without a space is kept whole. The badge test compares with false, so a missing license
        // or status counts as active and shows no badge. A click first logs d_click_profile to
        // FirebaseEvent and then dispatches OpenProfile.
        ProfileHeaderSection(
            profileName = response?.fullName?.substringBefore(' ') ?: CommonPrefModel.driverName,
            driverId = response?.driverId ?: CommonPrefModel.driverId.toString(),
            // Badge is shown when either the license or the self-employed status is inactive
            isBadgeAvailable = response?.license?.is_active == false ||
                response?.selfEmployedStatus?.is_active == false,
            onClick = {
                FirebaseEvent.sendSimpleEvent(
                    "d_click_profile",
                    "screen_class",
                    "ProfileScreen"
                )
                event(ProfileTabContract.Intent.OpenProfile)
            })
        Spacer(modifier = Modifier.height(16.dp))

        // One loading flag drives both cards, so income and wallet show their placeholders
        // together even though they come from separate fetches.
        IncomeSection(
            income = dailyIncome,
            wallet = balance,
            isLoading = loading,
            onIncomeClick = {
                event(ProfileTabContract.Intent.OpenEarnings)
            }, onWalletClick = {
                event(ProfileTabContract.Intent.OpenWallet)
            })
        Spacer(modifier = Modifier.height(24.dp))

        OrdersSection(onClick = {
            event(ProfileTabContract.Intent.OpenOrders)
        })
        Spacer(modifier = Modifier.height(24.dp))
        // The exit row here only opens the confirmation sheet owned by ProfileTabScreen; it does
        // not stop anything itself.
        FeaturesSection(diagnosticsOnClick = {
            event(ProfileTabContract.Intent.OpenDiagnostics)
        }, bonusOnClick = {
            event(ProfileTabContract.Intent.OpenBonus)
        }, photoControlOnClick = {
            event(ProfileTabContract.Intent.OpenPhotoControl)
        },
            tariffsOnClick = {
                event(ProfileTabContract.Intent.OpenTariffs)
            }, exitAppOnClick = {
                showExitAppBottomSheet()
            }, photoControlsCount = photoControlsCount
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Diagnostics and photo control share one rounded container with a divider between them. Tariffs,
 * bonuses and the exit button each stand as their own rounded rows, separated by 10dp spacers.
 */
@Composable
fun FeaturesSection(
    modifier: Modifier = Modifier,
    photoControlsCount: Int = 0,
    diagnosticsOnClick: () -> Unit,
    bonusOnClick: () -> Unit,
    photoControlOnClick: () -> Unit,
    tariffsOnClick: () -> Unit,
    exitAppOnClick: () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.functions),
            style = AppTheme.typography.titleNormal.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight(700)
            ),
            color = AppTheme.colorScheme.contentPrimary,
            modifier = Modifier.padding(start = 4.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppTheme.colorScheme.coversSurfaceGBase, RoundedCornerShape(10.dp))
        ) {
            // Only the top corners are clipped here and only the bottom corners on the next item,
            // so each row's ripple follows the shared container's outer rounding.
            ProfileItem(
                title = stringResource(R.string.diagnostics),
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .clickable(onClick = diagnosticsOnClick)
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                color = AppTheme.colorScheme.outlineTertiary
            )
            // photoControlsCount becomes the badge on this row; ProfileItem draws it only when the
            // count is above zero.
            ProfileItem(
                title = stringResource(R.string.fotocontrol),
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                    .clickable(onClick = photoControlOnClick),
                badge = photoControlsCount
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        ProfileItem(
            title = stringResource(R.string.tariffs_),
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = tariffsOnClick)
        )
        Spacer(modifier = Modifier.height(10.dp))
        ProfileItem(
            title = stringResource(R.string.bonuses),
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = bonusOnClick)
        )

        Spacer(modifier = Modifier.height(10.dp))

        ExitAppButton(exitAppOnClick)
    }
}

/**
 * Unlike ProfileItem, this row centers its icon and label. clip comes before clickable, so the
 * ripple is cut to the 10dp rounded shape.
 */
@Composable
fun ExitAppButton(
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .background(AppTheme.colorScheme.coversSurfaceGBase, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_log_out_profile),
            contentDescription = "Chevron right",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
        )

        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.exit_app),
            style = AppTheme.typography.titleNormal.copy(fontSize = 16.sp, fontWeight = FontWeight(700)),
            color = AppTheme.colorScheme.contentPrimary
        )
    }
}

/**
 * Section with a bold heading and a single rounded row; the whole row is the click target for
 * onClick.
 */
@Composable
fun OrdersSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.orders),
            style = AppTheme.typography.titleNormal.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight(700)
            ),
            color = AppTheme.colorScheme.contentPrimary,
            modifier = Modifier.padding(start = 4.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))

        ProfileItem(
            title = stringResource(R.string.orders_history),
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
        )
    }
}

/**
 * The caller's modifier is applied first, so its clip and clickable wrap this row's background and
 * fixed 52dp height. The title takes weight 1f, which pushes the badge and arrow to the end.
 */
@Composable
fun ProfileItem(
    modifier: Modifier = Modifier,
    title: String = "",
    badge: Int = 0,
    badgeColor: Color = AppTheme.colorScheme.contentColorFulNegative
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(AppTheme.colorScheme.coversSurfaceGBase, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = AppTheme.typography.titleNormal.copy(fontSize = 16.sp, fontWeight = FontWeight(700)),
            color = AppTheme.colorScheme.contentPrimary,
            modifier = Modifier.weight(1f)
        )
        // Only positive counts draw the badge and its 6dp gap; zero or a negative value leaves
        // just the title and arrow.
        if (badge > 0) {
            Text(
                text = badge.toString(),
                style = AppTheme.typography.headlineSmall.copy(fontSize = 16.sp, fontWeight = FontWeight(800)),
                color = AppTheme.colorScheme.immutableWhite,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .background(badgeColor, shape = CircleShape)
                    .padding(horizontal = 7.dp, vertical = 2.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "Chevron right",
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * The whole header area is one click target. The name sits top-left, the ID chip below it, and a
 * badge and arrow cluster sits at the right edge.
 */
@Composable
fun ProfileHeaderSection(
    profileName: String = "",
    driverId: String = "",
    isBadgeAvailable: Boolean = false,
    onClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // Three references for the name, the ID chip and the right cluster, each bound to one
        // child through constrainAs.
        val (nameTitle, id, rightTo) = createRefs()

        Text(
            text = profileName,
            style = AppTheme.typography.titleLarge,
            color = AppTheme.colorScheme.contentPrimary,
            modifier = Modifier.constrainAs(nameTitle) {
                top.linkTo(parent.top)
                start.linkTo(parent.start, margin = 16.dp)
            }
        )
        Text(
            text = "ID: $driverId",
            style = AppTheme.typography.headlineSmall.copy(fontWeight = FontWeight(700)),
            color = AppTheme.colorScheme.coversContentSecondary,
            modifier = Modifier
                .background(
                    color = AppTheme.colorScheme.coversSurfaceGLow,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .constrainAs(id) {
                    // The chip is linked to the bottom and start of the name, so it follows the
                    // name's 16dp left margin rather than declaring its own.
                    top.linkTo(nameTitle.bottom)
                    start.linkTo(nameTitle.start)
                }
        )
        Row(
            modifier = Modifier.constrainAs(rightTo) {
                // Linking both top and bottom to the parent centers the cluster vertically across
                // the height of the name and chip together.
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // When the flag is true, a fixed text of 1 is shown in the red circle, whatever the
            // number of inactive items behind the flag.
            if (isBadgeAvailable) {
                Text(
                    "1", color = AppTheme.colorScheme.immutableWhite,
                    style = AppTheme.typography.headlineSmall.copy(fontSize = 16.sp, fontWeight = FontWeight(800)),
                    modifier = Modifier
                        .background(
                            color = AppTheme.colorScheme.contentColorFulNegative,
                            shape = CircleShape
                        )
                        .padding(horizontal = 7.dp, vertical = 2.dp)
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "Chevron right",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Two cards of equal weight with a 10dp gap. Both raw strings pass through toSumFormat before
 * display, and each card forwards its own click callback.
 */
@Composable
fun IncomeSection(
    income: String = "0",
    wallet: String = "0",
    isLoading: Boolean = false,
    onIncomeClick: () -> Unit = {},
    onWalletClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        IncomeSectionItem(
            modifier = Modifier.weight(1f), balance = income.toSumFormat(),
            incomeTitle = stringResource(R.string.income), isLoading = isLoading, onClick = {
                onIncomeClick()
            })
        IncomeSectionItem(
            modifier = Modifier.weight(1f), balance = wallet.toSumFormat(),
            incomeTitle = stringResource(R.string.wallet), isLoading = isLoading, onClick = {
                onWalletClick()
            })
    }

}

/**
 * One tappable card with the amount on top, the title below and an arrow at the top right. The
 * amount line turns into a placeholder while loading.
 */
@Composable
fun IncomeSectionItem(
    modifier: Modifier = Modifier,
    balance: String = "0",
    incomeTitle: String = "",
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .background(AppTheme.colorScheme.coversSurfaceGBase, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp)
            .padding(top = 16.dp, bottom = 12.dp)
    ) {
        val (text, balanceTitle, rightTo) = createRefs()

        // While loading, the text is empty and the element is forced to a 96 by 24dp rounded box
        // with baseShimmer. Otherwise the amount is shown with the literal suffix uzs and takes
        // its natural size.
        Text(
            text = if (isLoading) "" else "$balance uzs",
            style = AppTheme.typography.titleNormal.copy(fontSize = 20.sp, fontWeight = FontWeight(600)),
            color = AppTheme.colorScheme.contentPrimary,
            modifier = if (isLoading) Modifier
                .width(96.dp)
                .height(24.dp)
                .constrainAs(balanceTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(6.dp))
                .baseShimmer()
            else Modifier.constrainAs(balanceTitle) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )

        // The title is linked to the bottom of the amount element, so during loading it sits under
        // the 24dp placeholder box instead of the amount text.
        Text(
            text = incomeTitle,
            style = AppTheme.typography.titleNormal.copy(fontSize = 16.sp, fontWeight = FontWeight(500)),
            color = AppTheme.colorScheme.contentSecondary,
            modifier = Modifier.constrainAs(text) {
                top.linkTo(balanceTitle.bottom)
                start.linkTo(parent.start)
            }
        )
        // The arrow is tied only to the top and end, so it stays in the top-right corner whatever
        // the heights of the texts.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "Chevron right",
            modifier = Modifier
                .size(16.dp)
                .constrainAs(rightTo) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }, contentScale = ContentScale.Crop
        )
    }
}

/**
 * A 56dp bar with the avatar on the left and the settings icon on the right, each vertically
 * centered by links to both the top and bottom of the parent.
 */
@Composable
fun ProfileTopBar(
    avatarUrl: String = "",
    settingsOnClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        val (avatar, settings) = createRefs()

        // Coil loads the URL asynchronously; ic_profile is shown while the image loads and again
        // if loading fails, and Crop fills the 44dp circle.
        AsyncImage(
            model = avatarUrl,
            contentDescription = "Profile avatar",
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .constrainAs(avatar) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            placeholder = painterResource(id = R.drawable.ic_profile),
            error = painterResource(id = R.drawable.ic_profile),
            contentScale = ContentScale.Crop
        )

        // clip and clickable come before padding, so the touch target and ripple cover the full
        // 44dp circle while the icon is drawn 8dp inside it.
        Image(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = "Settings",
            modifier = Modifier
                .size(44.dp)
                .constrainAs(settings) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clip(CircleShape)
                .clickable(onClick = settingsOnClick)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
        )
    }
}

/**
 * Renders the full stateful screen inside the preview theme, including its hiltViewModel lookup
 * and launch effects.
 */
@Preview
@Composable
private fun ProfilePrev() {
    DriverAppPreviewTheme {
        ProfileTabScreen()
    }
}
