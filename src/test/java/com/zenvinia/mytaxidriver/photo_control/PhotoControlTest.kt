package com.zenvinia.mytaxidriver.photo_control

import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import backend.Backend
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Photo control and self-employment from the profile, the map's warnings and the main activity's
 * hourly check, against the backend stand-in. The camera is a device: where a job takes a photo,
 * the test hands the camera screen a picture as its confirm does.
 */
class PhotoControlTest : AppTest() {

    @Test
    fun profileTabListsThePhotoControlsWithTheirStatus() {
        startWithPhotoControl("998901130001") { backend.account.setPhotoControl(id, 1, "rejected", "The photos are blurred") }

        click("Profile")
        assertTrue(texts().toString(), "1" in texts())
        click("Photo control")
        waitFor("status list") { destination() == R.id.photoControlFragment && "The photos are blurred" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), "Photo control" in texts && "Selfie" in texts && "Approved" in texts)
    }

    @Test
    fun selfIdentificationVerifiesTheSelfieWithThePinfl() {
        val driver = startWithPhotoControl("998901130003") { backend.account.setPhotoControl(id, 2, "not_found", "") }

        waitFor("warning") { "Selfie" in texts() }
        click("Selfie")
        waitFor("self-identification") { destination() == R.id.photoControlFragment && "Take a selfie" in texts() }
        type(null, driver.pinfl)
        click("Next")
        takePhotoWithCameraScreen()
        waitFor("face check") { backend.account.photoControl[driver.id]!![2]!!.get("status").asString == "approved" }
        assertTrue(backend.requests().toString(), "POST /v1/drivers/${driver.id}/face-id/verify" in backend.requests())
    }

    /** Starts the app for the driver with photo control switched on and the phone's device id set. */
    private fun startWithPhotoControl(phone: String, setUp: Backend.Driver.() -> Unit): Backend.Driver =
        start(phone, setUp).also {
            CommonPrefModel.PHOTO_CONTROL_ENABLED = true
            Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        }

    /** A JPEG as a camera writes it. */
    private fun picture(): File = File.createTempFile("image", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The camera screen is on top: it hands its caller a picture, as its confirm does, and closes. */
    private fun takePhotoWithCameraScreen() {
        val navigator = navigator()
        val camera = navigator.lastItem as CameraScreen
        val type = CameraScreen::class.java.getDeclaredField("cameraType").apply { isAccessible = true }.get(camera) as CameraType
        @Suppress("UNCHECKED_CAST")
        val captured = CameraScreen::class.java.getDeclaredField("capturedPhotoFile").apply { isAccessible = true }
            .get(camera) as (File, String) -> Unit
        captured(picture(), type.cameraType)
        navigator.pop()
        idle()
    }

    /** The Voyager navigator of the screen on view, found among its composition's remembered values. */
    private fun navigator(): Navigator {
        val navigators = windows().flatMap { composeRoots(it) }.flatMap { root ->
            val wrapped = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
            val composition = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
            val slots = composition.javaClass.getDeclaredField("slotStorage").apply { isAccessible = true }.get(composition)
            Class.forName("androidx.compose.runtime.SlotStorage").getMethod("getSlots").invoke(slots).let { all ->
                (all as? Array<*>)?.asIterable() ?: all as Iterable<*>
            }.filterIsInstance<Navigator>()
        }
        return navigators.last()
    }
}
