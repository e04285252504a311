/*
 * Carries out support-screen navigation in two ways: in-app moves are suspend calls that only
 * delegate to the injected Navigator, while chat, channel and dialler start external activities
 * with Android intents. openMainScreen pops the back stack exactly as pop does, rather than
 * navigating to a route.
 */
package com.zenvinia.mytaxidriver.support.presentation.util.direction.impl

import android.content.Intent
import android.net.Uri
import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.support.presentation.util.direction.SupportDirection
import javax.inject.Inject

class SupportDirectionImpl @Inject constructor(
    private val navigator: Navigator
): SupportDirection {

    override suspend fun openMainScreen() {
        navigator.pop()
    }

    override fun openCallCenter() {
        try {
            val uri = Uri.parse("https://telegram.me/example_support")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pins the view intent to one app package; if that app is not installed, startActivity
            // throws and the catch below only logs it, so nothing opens.
            intent.setPackage("org.telegram.messenger")
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyTaxiDriver.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openTelegramChannel() {
        try {
            val uri = Uri.parse("https://t.me/example_news")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("org.telegram.messenger")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyTaxiDriver.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openDiallerWithSupportPhone(phone:String) {
        val dial = "tel:$phone"
        // ACTION_DIAL only fills in the dialler and places no call; for phone "12345" the URI
        // becomes tel:12345.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(dial))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        MyTaxiDriver.context.startActivity(intent)
    }

    override suspend fun openReportScreen() {
        navigator.navigateTo(Screen.Report.route)
    }

    override suspend fun pop() {
        navigator.pop()
    }

}
