/*
 * Contract for the car photo screen, with one StateFlow per photo slot (front, right, left, front
 * seat, back seat, back, luggage) plus the driver photo, so each slot can change on its own.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel

import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract

import kotlinx.coroutines.flow.StateFlow

interface CarPhotoControlViewModel {
    val carFrontState: StateFlow<CarPhotoControlContract.CarFrontStatePhotoControl>
    val carRightState: StateFlow<CarPhotoControlContract.RightState>
    val carLeftState: StateFlow<CarPhotoControlContract.LeftState>
    val carFrontSeatState: StateFlow<CarPhotoControlContract.FrontSeatState>
    val carBackSeatState: StateFlow<CarPhotoControlContract.BackSeatState>
    val carBackState: StateFlow<CarPhotoControlContract.BackState>
    val carLuggageState: StateFlow<CarPhotoControlContract.LuggageState>
    val driverPhotoControlState : StateFlow<CarPhotoControlContract.DriverPhotoControlUiState>
    /**
     * Every slot shares this single entry point; the intent type decides which slot's flow
     * changes.
     */
    fun onEventDispatch(intent: CarPhotoControlContract.Intent)
}
