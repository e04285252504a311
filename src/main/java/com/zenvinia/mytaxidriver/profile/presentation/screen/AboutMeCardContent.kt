/*
 * Renders the driver's personal details as three stacked rows (full name, passport number,
 * registration date), each a small secondary-coloured label above a larger primary-coloured value.
 * Rows are separated by thin dividers. All values come from one optional PersonalInfoResponse,
 * with a fallback for missing fields.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse

/**
 * The ColumnScope receiver means this can only be called inside another Column; the body itself
 * uses no scope members. personalInfo may be null, and each value reads it with safe calls.
 */
@Composable
fun ColumnScope.AboutMeCardContent(
    personalInfo: PersonalInfoResponse?
) {
    // Spacing is zero here, so the gap between rows comes only from each row's 7.5dp vertical
    // padding plus the 1dp divider. That gives 7.5 + 1 + 7.5 = 16dp between one row's value and
    // the next row's label.
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // All three rows share this padding and the 2dp label-to-value gap; changing one row alone
        // makes the spacing uneven.
        Column(
            modifier = Modifier.padding(vertical = 7.5.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.full_name),
                color = AppTheme.colorScheme.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelNormal
            )

            // Joins the three name parts with single spaces, in the order first name, last name,
            // patronymic.
            Text(
                text = "${personalInfo?.firstName} ${personalInfo?.lastName} ${personalInfo?.patronymic}",
                color = AppTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSmall
            )
        }
        HorizontalDivider(thickness = 1.dp, color = AppTheme.colorScheme.outlineSecondary)

        Column(
            modifier = Modifier.padding(vertical = 7.5.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.passport),
                color = AppTheme.colorScheme.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelNormal
            )

            // A missing passport number becomes an empty string, so the label still shows with a
            // blank value.
            Text(
                text = personalInfo?.passportNumber ?: "",
                color = AppTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSmall
            )
        }

        HorizontalDivider(thickness = 1.dp, color = AppTheme.colorScheme.outlineSecondary)
        Column(
            modifier = Modifier.padding(vertical = 7.5.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.date_reg),
                color = AppTheme.colorScheme.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelNormal
            )

            // The elvis operator applies to the formatter's result, so a null result from DateUtil
            // shows as a blank value.
            Text(
                text = DateUtil.dayMonthYearFormat(personalInfo?.registrationDate) ?: "",
                color = AppTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSmall
            )
        }
    }
}
