/*
 * Builds the home screen warning cards for low balance, a missing card and a detected technical
 * issue. Each builder sets only string resource IDs, an in-app deep link and a HomeWarningTypes
 * tag, leaving name and comment empty.
 */
@file:JvmName("HomeWarningUiModelKt")

package com.zenvinia.mytaxidriver.main.domain.model

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCardResponse

/**
 * type is declared as Any, but every builder here stores a HomeWarningTypes value.
 */
data class HomeWarningUiModel(
    val name: String = "",
    val nameResId: Int,
    val commentResId: Int,
    val comment: String = "",
    val deepLinkUri: String = "",
    val type: Any
)

fun DriverBalanceResponse.toHomeWarningUiModel(): HomeWarningUiModel {
    return HomeWarningUiModel(
        nameResId = R.string.fill_balance_warning,
        commentResId = R.string.insufficient_balance,
        deepLinkUri = "driverapp://walletFragment?action=fillBalance",
        type = HomeWarningTypes.LowBalance
    )
}

fun DriverCardResponse.toHomeWarningUiModel(): HomeWarningUiModel {
    return HomeWarningUiModel(
        nameResId = R.string.add_card_warning,
        commentResId = R.string.add_card_warning_comment,
        deepLinkUri = "driverapp://walletFragment?action=addCard",
        type = HomeWarningTypes.CardNotAdded
    )
}

/**
 * A getter rather than a stored value, so each read returns a fresh instance.
 */
val diagnosticsHomeWarningUiModel: HomeWarningUiModel get() {
    return HomeWarningUiModel(
        nameResId = R.string.resolve_issue,
        commentResId = R.string.tech_issue_detected,
        deepLinkUri = "driverapp://statusCheckFragment",
        type = HomeWarningTypes.Info
    )
}
