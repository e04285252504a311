/*
 * Renders the driver's about-me page from data the caller has already loaded: a centred loader
 * while loading, otherwise up to three cards stacked 16dp apart. When not loading, the untitled
 * personal-info card is always drawn. The self-employment and licence cards appear only when their
 * objects are present and report is_active == true. AboutMeCard gives every card the same frame,
 * an optional title above a full-width card, and each caller fills its ColumnScope.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.profile.data.remote.response.License
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.SelfEmployedStatus

/**
 * The personal-info card, then the self-employment registration date and the taxi licence when
 * the profile passed them in.
 */
@Composable
fun AboutMeBody(
    info: PersonalInfoResponse?,
    isLoading: Boolean?,
    license: License?,
    selfEmployedStatus: SelfEmployedStatus?,
) {
    // Only an explicit true shows the loader; false and null both fall through to the content. The
    // early return leaves nothing else in the composition while loading.
    if (isLoading == true) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { AuthLoadingDialog() }
        return
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // info may be null and is handed to AboutMeCardContent as is. This card gets no title.
        AboutMeCard { AboutMeCardContent(personalInfo = info) }
        // A null status, a null is_active or false all hide this card.
        if (selfEmployedStatus?.is_active == true) {
            // RegisteredDateColumn(selfEmployedStatus) yields content that is invoked here with
            // the card's ColumnScope as receiver.
            AboutMeCard(R.string.self_employed) { RegisteredDateColumn(selfEmployedStatus)(this) }
        }
        // Inside this branch license is smart-cast to non-null, because the ?. comparison only
        // passes for a present object.
        if (license?.is_active == true) {
            AboutMeCard(R.string.license) {
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 11.5.dp)) {
                    Text(stringResource(R.string.license_number), color = AppTheme.colorScheme.contentSecondary, style = AppTheme.typography.labelNormal)
                    // A missing number shows as an empty line rather than the text "null".
                    Text(license.licence_number?.toString().orEmpty(), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
                    Text(stringResource(R.string.exp_date), color = AppTheme.colorScheme.contentSecondary, style = AppTheme.typography.labelNormal)
                    // When dayMonthYearFormat yields null, the value row stays empty.
                    Text(DateUtil.dayMonthYearFormat(license.end_date).orEmpty(), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
                }
            }
        }
    }
}

/**
 * title is a string resource id. With null, only the card is drawn, with no heading and no 8dp gap
 * above it.
 */
@Composable
private fun AboutMeCard(title: Int? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (title != null) {
            Text(stringResource(title), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleNormal)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colorScheme.backgroundSecondary),
            content = content
        )
    }
}
