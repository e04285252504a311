/*
 * Draws the Compose pieces for a driver's restriction status: a tappable card with an icon, a
 * title, a description and a chevron, a restriction panel built from a LegalStatusResponse, and a
 * small value-over-label cell. RestrictionView picks the self-employment or licence section of the
 * response by its type and turns three of its numbers into strings for LimitView. It shows a
 * refresh icon that spins before calling refreshOnClick, and a "remove restrictions" row that
 * hands the response to onItemClick. Data arrives as parameters and leaves only through the
 * callbacks, so the calling screen owns loading and navigation.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.main.presentation.tabs.messages.advancedShadow
import com.zenvinia.mytaxidriver.main.util.DriverRestrictionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-width card with a fixed height of 64dp. The title and the description are each limited to
 * one line with an ellipsis, so longer text is cut rather than making the card taller. An empty
 * description still takes up its line. Button elevation is set to null, so the dark advancedShadow
 * is the card's only shadow.
 */
@Composable
fun DriverBlockedComposableView(
    icon: Painter,
    title: String,
    description: String = "",
    onClick: () -> Unit = {}
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .advancedShadow(
                Color(0xFF242424),
                12.dp,
                24.dp,
                8.dp,
                0.dp,
                0.dp
            ),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.main_bottomsheet_background_color)
        ),
        elevation = null
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The 44dp icon has no content description, so accessibility services treat it as
            // decorative.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(44.dp)
            )
            WidthSpacer(12.dp)
            // The weight gives the text column whatever width is left after the icon, the two
            // spacers and the chevron. Long titles are therefore cut off instead of pushing the
            // chevron out of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    color = colorResource(R.color.main_bottomsheet_title_color),
                    text = title,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_semibold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    color = colorResource(R.color.main_bottomsheet_description_color),
                    text = description,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_semibold)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            WidthSpacer(6.dp)
            // The trailing chevron is always the same drawable, whatever icon is passed in.
            Image(
                painterResource(id = R.drawable.ic_mini_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws a panel only for SELF_EMPLOYMENT or TAXI_LICENCE. For any other type the if has no else
 * branch, so nothing is emitted and the modifier is unused. With default arguments it shows the
 * self-employment section of an empty response.
 */
@Composable
fun RestrictionView(
    modifier: Modifier = Modifier,
    type: DriverRestrictionType = DriverRestrictionType.SELF_EMPLOYMENT,
    response: LegalStatusResponse = LegalStatusResponse(),
    onItemClick: (LegalStatusResponse) -> Unit = {},
    refreshOnClick: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // The angle starts at 360 and the refresh animates it down to 0, which is one full turn.
    // Because 0 and 360 look the same, snapping back to 360 afterwards is invisible.
    val rotationAngle = remember { Animatable(360f) }
    if (type == DriverRestrictionType.SELF_EMPLOYMENT || type == DriverRestrictionType.TAXI_LICENCE) {
        Column(
            modifier = modifier
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                // The weighted inner row takes the remaining width, so the refresh icon keeps its
                // full 32dp beside a long title.
                Row(
                    modifier = Modifier
                        .fillMaxWidth().weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The title string is chosen by type: SELF_EMPLOYMENT uses the self-employed
                    // text and TAXI_LICENCE the licence text.
                    Text(
                        text = if (type == DriverRestrictionType.SELF_EMPLOYMENT) stringResource(R.string.restriction_self_employed) else stringResource(
                            R.string.restriction_license),
                        modifier = Modifier.padding(start = 6.dp),
                        style = TextStyle(
                            color = AppTheme.colorScheme.contentPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = FontFamily(Font(R.font.lato_regular))
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Modifier order matters here. The outer 6dp padding and the 32dp size set the
                // touch target, and the circular clip keeps the click ripple round. The inner 2dp
                // padding and the rotation come after clickable, so they affect only how the icon
                // is drawn.
                Image(
                    painter = painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "Refresh",
                    modifier = Modifier
                        .padding(6.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Spin the icon once, reset it, then trigger the refresh on the main thread
                            coroutineScope.launch {
                                // animateTo suspends for the full 1000ms, so refreshOnClick fires
                                // about one second after the tap. If the icon is tapped again
                                // mid-spin, the new animateTo cancels the running one. The earlier
                                // coroutine then stops with a cancellation and skips its snap and
                                // refresh, so only the last tap triggers a refresh.
                                rotationAngle.animateTo(
                                    targetValue = 0f,
                                    animationSpec = tween(durationMillis = 1000)
                                )
                                // Resetting to 360 lets the next tap spin a full turn again.
                                // Without it the angle would stay at 0, and animating from 0 to 0
                                // would show no motion.
                                rotationAngle.snapTo(360f)
                                // The refresh callback is invoked on the main dispatcher after the
                                // animation finishes.
                                withContext(Dispatchers.Main) {
                                    refreshOnClick()
                                }
                            }
                        }
                        .padding(2.dp)
                        .rotate(rotationAngle.value)
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp),
                color = AppTheme.colorScheme.outlinePrimary
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both counters read the section chosen by type: selfEmployment for
                    // SELF_EMPLOYMENT, and license otherwise. Each value is turned into text with
                    // a string template.
                    LimitView(
                        modifier = Modifier.weight(1f),
                        value = if (type == DriverRestrictionType.SELF_EMPLOYMENT) "${response.selfEmployment?.illegalOrdersLeft}"
                        else "${response.license?.illegalOrdersLeft}",
                        label = stringResource(R.string.illegal_orders)
                    )
                    // The two 43dp dividers separate three weighted cells that split the row width
                    // evenly.
                    VerticalDivider(
                        modifier = Modifier.height(43.dp),
                        color = AppTheme.colorScheme.outlineSecondary
                    )
                    LimitView(
                        modifier = Modifier.weight(1f),
                        value = if (type == DriverRestrictionType.SELF_EMPLOYMENT) "${response.selfEmployment?.deadLineDaysLeft}"
                        else "${response.license?.deadLineDaysLeft}",
                        label = stringResource(R.string.illegal_days)
                    )
                    VerticalDivider(
                        modifier = Modifier.height(43.dp),
                        color = AppTheme.colorScheme.outlineSecondary
                    )
                    // Unlike the other two counters, the percentage falls back to 0 and always
                    // ends with a percent sign. For example, 75 shows as "75%" and null shows as
                    // "0%".
                    LimitView(
                        modifier = Modifier.weight(1f),
                        value = "${response.driverPercentage ?: 0}%",
                        label = stringResource(R.string.illegal_percentage)
                    )
                }
            }
            Spacer(
                Modifier.height(10.dp)
            )
            // The clip comes before the background and the click handler, so both the tint and the
            // ripple stay inside the 10dp rounded corners. The accent colour at 10% alpha fills
            // the row, while the text and the arrow use it at full strength.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        AppTheme.colorScheme.contentColorFulAccent.copy(alpha = 0.1f),
                        RoundedCornerShape(10.dp)
                    )
                    .height(52.dp)
                    .clickable {
                        // The whole response is handed back, not only the section matching the
                        // type, so the callback can read either section.
                        onItemClick(response)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.remove_restrictions),
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentColorFulAccent,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.lato_regular))

                    )
                )
                Spacer(Modifier.width(4.dp))
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_destination_arrow
                    ),
                    contentDescription = "Arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    colorFilter = ColorFilter.tint(
                        AppTheme.colorScheme.contentColorFulAccent
                    )
                )
            }
        }
    }
}

/**
 * A centred column with the value in the negative accent colour at 20sp bold, above a 14sp label.
 * No maxLines is set, so long text wraps onto more lines rather than being cut to one.
 */
@Composable
fun LimitView(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = ""
) {
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = value,
            style = TextStyle(
                color = AppTheme.colorScheme.contentColorFulNegative,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}

@PreviewLightDark
@Composable
fun MainPageBottomSheetPreview() {
    DriverAppPreviewTheme {

    }
}

@Composable
fun LimitPreview() {
    DriverAppPreviewTheme {

    }
}

/**
 * Renders the card with the blocked-driver icon and fixed sample strings, leaving onClick as its
 * empty default.
 */
@Composable
fun DriverBlockedPreview() {
    DriverBlockedComposableView(
        icon = painterResource(R.drawable.ic_driver_blocked),
        title = "Ish faoliyati cheklangan",
        description = "Buyurtamalarni qabul qilish cheklangan"
    )
}
