/*
 * Builds the driver side menu in Compose: a profile header, a balance card with a refresh button,
 * a list of navigation rows and an exit button that opens a confirmation sheet. SideMenuScreen
 * reads the view model's UI state and two preference flags, and passes plain values down to the
 * section composables. Each tap becomes a MenuContract intent sent through onEventDispatch. Most
 * rows are thin wrappers over MenuItem, which draws an icon, a label and an optional count badge.
 * The exit path stays local: ExitSection sets a saveable flag, the flag shows a ModalBottomSheet,
 * and only the button inside ExitBottomSheet calls the host's exitApp.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.clickableOnce
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheet
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Hosts the whole menu. exitApp runs only from the confirmation sheet's button, and onItemClick
 * runs after each navigating intent has been dispatched; both default to no-ops.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SideMenuScreen(
    menuViewModel: MenuViewModel,
    exitApp: () -> Unit = {},
    onItemClick: () -> Unit = {}
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open flag across configuration changes, so a rotated screen shows
    // the exit prompt again if it was open. ExitSection sets the flag and only the sheet's dismiss
    // request clears it.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // collectAsState recomposes the menu on every new value from uiStateFlow. The nullable
        // fields below fall back to empty text, ID 0 or no badge, so the header can render before
        // profile data arrives.
        val uiState by menuViewModel.uiStateFlow.collectAsState()

        UserSection(
            driverName = uiState.driverName ?: "",
            driverId = uiState.driverId ?: 0,
            profilePicture = uiState.profilePicture ?: "",
            rating = uiState.rating ?: "",
            badgeAvailable = uiState.isBadgeAvailable ?: false,
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenProfile)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // LoadBalance is the only intent here that doesn't also call onItemClick, so refreshing
        // the balance leaves the menu on screen.
        BalanceSection(
            balance = uiState.balance,
            onLoadBalance = { menuViewModel.onEventDispatch(MenuContract.Intent.LoadBalance) }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // observeAsState yields null until the preference LiveData emits. The notifications row
        // appears only once the flag reads true; both false and null hide it.
        val energyIsEnabled = CommonPrefModel.asLiveData(CommonPrefModel::ENERGY_IS_ENABLED)
            .observeAsState().value

        if (energyIsEnabled == true) {
            // Notifications is the only row given a count, and that count drives MenuItem's badge.
            NotificationsSection(
                count = uiState.notificationCount,
                onClick = {
                    menuViewModel.onEventDispatch(MenuContract.Intent.OpenNotifications)
                    onItemClick()
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Each navigating row dispatches its intent first and then calls onItemClick. In that
        // order the view model receives the intent before the host reacts to the tap.
        EarningsSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenEarnings)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        BonusSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenBonus)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        OrdersSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenOrders)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        WalletSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenWallet)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        SettingsSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenSettings)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        SupportSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenSupport)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        DiagnosticsSection(
            onClick = {
                menuViewModel.onEventDispatch(MenuContract.Intent.OpenDiagnostics)
                onItemClick()
            }
        )

        Spacer(modifier = Modifier.height(32.dp))

        // This flag also reads as null until the LiveData emits, and the check below treats null
        // as "don't show".
        val hasActiveOrder = CommonPrefModel.asLiveData(CommonPrefModel::HAS_ACTIVE_ORDER)
            .observeAsState().value

        // The exit entry is shown only when the flag is explicitly false. While it is null, or
        // true during an active order, the exit prompt can't be reached from this menu.
        if (hasActiveOrder == false) {
            ExitSection(
                onClick = { openBottomSheet = true }
            )
        }
    }

    // The sheet is part of the composition only while the flag is true. Dismissing it by swipe or
    // by an outside tap resets the flag, which removes the sheet again.
    if (openBottomSheet) {
        // The transparent container and empty drag handle leave the visible look of the sheet to
        // the content placed inside it.
        ModalBottomSheet(
            onDismissRequest = { openBottomSheet = false },
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            containerColor = Color.Transparent,
            dragHandle = {}
        ) {
            // navigationBarsPadding keeps the sheet content above the system navigation bar.
            Box(
                modifier = Modifier.navigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // exitApp is passed unchanged to the sheet's confirm button.
                ExitBottomSheet(exitApp)
            }
        }
    }
}

/**
 * Confirmation content for leaving the app: an icon tile, a title, a description and a full-width
 * button. The button only calls exitClick, and this code doesn't reset the sheet's open flag on
 * that click.
 */
