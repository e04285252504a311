/*
 * Declares the suspending navigation steps of online registration, so callers move between screens
 * without holding a navigator; most steps pass on what the next screen needs, such as the request
 * being built or a registered id.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.direction

import cafe.adriel.voyager.core.screen.Screen

import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract

interface RegistrationDirection {
    suspend fun pop()
    suspend fun replace(screen: Screen)
    suspend fun navigatePhoneNumberInput()
    suspend fun navigateOtpInput(telegramOtpState: OtpContract.TelegramOtpState)
    suspend fun navigateTermsConditions()
    /**
     * RegistrationDirectionImpl pops every screen before opening driver licence info.
     */
    suspend fun navigateDriverLicencePopAll()
    suspend fun navigateCarInfo(createDriverRequest: CreateDriverRequest)
    suspend fun navigateDriverInfo(createDriverRequest: CreateDriverRequest)
    suspend fun navigateCarPhotoControl(registeredId: Int)
    suspend fun navigateDocsPhotoControl(registeredId: Int)
    suspend fun replaceDriverStatus(status: String)
    suspend fun openTelegramVerificationCodes()
}
