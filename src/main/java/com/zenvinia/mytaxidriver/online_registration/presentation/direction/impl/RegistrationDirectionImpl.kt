/*
 * Turns each registration step into a route of the app's Screen type and hands it to
 * DriverAppNavigator, which owns the back stack; screens that need data receive it inside their
 * route objects. Telegram verification codes bypass the navigator and open through an Android VIEW
 * intent.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.direction.impl

import android.content.Intent
import android.net.Uri

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator
import com.zenvinia.mytaxidriver.online_registration.navigator.Screen
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection

import javax.inject.Inject

class RegistrationDirectionImpl @Inject constructor(
    private val driverAppNavigator: DriverAppNavigator
) : RegistrationDirection {

    override suspend fun navigatePhoneNumberInput() {
        driverAppNavigator.navigateTo(Screen.PhoneNumberInput.route)
    }

    override suspend fun navigateOtpInput(telegramOtpState: OtpContract.TelegramOtpState) {
        driverAppNavigator.navigateTo(Screen.OtpInput(telegramOtpState).route)
    }

    override suspend fun navigateTermsConditions() {
        driverAppNavigator.navigateTo(Screen.TermsConditions.route)
    }

    override suspend fun navigateDriverLicencePopAll() {
        // popAll runs before navigateTo so the licence screen is not stacked on top of the earlier
        // registration steps.
        driverAppNavigator.popAll()
        driverAppNavigator.navigateTo(Screen.DriverLicenceInfo.route)
    }

    override suspend fun navigateCarInfo(createDriverRequest: CreateDriverRequest) {
        driverAppNavigator.navigateTo(Screen.CarInfo(createDriverRequest).route)
    }

    override suspend fun navigateDriverInfo(createDriverRequest: CreateDriverRequest) {
        driverAppNavigator.navigateTo(Screen.DriverInfo(createDriverRequest).route)
    }

    override suspend fun navigateCarPhotoControl(registeredId: Int) {
        driverAppNavigator.navigateTo(Screen.CarPhotoControl(registeredId).route)
    }

    override suspend fun navigateDocsPhotoControl(registeredId: Int) {
        driverAppNavigator.navigateTo(Screen.DocsPhotoControl(registeredId).route)
    }

    override suspend fun replaceDriverStatus(status: String) {
        // Uses replace rather than navigateTo, so the status screen takes the current screen's
        // place instead of stacking on it.
        driverAppNavigator.replace(Screen.DriverStatus(status).route)
    }

    override suspend fun openTelegramVerificationCodes() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/VerificationCodes"))
        try {
            intent.setPackage("org.telegram.messenger")
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyTaxiDriver.context.startActivity(intent)
        } catch (e: Exception) {
            // Telegram app unavailable: let any app that handles the link open it
            intent.setPackage(null)
            // This second start sits outside the try, so if no app at all handles the link its
            // exception reaches the caller.
            MyTaxiDriver.context.startActivity(intent)
        }
    }

    override suspend fun pop() {
        driverAppNavigator.pop()
    }

    /**
     * Takes a Voyager Screen, not the app's route Screen, and passes it to the navigator
     * unchanged.
     */
    override suspend fun replace(screen: cafe.adriel.voyager.core.screen.Screen) {
        driverAppNavigator.replace(screen)
    }
}
