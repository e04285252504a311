package com.zenvinia.mytaxidriver.photo_control

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import backend.Backend
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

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
        // A mistyped PINFL first: the face check refuses it, and the field keeps what was typed.
        val mistyped = driver.pinfl.dropLast(1) + (driver.pinfl.last().digitToInt() + 1) % 10
        type(null, mistyped)
        click("Next")
        takePhotoWithCameraScreen()
        waitFor("refusal") { "The face does not match the person with this PINFL" in texts() }
        click("Изменить заказ")
        assertTrue(texts().toString(), mistyped in texts())
        type(null, driver.pinfl)
        click("Next")
        takePhotoWithCameraScreen()
        waitFor("face check") { backend.account.photoControl[driver.id]!![2]!!.get("status").asString == "approved" }
        assertTrue(backend.requests().toString(), "POST /v1/drivers/${driver.id}/face-id/verify" in backend.requests())
    }

    @Test
    fun photosOfOneControlAreTakenOneRetakenThenUploadedAndSubmitted() {
        val driver = startWithPhotoControl("998901130002") { backend.account.setPhotoControl(id, 1, "rejected", "The photos are blurred") }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        click("Profile")
        click("Photo control")
        waitFor("status list") { "The photos are blurred" in texts() }
        click("The photos are blurred")
        waitFor("photo control") { "Front" in texts() && "Luggage" in texts() }
        val names = listOf("Front", "Back", "Left side", "Right side", "Front seats", "Back seats", "Luggage")
        for (name in names) {
            click(name)
            takePhotoWithCameraDialog()
        }
        waitFor("all photos") { names.none { it in texts() } }
        // The first photo again, a larger one: the edit sheet's Edit opens the camera for it once more.
        clickDescription("image")
        click("Edit")
        takePhotoWithCameraDialog(picture(96, 72))
        // The server refuses the first record (the type is unknown to it for a moment): Next is
        // enabled again, and the second try sends the links already uploaded.
        val type = backend.account.photoControlTypes.remove(1)!!
        click("Next")
        waitFor("refusal") { "Изменить заказ" in texts() }
        backend.account.photoControlTypes[1] = type
        click("Изменить заказ")
        click("Next")
        waitFor("record") { backend.account.photoControlRecords.values.any { it.get("driver_id").asLong == driver.id } }
        val record = backend.account.photoControlRecords.values.single { it.get("driver_id").asLong == driver.id }
        assertEquals(1, record.get("photo_control_type_id").asInt)
        val files = record.getAsJsonArray("objects").associate { o ->
            o.asJsonObject.get("name").asString to backend.files[o.asJsonObject.get("link").asString.substringAfterLast('/')]!!.toList()
        }
        assertEquals(names.toSet(), files.keys)
        assertEquals(1, names.drop(1).map { files[it] }.toSet().size)
        assertTrue("the retaken photo was not uploaded", files["Front"] != files["Back"])
        assertEquals("in_queue", backend.account.photoControl[driver.id]!![1]!!.get("status").asString)
        assertEquals(backend.requests().toString(), names.size,
            backend.requests().count { it == "POST /v1/identification/${driver.id}/photo-control" })
    }

    @Test
    fun driverRegistersAsSelfEmployedWithFaceIdAddressAndSmsCode() {
        val driver = startWithPhotoControl("998901130004") { selfEmployed = false }

        click("Profile")
        click("Aziz")
        waitFor("profile") { "Self-employed" in texts() }
        click("Self-employed")
        waitFor("self-employment") { destination() == R.id.selfEmploymentFragment && "PINFL" in texts() }
        type("PINFL", driver.pinfl)
        click("Continue")
        takePhotoWithCameraScreen()
        waitFor("passport details") { "Personal details" in texts() && "AA1234567" in texts() }
        tap("Gender")
        click("Male")
        tap("Address")
        waitFor("regions") { "Город Ташкент" in texts() }
        click("Город Ташкент")
        waitFor("districts") { "Tumani 1" in texts() }
        click("Tumani 1")
        waitFor("villages") { "Mahalla 1-1" in texts() }
        // Back on the districts, then on the regions: each list is fetched again and shows every entry once.
        val fetches = { list: String -> backend.requests().count { it.startsWith("GET /v1/soliq/$list") } }
        for ((list, entry) in listOf("districts" to "Tumani 1", "regions" to "Город Ташкент")) {
            (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor("$list again") { fetches(list) == 2 && entry in texts() }
            idle()
            assertEquals(texts().toString(), 1, texts().count { it == entry })
        }
        click("Город Ташкент")
        waitFor("districts") { "Tumani 1" in texts() }
        click("Tumani 1")
        waitFor("villages") { "Mahalla 1-1" in texts() }
        click("Mahalla 1-1")
        waitFor("address") { "Personal details" in texts() && "Male" in texts() }
        click("Continue")
        waitFor("phone") { "Phone number" in texts() }
        type(null, "901130004")
        click("Continue")
        waitFor("sms code") { "Verification" in texts() && backend.lastSms(driver.phone) != null }
        type(null, backend.lastSms(driver.phone)!!.takeLast(5))
        waitFor("result") { "Registration completed" in texts() }
        assertTrue(driver.selfEmployed)
        click("Done")
    }

    @Test
    fun hourlyCheckKeepsTheSelfEmploymentReasonAndOffersANewRelease() {
        val driver = startWithPhotoControl("998901130005") { selfEmployed = false }
        val checks = { backend.requests().count { it == "GET /v1/self-employed/${driver.id}/status/" } }

        click("Profile")
        click("Aziz")
        waitFor("profile") { "Self-employed" in texts() }
        click("Self-employed")
        waitFor("reason") { "Register as self-employed to keep receiving orders" in texts() }

        // A new release comes out; the next hourly check offers it.
        val update = backend.settings.getAsJsonObject("update_info").apply { addProperty("stable_version", "6.3.0") }
        val before = checks()
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS)
        waitFor("update sheet") { checks() > before && "Update available" in texts() }
        click("Update", last = true)
        assertTrue(opened.toString(), opened.any { it.data.toString() == update.get("url").asString })
        click("Not now")
        waitFor("sheet closed") { "Update available" !in texts() }
    }

    /** Starts the app for the driver with photo control switched on and the phone's device id set. */
    private fun startWithPhotoControl(phone: String, setUp: Backend.Driver.() -> Unit): Backend.Driver =
        start(phone, setUp).also {
            CommonPrefModel.PHOTO_CONTROL_ENABLED = true
            Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        }

    /** The camera screen is on top: it hands its caller a picture, as its confirm does, and closes. */
    private fun takePhotoWithCameraScreen() {
        confirmCamera(navigator())
        idle()
    }

    /**
     * The camera dialog is on top: the camera stores a picture as its capture does (the file, then
     * the captured flag), and the driver confirms it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun takePhotoWithCameraDialog(picture: File = picture()) {
        val values = remembered()
        val file = values.last { it is MutableState<*> && it.value is File }
        val captured = values.subList(0, values.indexOf(file)).last { it is MutableState<*> && it.value is Boolean }
        (file as MutableState<File>).value = picture
        (captured as MutableState<Boolean>).value = true
        idle()
        click("Done")
        idle()
    }

    /** The Voyager navigator of the screen on view, found among its composition's remembered values. */
    private fun navigator(): Navigator = remembered().filterIsInstance<Navigator>().last()

    /** The values the compositions on screen remember, in composition order. */
    private fun remembered(): List<Any?> = windows().flatMap { composeRoots(it) }.flatMap { root ->
        val wrapped = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val composition = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        val slots = composition.javaClass.getDeclaredField("slotStorage").apply { isAccessible = true }.get(composition)
        Class.forName("androidx.compose.runtime.SlotStorage").getMethod("getSlots").invoke(slots).let { all ->
            (all as? Array<*>)?.toList() ?: (all as Iterable<*>).toList()
        }
    }
}
