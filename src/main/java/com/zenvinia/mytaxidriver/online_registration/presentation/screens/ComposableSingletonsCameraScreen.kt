/*
 * Keeps camera-screen composable lambdas in one object, so each is built once and the same
 * instance is reused by every caller.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R

object ComposableSingletonsCameraScreen {

    /**
     * Its RowScope receiver means it can only be passed where a RowScope content lambda is
     * expected, such as a Material 3 button's content.
     */
    val cameraPermissionLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.get_camera_permission))
    }

    val cameraScreenContent: @Composable () -> Unit = {
        CameraScreenContent()
    }
}
