package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.core.util.LifeCycleHandler
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import java.io.File
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// Neither property is parcelled; a restored screen falls back to the defaults.
@Parcelize
data class CameraScreen(
    @IgnoredOnParcel
    private val cameraType: CameraType = CameraType.CAR_OUTER_BACK,
    @IgnoredOnParcel
    private val capturedPhotoFile: (File, String) -> Unit = { _, _ -> }
) : Screen, Parcelable {
    @SuppressLint("UnrememberedMutableState")
    @Composable
    override fun Content() {
        // Throws if this screen is shown outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow

        LifeCycleHandler { navigator.pop() }

        // The callback gets the photo and cameraType.cameraType before the pop, so the caller has
        // it before this screen leaves the stack; back press pops without calling it.
        CameraScreenContent(
            type = cameraType,
            onImageCaptured = {
                capturedPhotoFile.invoke(it, cameraType.cameraType)
                navigator.pop()
            },
            onClose = navigator::pop
        )
    }
}
