/*
 * Shows the camera screen as a full-screen layer on the theme's primary background. Capture, close
 * and system back all end in the caller's dismiss callback, and the caller controls whether the
 * dialog is shown.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.alert

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreenContent
import java.io.File

@Composable
fun CameraDialog(
    modifier: Modifier = Modifier,
    cameraType: CameraType,
    objectName: String,
    onImageCaptured: (String, CameraType, File) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // System back works like the close button, so the caller gets one dismiss path however the
    // user leaves.
    BackHandler(onBack = onDismissRequest)
    Box(
        modifier = modifier.background(AppTheme.colorScheme.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        // A captured file is passed up with this dialog's objectName and cameraType before
        // dismissal, so the result arrives before the caller is told to close.
        CameraScreenContent(
            type = cameraType,
            onImageCaptured = {
                onImageCaptured(objectName, cameraType, it)
                onDismissRequest()
            },
            onClose = onDismissRequest,
        )
    }
}
