/*
 * Lists the app's screens as a closed set of singletons, each holding one R.id resource value that
 * navigation code can use. Because the class is sealed, a `when` over Screen can be exhaustive
 * without an else branch, so adding an object forces such expressions to handle it. Some ids are
 * action_* ids and others are destination ids.
 */
package com.zenvinia.mytaxidriver.core.util.screen

import androidx.annotation.IdRes
import com.zenvinia.mytaxidriver.R

sealed class Screen(@IdRes val route: Int) {
    object Main : Screen(R.id.action_global_mainFragment)
    object Orders : Screen(R.id.action_global_Orders)

    /**
     * A data object gets a toString of its plain name plus equals and hashCode, while a plain
     * object keeps the default identity-based toString, so printed screens differ in form.
     */
    data object TariffList :
        Screen(R.id.action_mainFragment_to_tariffListScreen)

    object Profile : Screen(R.id.action_global_ProfileFragment)
    /**
     * Wallet passes a destination id rather than an action id.
     */
    object Wallet : Screen(R.id.walletFragment)
    object Support : Screen(R.id.action_global_Support)
    object NotificationList : Screen(R.id.action_global_NotificationScreen)
    object Settings : Screen(R.id.action_global_Settings)
    object Earnings : Screen(R.id.action_global_Earnings)
    object Bonus : Screen(R.id.action_global_Bonus)
    object OrderArriving : Screen(R.id.action_global_OpenArriving)
    object OrderDeparture : Screen(R.id.action_global_OpenDeparture)
    data object TaxiMeter :
        Screen(R.id.action_global_DrivingFragment)

    object OrderDriving : Screen(R.id.action_global_OpenDriving)
    object OrderFinish : Screen(R.id.action_orderDrivingScreen_to_orderFinishScreen)
    data object AboutCarScreen : Screen(R.id.action_profileFragment_to_aboutCarFragment)
    data object AboutMeScreen : Screen(R.id.action_profileFragment_to_aboutMeFragment)
    data object AboutTaxiParkScreen : Screen(R.id.action_profileFragment_to_aboutTaxiParkFragment)
    data object Story: Screen(R.id.storyScreen)
    /**
     * StoryDetails uses the same id as Story, so code that compares only route cannot tell them
     * apart, though their types still differ.
     */
    data object StoryDetails: Screen(R.id.storyScreen)
    object NotificationItem: Screen(R.id.notificationItemInfoScreen)
    object Diagnostics: Screen(R.id.action_global_Diagnostics)
    object OrderHistory: Screen(R.id.orderHistoryScreen)
    object OrderHistoryDetails : Screen(R.id.orderHistoryDetailsScreen)


    data object LicenceScreen : Screen(R.id.licenceFragment)
    data object MyGovScreen : Screen(R.id.action_licenceFragment_to_myGovScreen)
    data object PhotoControlScreen : Screen(R.id.photoControlFragment)
    data object SelfEmployment : Screen(R.id.selfEmploymentFragment)
    object Report : Screen(R.id.reportIssueFragment)
    object Transaction : Screen(R.id.transactionFragment)
    data object Priority : Screen(R.id.priorityFragment)
    data object Restrictions : Screen(R.id.restrictionFragment)
    data object BlockedDetail : Screen(R.id.action_mainFragment_to_driverBlockedDetailScreen)

    data object EnergyHistory : Screen(R.id.energyHistoryFragment)

    object Tip: Screen(R.id.tipFragment)
}