@Composable
fun ExitBottomSheet(exitClick: () -> Unit) {
    BaseBottomSheet {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(
                        color = AppTheme.colorScheme.backgroundSecondary,
                        shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Padding is applied before size, so inside the 72dp tile the icon is limited to
                // the 56dp left after the 8dp insets. The tint recolours the drawable with the
                // theme's primary content colour.
                Image(
                    painter = painterResource(id = R.drawable.ic_exit),
                    contentDescription = null,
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
                color = AppTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodySmall
            )
            HeightSpacer(24.dp)
            // elevation = null removes the button shadow. The container uses the theme's negative
            // colour, the same one used for count badges.
            Button(
                onClick = { exitClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.contentColorFulNegative
                ),
                elevation = null,
                shape = RoundedCornerShape(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.finish),
                    color = AppTheme.colorScheme.opacityLightPrimary,
                    style = AppTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Profile header row with an avatar and rating pill, the name and ID, and a trailing arrow with an
 * optional check icon. The whole row is one click target.
 */
@Composable
fun UserSection(
    driverName: String = "",
    driverId: Long = 0,
    profilePicture: String = "",
    rating: String = "",
    badgeAvailable: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks the avatar and the rating pill and centres both at the bottom. In the
        // pill's modifiers the border is drawn first, and the 2.25dp padding then insets the
        // background by exactly the border width, so the fill sits inside the stroke. The offset
        // moves the pill only when it is drawn, not during layout, so the 56dp avatar alone sets
        // the Box's height.
        Box(
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter
        ) {
            // The same default drawable is used as the placeholder while loading and as the error
            // image when loading fails.
            val painter = painterResource(id = R.drawable.driver_default)
            AsyncImage(
                model = profilePicture,
                contentDescription = "Profile Image",
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.driver_default),
                error = painter,
                contentScale = ContentScale.Crop
            )

            // Rating badge overlapping the bottom edge of the avatar
            Row(
                modifier = Modifier
                    .offset(y = 8.dp)
                    .border(
                        width = 2.25f.dp,
                        color = AppTheme.colorScheme.contentInverse,
                        shape = RoundedCornerShape(19.dp)
                    )
                    .padding(2.25f.dp)
                    .background(
                        color = AppTheme.colorScheme.backgroundSecondary,
                        shape = RoundedCornerShape(19.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
            ) {
                // The rating string is shown exactly as given, on one line. An empty rating leaves
                // only the padded pill.
                Text(
                    text = rating,
                    color = AppTheme.colorScheme.contentColorFulAccent,
                    maxLines = 1,
                    style = AppTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.ExtraBold
                    )
                )
            }
        }

        Column(
            modifier = Modifier.padding(vertical = 1.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
        ) {
            Text(
                text = driverName,
                color = AppTheme.colorScheme.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            // requiredWidth forces the ID text to exactly 50dp, whatever the parent allows. Longer
            // IDs are cut with an ellipsis, and short IDs still take the full 50dp.
            Text(
                text = driverId.toString(),
                modifier = Modifier.requiredWidth(50.dp),
                color = AppTheme.colorScheme.contentTertiary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodySmall
            )
        }

        // weight(1f) gives this row all the width left after the avatar and the texts. The End
        // arrangement then pushes the check icon and the arrow to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon appears only when badgeAvailable is true. The arrow is always drawn.
            if (badgeAvailable) {
                Image(
                    painter = painterResource(R.drawable.ic_done),
                    contentDescription = "Menu icon",
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulNegative)
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * Card with the balance and a refresh button. A null or empty balance shows a dash placeholder.
 * Otherwise the amount is formatted by currencyFormat and a fixed suffix is appended.
 */
@Composable
fun BalanceSection(
    balance: String? = null,
    onLoadBalance: () -> Unit = {}
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colorScheme.backgroundSecondary
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.balance).uppercase(Locale.ROOT),
                    color = AppTheme.colorScheme.contentTertiary,
                    style = AppTheme.typography.headlineSmall.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = if (balance.isNullOrEmpty()) {
                        "--- ---"
                    } else {
                        "${currencyFormat(balance)}uzs"
                    },
                    color = AppTheme.colorScheme.contentPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            // The scope is tied to this composable, so a running rotation is cancelled when the
            // card leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            // A single Animatable, starting at 360 and remembered across recompositions.
            // rotateBalanceAndLoad drives it and BalanceRefreshIcon reads it, so both must receive
            // this same instance.
            val rotationAnim = remember { Animatable(360f) }

            // Each tap launches a new coroutine. onLoadBalance is not called directly here; it is
            // handed to rotateBalanceAndLoad as a callback, and that function decides when to run
            // it.
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        rotateBalanceAndLoad(rotationAnim) {
                            onLoadBalance.invoke()
                        }
                    }
                },
                colors = IconButtonColors(
                    containerColor = AppTheme.colorScheme.backgroundPrimary,
                    contentColor = AppTheme.colorScheme.backgroundPrimary,
                    disabledContainerColor = AppTheme.colorScheme.backgroundPrimary,
                    disabledContentColor = AppTheme.colorScheme.backgroundPrimary
                ),
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
            ) {
                BalanceRefreshIcon(rotationAnim)
            }
        }
    }
}

/**
 * Passes the count through to MenuItem, which shows a badge only for values above zero.
 */
@Composable
fun NotificationsSection(
    count: Int? = null,
    onClick: () -> Unit = {}
) {
    Log.i("kajsbdvbs", "scount:" + count)
    MenuItem(
        icon = R.drawable.notification,
        text = stringResource(R.string.news),
        count = count,
        onClick = onClick
    )
}

/**
 * This row and the fixed rows after it (orders, wallet, settings, diagnostics, bonus, support)
 * pair an icon with a string resource over MenuItem. None passes a count, so none of them can show
 * a badge.
 */
@Composable
fun EarningsSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.money,
        text = stringResource(R.string.earnings),
        onClick = onClick
    )
}

