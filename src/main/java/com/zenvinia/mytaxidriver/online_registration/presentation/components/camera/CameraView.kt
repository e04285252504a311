/*
 * Embeds a CameraX PreviewView in Compose and builds a Preview use case tied to that view's
 * surface. The use case is passed to the caller, and nothing in this file binds it to a camera.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    type: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    onUseCase: (UseCase) -> Unit = {},
) {
    // The factory runs once when the view is created, so onUseCase is called once and not on every
    // recomposition.
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {

                scaleType = type

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

                val previewUseCase = Preview.Builder()
                    .build()
                    .also { it.setSurfaceProvider(surfaceProvider) }

                // The caller receives the preview use case and must bind it to a camera for frames
                // to appear.
                onUseCase(previewUseCase)
            }
        },
        modifier = modifier
    )
}
