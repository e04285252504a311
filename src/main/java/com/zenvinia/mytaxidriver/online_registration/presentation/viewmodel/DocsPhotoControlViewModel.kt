/*
 * Contract for the document photo screen, with a separate StateFlow for the selfie and for each
 * side of the technical passport, driving licence and passport.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DocsPhotoControlContract

import kotlinx.coroutines.flow.StateFlow

interface DocsPhotoControlViewModel {
    val selfieState: StateFlow<DocsPhotoControlContract.SelfieState>
    val techPassportBackState: StateFlow<DocsPhotoControlContract.TechPassportBackState>
    val techPassportFrontState: StateFlow<DocsPhotoControlContract.TechPassportFrontState>
    val drivingLicenceFrontState: StateFlow<DocsPhotoControlContract.DrivingLicenceFrontState>
    val drivingLicenceBackState: StateFlow<DocsPhotoControlContract.DrivingLicenceBackState>
    val passportFrontState: StateFlow<DocsPhotoControlContract.PassportFrontState>
    val passportBackState: StateFlow<DocsPhotoControlContract.PassportBackState>

    /**
     * One entry point serves all seven photo states; the intent type decides which one changes.
     */
    fun onEventDispatch(intent: DocsPhotoControlContract.Intent)
}