@Composable
fun OrdersSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.orders,
        text = stringResource(R.string.ordersMenu),
        onClick = onClick
    )
}

@Composable
fun WalletSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.wallet,
        text = stringResource(R.string.wallet),
        onClick = onClick
    )
}

@Composable
fun SettingsSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.settings,
        text = stringResource(R.string.settings_screen_appbar),
        onClick = onClick
    )
}

@Composable
fun DiagnosticsSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.diagnosis,
        text = stringResource(R.string.check_status),
        onClick = onClick
    )
}

@Composable
fun BonusSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.ic_bonus,
        text = stringResource(R.string.bonuses),
        onClick = onClick
    )
}

@Composable
fun SupportSection(onClick: () -> Unit = {}) {
    MenuItem(
        icon = R.drawable.ic_support,
        text = stringResource(R.string.support),
        onClick = onClick
    )
}


/**
 * Uses ExitMenuItem instead of MenuItem, which gives the exit entry its outlined pill shape.
 */
@Composable
fun ExitSection(onClick: () -> Unit = {}) {
    ExitMenuItem(
        icon = R.drawable.ic_exit,
        text = stringResource(R.string.finish),
        onClick = onClick
    )
}


/**
 * Standard menu row: an icon, a label that takes the remaining width, and an optional count badge
 * at the end. The label text also serves as the icon's content description.
 */
