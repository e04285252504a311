/*
 * Renders a profile card entry with a registration label above the self-employed registration
 * date, formatted by DateUtil.dayMonthYearFormat. The class is built with a SelfEmployedStatus and
 * drawn by invoking it as a composable function from inside a card column.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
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
import com.zenvinia.mytaxidriver.profile.data.remote.response.SelfEmployedStatus

/**
 * Holds the status whose reg_date is shown; it is fixed at construction, so showing a different
 * status needs a new instance.
 */
internal class RegisteredDateColumn(
    private val selfEmployedStatus: SelfEmployedStatus,
) {

    /**
     * Declared as the invoke operator so callers write registeredDateColumn(cardScope) within
     * their composable content.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = 0.dp,
                alignment = Alignment.Top,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Adds 7.5dp vertical padding on top of the outer 4dp and places the label and the
            // date 2dp apart.
            Column(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 7.5.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    space = 2.dp,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.date_reg),
                    color = AppTheme.colorScheme.contentSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.labelNormal,
                )
                // When the formatter returns null, orEmpty yields an empty string, so the label
                // still renders with a blank value beneath it.
                Text(
                    text = DateUtil.dayMonthYearFormat(
                        mDateText = selfEmployedStatus.reg_date,
                    ).orEmpty(),
                    color = AppTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleSmall,
                )
            }
        }
    }
}
