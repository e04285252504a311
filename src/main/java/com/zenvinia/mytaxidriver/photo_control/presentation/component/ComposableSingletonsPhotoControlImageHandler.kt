/*
 * Holds a reusable composable lambda that renders PhotoControlImageHandler with fixed sample
 * state, enabled, and with callbacks that do nothing.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPhotoControlImageHandler {

    /**
     * The label comes from stringResource, which needs a composition, so the state is built inside
     * the lambda; its second value is null and its last is true.
     */
    internal var lambda1: @Composable () -> Unit = { 
        PhotoControlImageHandler(modifier = Modifier, state = ImageHandlerState(stringResource(R.string.car_front_seat), null, CameraType.CAR_INNER_FRONT_SEAT, true), onOpenCameraClicked = { _, _ ->  }, onEditImage = {  }, enabled = true, reUpload = {  }) 
    }
}