@Composable
fun MenuItem(
    icon: Int,
    text: String,
    count: Int? = null,
    onClick: () -> Unit = {}
) {
    // The click modifier comes before the padding, so the touch area includes the 24dp horizontal
    // and 10dp vertical padding.
    val modifier = Modifier
        .fillMaxWidth()
        .clickableOnce(onClick = onClick)
        .padding(PaddingValues(horizontal = 24.dp, vertical = 10.dp))

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = text,
            tint = AppTheme.colorScheme.contentSecondary
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = AppTheme.colorScheme.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Normal
            )
        )
        // The badge shows only for counts above zero; null, 0 and negative values hide it. For
        // example, count 3 draws a 36dp pill reading "3" after a 12dp gap.
        if (count != null && count > 0) {
            Spacer(modifier = Modifier.width(12.dp))
            // requiredWidth fixes the badge at 36dp however many digits the count has. With 8dp
            // padding on each side, the number gets 20dp of width.
            Box(
                modifier = Modifier
                    .requiredWidth(36.dp)
                    .clip(RoundedCornerShape(29.dp))
                    .background(AppTheme.colorScheme.contentColorFulNegative)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = count.toString(),
                    color = AppTheme.colorScheme.immutableWhite,
                    style = AppTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.ExtraBold
                    ),
                )
            }
        }
    }
}

/**
 * Text-only row styled with a colour resource and a bundled font instead of AppTheme. As in
 * MenuItem, the click modifier comes before the padding, so the padding is part of the touch area.
 */
@Composable
fun SmallMenuItem(text: String, onClick: () -> Unit = {}) {
    // The clickable modifier is remembered per onClick, then chained between the width and the
    // padding.
    val clickable = remember(onClick) { Modifier.clickableOnce(onClick = onClick) }

    val modifier = Modifier
        .fillMaxWidth()
        .then(clickable)
        .padding(PaddingValues(horizontal = 16.dp, vertical = 10.dp))

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(R.color.comment_text),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            )
        )
    }
}

@Composable
fun ExitMenuItem(
    icon: Int,
    text: String,
    onClick: () -> Unit = {}
) {
    // The order of modifiers matters. The outer 16dp padding acts as a margin. Border and clip
    // share CircleShape, so the background and anything later modifiers draw are cut to the pill
    // outline. The inner 12dp padding lies inside the clickable area. CircleShape on an element
    // wider than it is tall gives rounded ends rather than a circle.
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .border(1.dp, AppTheme.colorScheme.outlinePrimary, CircleShape)
        .clip(CircleShape)
        .background(AppTheme.colorScheme.backgroundPrimary)
        .clickableOnce(onClick = onClick)
        .padding(12.dp)

    // The Column holds a single Row and has no fillMaxWidth, so the pill is only as wide as the
    // icon, the 8dp gap and the text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = text,
                tint = AppTheme.colorScheme.contentSecondary
            )
            Text(
                text = text,
                color = AppTheme.colorScheme.contentSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodySmall.copy(
                    fontSize = 20.sp
                )
            )
        }
    }
}

/**
 * Formats a numeric string with digit grouping, no decimals and the trailing space from the
 * pattern. DecimalFormat uses the default locale's grouping symbol and rounds half-even. In an
 * English locale, "1500.5" becomes "1,500 " and "0.4" becomes "0 "; the final 0 in the pattern
 * guarantees at least one digit. Input that isn't a number throws NumberFormatException.
 */
@SuppressLint("DefaultLocale")
private fun currencyFormat(amount: String): String {
    // DecimalFormat uses only the size of the last group in the pattern, so digits are grouped in
    // threes however many groups the number has.
    val formatter = DecimalFormat("###,###,##0 ")
    return formatter.format(amount.toDouble())
}

@Preview(showBackground = true)
@Composable
fun NotificationView() {
    DriverAppTheme {
    }
}
