/*
 * Renders the driver's main-screen bottom sheet in Jetpack Compose: an optional warning banner, a
 * drag handle, a legal-status restriction card, a horizontal row of story tiles and a menu of
 * tariff, order and taximeter rows. MainScreenBottomSheetContent gets all data and click callbacks
 * from its caller and keeps no state of its own beyond observing two CommonPrefModel flags as
 * LiveData, so changes to those preferences recompose it. MainPageBottomSheetItem draws each menu
 * row and StoryItem draws each story tile. Clicks travel back up through the lambdas, with a story
 * tap reported to the caller by its list index rather than by the story object.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.core.util.extension.clickableOnce
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.main.util.DriverRestrictionType
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed

@Composable
fun MainScreenBottomSheetContent(
    modifier: Modifier = Modifier,
    onTaximeterClick: () -> Unit = {},
    onTariffsClick: () -> Unit = {},
    onOrdersClick: () -> Unit = {},
    onBlockedClick: () -> Unit = {},
    onRestrictionClick: () -> Unit = {},
    onLegalStatusClick: (LegalStatusResponse) -> Unit = {},
    onSelfEmploymentClick: () -> Unit = {},
    storyItemOnClick: (Int) -> Unit = {},
    ordersCount: Int = 0,
    tariffsText: String,
    isBlocked: Boolean = false,
    isSelfEmployed: Boolean? = null,
    stories: List<StoriesByUserDetailed>? = null,
    storyIsLoading: Boolean = false,
    legalStatus: LegalStatusResponse? = null,
) {
    // storyEnabled is kept as a State and read through .value, while legalizationEnabled is
    // delegated with by. Both values are nullable, so the checks below compare with == true, which
    // treats null the same as off and hides those sections.
    val storyEnabled = CommonPrefModel.asLiveData(CommonPrefModel::STORY_IS_ENABLED).observeAsState()
    val legalizationEnabled by CommonPrefModel.asLiveData(CommonPrefModel::LEGALIZATION_IS_ENABLED).observeAsState()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The blocked banner takes precedence: the self-employment banner can only appear when the
        // driver is not blocked, and at most one banner is drawn.
        if (isBlocked) {
            DriverBlockedComposableView(
                icon = painterResource(R.drawable.ic_driver_blocked),
                title = stringResource(R.string.driver_blocked_title),
                description = stringResource(R.string.driver_blocked_message),
                onClick = { onBlockedClick() },
            )
        } else {
            // A null isSelfEmployed shows no banner. The braceless inner if belongs to this one,
            // so the banner needs both a known false value and SELF_EMPLOYMENT_IS_ENABLED. For
            // example, false with the flag on shows the banner, while false with the flag off or
            // true shows nothing. The flag is read directly here rather than observed like the two
            // flags above.
            if (isSelfEmployed != null)
                if (!isSelfEmployed && CommonPrefModel.SELF_EMPLOYMENT_IS_ENABLED)
                    DriverBlockedComposableView(
                        icon = painterResource(R.drawable.ic_self_employment),
                        title = stringResource(R.string.self_employment),
                        description = stringResource(R.string.self_employment_message),
                        onClick = { onSelfEmploymentClick() },
                    )
        }

        // A small rounded bar sits between two 6dp spacers and acts as the sheet's handle above
        // the rounded panel.
        HeightSpacer(height = 6.dp)
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(AppTheme.colorScheme.bottomSheetPrimary, CircleShape),
        )
        HeightSpacer(height = 6.dp)
        // shadow comes before background and uses the same top-rounded shape, so the shadow
        // follows the panel's rounded corners instead of a plain rectangle.
        Column(
            modifier = Modifier
                .shadow(
                    10.dp,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    AppTheme.colorScheme.backgroundTertiary,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The braceless if covers the whole chain. The card appears only when legalization is
            // on, the driver is not blocked, and legalStatus is present with legalStatus == false.
            // takeIf returns null in every other case, so let is skipped.
            if (legalizationEnabled == true && !isBlocked) legalStatus?.takeIf {
                it.legalStatus == false
            }?.let { status ->
                val type = when {
                    status.selfEmployment?.isSelfEmployed == false -> {
                        DriverRestrictionType.SELF_EMPLOYMENT
                    }

                    status.license?.licenseIsActive == false -> {
                        DriverRestrictionType.TAXI_LICENCE
                    }

                    status.blockStatus?.isBlocked == true -> {
                        DriverRestrictionType.OTHER
                    }

                    else -> {
                        DriverRestrictionType.OTHER
                    }
                }

                // The whole status object goes to RestrictionView, which hands it back through
                // onItemClick. Its refresh action is wired to onRestrictionClick.
                RestrictionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            AppTheme.colorScheme.backgroundPrimary,
                            RoundedCornerShape(16.dp),
                        )
                        .padding(16.dp),
                    type = type,
                    response = status,
                    onItemClick = onLegalStatusClick,
                    refreshOnClick = onRestrictionClick,
                )

            }


            // With the flag on, the row and its background are drawn even when there are no
            // stories. For example, a null stories gives an empty list from orEmpty(), which
            // leaves a 12dp-padded empty strip.
            if (storyEnabled.value == true)
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            AppTheme.colorScheme.backgroundPrimary,
                            RoundedCornerShape(16.dp),
                        )
                        .padding(horizontal = 0.dp, vertical = 12.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // StoryItem passes the clicked story to its onClick, but this lambda ignores
                    // that story and reports index instead. storyIsLoading applies to every tile
                    // at once, so all tiles show a spinner together.
                    itemsIndexed(items = stories.orEmpty(), itemContent = { index, item ->
                        StoryItem(
                            isLoading = storyIsLoading,
                            detailed = item,
                            onClick = {
                                storyItemOnClick(index)
                            },
                        )
                    })
                }
            HeightSpacer(height = 12.dp)
            // The menu container is rounded only at the top so it runs into the sheet's bottom
            // edge. The inner Column adds a separate 12dp-rounded background behind the three
            // rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colorScheme.backgroundPrimary,
                        RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                        ),
                    )
                    .padding(16.dp),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colorScheme.backgroundSecondary, RoundedCornerShape(12.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    MainPageBottomSheetItem(
                        icon = painterResource(R.drawable.ic_tariff),
                        title = stringResource(R.string.tariffs_),
                        description = tariffsText,
                        onClick = { onTariffsClick() },
                    )
                    // Each divider is inset 16dp on both sides so it does not touch the
                    // container's rounded corners.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        color = AppTheme.colorScheme.outlineSecondary,
                    )
                    // The count is shown as a plain number, so the default 0 displays as "0".
                    MainPageBottomSheetItem(
                        icon = painterResource(R.drawable.ic_orders),
                        title = stringResource(R.string.ordersMenu),
                        description = ordersCount.toString(),
                        onClick = { onOrdersClick() },
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        color = AppTheme.colorScheme.outlineSecondary,
                    )
                    // No description is passed, so the default empty string leaves the right-hand
                    // text blank and only the arrow shows.
                    MainPageBottomSheetItem(
                        icon = painterResource(R.drawable.ic_bordyur),
                        title = stringResource(R.string.taksometr),
                        onClick = { onTaximeterClick() },
                    )
                }
            }
        }
    }
}

@Composable
fun MainPageBottomSheetItem(
    icon: Painter,
    title: String,
    description: String = "",
    onClick: () -> Unit = {},
) {
    // The button's container colour matches the backgroundSecondary group behind it, and elevation
    // is null, so the row blends into the group and still gets button click handling.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.backgroundSecondary),
        elevation = null,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = icon, contentDescription = null)
            WidthSpacer(width = 8.dp)
            // weight(1f) lets the title take all leftover width, which pushes the description and
            // arrow to the right edge. A long title shrinks instead of pushing them off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.main_bottomsheet_title_color),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold)),
            )
            Text(
                text = description,
                color = colorResource(R.color.main_bottomsheet_description_color),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_semibold)),
            )
            WidthSpacer(width = 6.dp)
            Image(painter = painterResource(R.drawable.ic_mini_right), contentDescription = null)
        }
    }
}

@Composable
fun StoryItem(
    isLoading: Boolean = false,
    detailed: StoriesByUserDetailed = StoriesByUserDetailed(),
    onClick: (StoriesByUserDetailed) -> Unit = {},
) {
    // The tile has a fixed 96x126dp size. The 3dp border is drawn inside the clipped shape, and
    // the 5dp padding after it insets the image so a 2dp gap stays between the border and the
    // picture.
    Box(
        modifier = Modifier
            .width(96.dp)
            .height(126.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickableOnce {
                onClick(detailed)
            }
            .border(
                width = 3.dp,
                brush = Brush.linearGradient(
                    colors = when (detailed.isViewed) {
                        // Viewed stories get a flat grey border because both gradient stops are
                        // the same colour. Any other isViewed value falls to else and gets the
                        // green gradient.
                        true -> listOf(
                            AppTheme.colorScheme.outlineSecondary,
                            AppTheme.colorScheme.outlineSecondary,
                        )
                        else -> listOf(Color(0xFF80ED99), Color(0xFF498757))
                    },
                ),
                shape = RoundedCornerShape(16.dp),
            ).padding(5.dp), contentAlignment = Alignment.Center,
    ) {
        // The image is loaded from detailed.icon and cropped to fill the padded area. Its 12dp
        // corners sit inside the tile's 16dp corners, so the two curves line up across the gap.
        AsyncImage(
            model = detailed.icon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // Inside the centred Box the spinner is drawn on top of the image rather than replacing
        // it.
        when (isLoading) {
            true -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(56.dp),
                    color = AppTheme.colorScheme.contentColorFulPositive,
                    strokeWidth = 4.dp,
                    strokeCap = StrokeCap.Round
                )
            }
            else -> {}
        }
    }
}

@PreviewLightDark
@Composable
private fun StoryListItemPreview() {
    DriverAppPreviewTheme {

    }
}
