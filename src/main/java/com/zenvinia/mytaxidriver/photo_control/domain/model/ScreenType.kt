/*
 * Defines a fixed, ordered set of five car shots, three with inner and two with outer camera
 * types. Each shot starts with no file, no loading and NOT_UPLOADED_YET through the
 * ImageHandlerState defaults.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.model

import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType

/**
 * The name values are plain string literals, not R.string ids. Because ImageHandlerState is
 * immutable, any update makes a copy and leaves these shared entries unchanged.
 */
val carInnerImageHandlerStates: List<ImageHandlerState> = listOf(
    ImageHandlerState(
        name = "R.string.car_front_seat",
        cameraType = CameraType.CAR_INNER_FRONT_SEAT,
    ),
    ImageHandlerState(
        name = "R.string.car_back_seat",
        cameraType = CameraType.CAR_INNER_BACK_SEAT,
    ),
    ImageHandlerState(
        name = "R.string.car_luggage",
        cameraType = CameraType.CAR_INNER_LUGGAGE,
    ),
    ImageHandlerState(
        name = "R.string.car_fron",
        cameraType = CameraType.CAR_OUTER_FRONT,
    ),
    ImageHandlerState(
        name = "R.string.car_back",
        cameraType = CameraType.CAR_OUTER_BACK,
    ),
)
