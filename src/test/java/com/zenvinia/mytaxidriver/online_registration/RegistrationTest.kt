/*
 * Drives login and online registration through the app's screens under Robolectric, checking both
 * what the screens show and which requests the backend recorded. Each test starts logged out,
 * moves through Compose screens by their texts, and waits on backend request counts or screen
 * texts before going on. The helpers at the bottom turn a label or a word into a finger tap at its
 * window coordinates, reach the Voyager navigator through the activity's dispatcher, and post
 * applications straight to the backend. CommonPrefModel and the backend's drivers outlive a single
 * test, so each test sets the flags it needs and reuses or adds its driver.
 */
package com.zenvinia.mytaxidriver.online_registration

import android.app.Application
import android.content.Intent
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import dev.b3nedikt.app_locale.AppLocale
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Login and registration from a logged-out start (MainActivity -> RegistrationActivity) against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationTest : AppTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun firstScreenChoosesThemeAndLanguage() {
        startLoggedOut()
        assertTrue(activity is RegistrationActivity)
        assertTrue(texts().toString(), "Xush kelibsiz!" in texts())
        // The theme before the toggle is kept, so the assert holds whichever theme an earlier test
        // left on.
        val light = CommonPrefModel.APP_THEME_LIGHT
        clickDescription("Icon button change app theme")
        assertEquals(!light, CommonPrefModel.APP_THEME_LIGHT)
        // The phone screen comes in the language chosen; back on the first screen, the other one.
        click("Русский")
        assertEquals("ru", CommonPrefModel.APP_LANGUAGE)
        // The locale library must follow the choice too, not only the stored preference.
        assertEquals(Locale("ru"), AppLocale.currentLocale)
        assertTrue(texts().toString(), texts().containsAll(listOf("Войти", "Введите номер телефона", "Войти или зарегистрироваться")))
        (activity as RegistrationActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        click("O‘zbekcha")
        assertEquals("uz", CommonPrefModel.APP_LANGUAGE)
        assertTrue(texts().toString(), texts().containsAll(listOf("Kirish", "Telefon raqamingizni kiriting", "Kirish yoki ro‘yxatdan o‘tish")))
    }

    @Test
    fun phoneAndCodeLogInAKnownDriverAtTheHomeScreen() {
        val phone = "998901110001"
        // Reuses the driver if an earlier test in this JVM added it; addDriver runs only when the
        // phone is absent.
        backend.drivers[phone] ?: backend.addDriver(phone, "Olim", "Nazarov")
        // Both flags are set, so the test does not depend on which of the two the app reads.
        CommonPrefModel.TELEGRAM_OTP_ENABLED_PROD = true
        CommonPrefModel.TELEGRAM_OTP_ENABLED_TEST = true
        startLoggedOut()
        enterPhone(phone)
        assertTrue(texts().toString(), activity.getString(R.string.check_otp_code) in texts())
        // The code the backend issued for this request; the wrong code typed next is picked so
        // that it differs from it.
        val first = backend.lastOtp(phone)!!

        // A wrong code is refused and leaves the driver on the code screen.
        type(null, if (first == "1111") "2222" else "1111")
        waitFor("refusal") { activity.getString(R.string.invalid_sms_code) in texts() }
        // The refusal came from the server: the wrong code was posted to the token endpoint.
        assertTrue("POST /v1/token/" in backend.requests())

        // After the timer the code is sent again, then once more through the Telegram link.
        waitFor("resend button", 75) { activity.getString(R.string.resend_otp_btn) in texts() }
        // Counts the code requests made so far, so each resend below is checked as exactly one
        // more.
        val sent = backend.requests().count { it == "POST /v1/driver-register/$phone/" }
        click(activity.getString(R.string.resend_otp_btn))
        waitFor("code sent again") { backend.requests().count { it == "POST /v1/driver-register/$phone/" } == sent + 1 }
        click(activity.getString(R.string.via_telegram))
        // The Telegram option also asks the server for a code, so the count is now two above the
        // start.
        waitFor("code sent by Telegram") { backend.requests().count { it == "POST /v1/driver-register/$phone/" } == sent + 2 }
        waitFor("Telegram link") { opened.isNotEmpty() }
        val telegram = opened.last()
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals("https://t.me/VerificationCodes", telegram.dataString)

        // The SMS retriever hands over the code of the last message.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms(phone))
        // Play services sends it as a normal broadcast, which every receiver of the action gets.
        // (Robolectric would let the manifest's SmsBroadcastReceiver abort it for the others.)
        shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
            .forEach { it.broadcastReceiver.onReceive(it.context, sms) }
        // Allows a longer wait than the default for the switch to MainActivity.
        waitFor("home screen", 90) { activity is MainActivity }
        val home = activity
        // Repeats the check as an assertion whose message names the activity class actually shown.
        assertTrue(home.javaClass.name, home is MainActivity)
        // The stored driver id, the phone and the token's owner on the backend must all point at
        // the same driver.
        assertEquals(backend.drivers[phone]!!.id, CommonPrefModel.driverId)
        assertEquals(phone, CommonPrefModel.phoneNumber)
        assertEquals(backend.drivers[phone]!!.id, backend.driverIdOf(CommonPrefModel.accessToken))
    }

    @Test
    fun termsAndPublicOfferOpenFromThePhoneScreen() {
        startLoggedOut()
        click("O‘zbekcha")
        // The link is a word inside a clickable text, so it is tapped at that word's position, not
        // by its node.
        tapWord(activity.getString(R.string.terms_of_use))
        assertTrue(texts().toString(), activity.getString(R.string.terms_of_conditions) in texts())
        assertEquals("https://drivers.example/rules", shadowOf(webView()).lastLoadedUrl)
        clickDescription("Close")
        tapWord(activity.getString(R.string.offer_terms))
        // The terms title must be absent, so the page now shown is the offer and not the terms
        // screen left open.
        assertTrue(texts().toString(), activity.getString(R.string.terms_of_conditions) !in texts())
        assertEquals("https://drivers.example/public-offer", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun hiddenCodeOnThePhoneScreenOpensHostSettings() {
        startLoggedOut()
        click("O‘zbekcha")
        val density = app.resources.displayMetrics.density
        val decor = activity.window.decorView
        // An 800 ms touch 72 dp in from the right edge and 40 dp down, converted to pixels: at
        // density 2 and a 720 px width this is (576, 80).
        touch(decor, decor.width - 72 * density, 40 * density, 800)
        val phoneScreen = activity
        type(null, "1234")
        // A wrong code must leave the same activity and start nothing before the right one is
        // tried.
        assertTrue("a wrong code opens nothing", activity === phoneScreen && opened.isEmpty())
        type(null, "8686")
        waitFor("host settings") { activity is HostSettingsActivity }
    }

    @Test
    fun newDriverFillsLicenceCarAndPersonalDataAndIsCreated() {
        val phone = "998901110004"
        startLoggedOut()
        // Without photo control, the login goes on to the licence, car and personal data screens.
        logInAsApplicant(phone, photoControl = false)
        waitFor("licence screen") { activity.getString(R.string.driver_license) in texts() }

        // Licence data; a malformed licence number is refused by the screen.
        type(activity.getString(R.string.driver_last_name), "Karimov")
        type(activity.getString(R.string.driver_first_name), "Aziz")
        // "AB12" is too short, so Next is refused with the licence number error and the screen
        // stays.
        type(activity.getString(R.string.driver_license_number), "AB12")
        pickDate(R.string.driver_license_given_date)
        click(activity.getString(R.string.next))
        assertTrue(texts().toString(), activity.getString(R.string.error_message_driving_license_number) in texts())
        type(activity.getString(R.string.driver_license_number), "AB1234567")
        click(activity.getString(R.string.next))

        // Car data from the catalogue pickers.
        waitFor("car screen") { activity.getString(R.string.car_infos) in texts() }
        // Each of these fields opens its picker only on a finger tap; pick waits until the item is
        // listed.
        tap(R.string.driver_car_model)
        pick("Chevrolet")
        pick("Cobalt")
        tap(R.string.car_created_date)
        pick("2021")
        tap(R.string.driver_car_color)
        pick("Oq")
        tap(R.string.driver_car_fuel_type)
        pick("Metan")
        tap(R.string.condior)
        pick(activity.getString(R.string.car_conditioner_yes))
        type(activity.getString(R.string.car_gos_number), "01A123BC")
        type(activity.getString(R.string.car_number_tex_passport), "AAF1234567")
        assertTrue(texts().toString(), texts().containsAll(listOf("Cobalt", "2021", "Oq", "Metan")))
        click(activity.getString(R.string.next))

        // Personal data, then the driver is created.
        waitFor("personal screen") { activity.getString(R.string.personal_infos) in texts() }
        type(activity.getString(R.string.driver_passport_number), "AA1234567")
        type(activity.getString(R.string.driver_pinfl), "31234567890123")
        tap(R.string.driver_gender)
        pick(activity.getString(R.string.male))
        pickDate(R.string.birth_date)
        tap(R.string.region_driver)
        pick("Samarkand")
        click(activity.getString(R.string.next))
        waitFor("registration request") { "POST /v1/driver-register/" in backend.requests() }
        // The form the backend stored for this phone; the picked items arrive there as ids, pinned
        // by the asserts below.
        val form = backend.applications[phone]!!.form
        assertEquals("Aziz", form["first_name"].asString)
        // The typed "AB1234567" arrives as "AB 1234567", so the app inserts the space before
        // sending; the passport number gets the same treatment.
        assertEquals("AB 1234567", form["driver_license_number"].asString)
        assertEquals(1, form["car_model_id"].asInt)
        assertEquals("2021", form["car_year"].asString)
        assertEquals(1, form["car_color_id"].asInt)
        assertEquals(2, form["fuel_id"].asInt)
        assertTrue(form["air_conditioner"].asBoolean)
        assertEquals("AA 1234567", form["passport_number"].asString)
        assertEquals(3, form["region_id"].asInt)
        // Lowercased, so the check holds whichever case the app sends the gender in.
        assertEquals("male", form["gender"].asString.lowercase())
        waitFor("office") { activity.getString(R.string.go_to_office) in texts() }
    }

    // Legacy graphics: the photo compression's BitmapFactory.decodeFile needs java.io opened to Robolectric under native graphics.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun applicantUploadsDocumentAndCarPhotosAndSubmitsThem() {
        val phone = "998901110005"
        // The application is posted first, so the phone is already known to the registration
        // endpoint when it logs in.
        apply(phone)
        startLoggedOut()
        logInAsApplicant(phone, photoControl = true)
        waitFor("document photos screen") { activity.getString(R.string.check_infos) in texts() }
        val application = backend.applications[phone]!!

        // Each takePhoto waits for one more upload, so seven calls leave seven photos.
        repeat(7) { takePhoto() }
        assertEquals(7, application.photos.size)
        // One photo is deleted and taken again.
        clickDescription("Clear image button")
        // Deleting runs asynchronously, so the photo count is polled until the backend drops it to
        // 6.
        waitFor("photo deleted") { application.photos.size == 6 }
        takePhoto()
        assertEquals(7, application.photos.size)
        click(activity.getString(R.string.next))

        waitFor("car photos screen") { activity.getString(R.string.car_photocontrol) in texts() }
        repeat(7) { takePhoto() }
        // Document and car photos share one map on the backend: 7 + 7 = 14.
        assertEquals(14, application.photos.size)
        click(activity.getString(R.string.next))
        waitFor("photo control request") { "POST /v1/driver-register/${application.id}/photo-control/" in backend.requests() }
        assertEquals("in_queue", application.status)
        // Both maps are sorted and compared as strings, so the submitted form must name exactly
        // the photos the backend kept, key by key.
        assertEquals(application.photos.toSortedMap().toString(),
            application.form["photos"].asJsonObject.entrySet().associate { it.key to it.value.asString }.toSortedMap().toString())
        waitFor("office") { activity.getString(R.string.go_to_office) in texts() }
    }

    @Test
    fun applicantSeesTheStatusRefreshesItAndGoesOnAsItAllows() {
        val phone = "998901110006"
        apply(phone)
        // The application is put in the queue before login, so the app shows the status screen
        // instead of the forms.
        backend.applications[phone]!!.status = "in_queue"
        startLoggedOut()
        logInAsApplicant(phone, photoControl = false)
        waitFor("status screen") { activity.getString(R.string.driver_suggestion_message) in texts() }
        assertTrue(texts().toString(), activity.getString(R.string.go_to_office) in texts())

        // The backend now holds a refusal with its reason, but the screen only shows it after it
        // asks for the status again.
        backend.account.decideApplication(phone, false, "The photos are blurred")
        // Counted before the swipe, so the wait below proves the pull started a new status
        // request.
        val asked = backend.requests().count { it == "GET /v1/driver-register/$phone/status/" }
        swipeDown()
        waitFor("status asked again") { backend.requests().count { it == "GET /v1/driver-register/$phone/status/" } > asked }
        waitFor("refusal reason") { "The photos are blurred" in texts() }
        val status = activity
        click(activity.getString(R.string.re_register))
        // The re-register button must open a new RegistrationActivity, not stay on the status
        // screen's instance.
        waitFor("registration again") { activity !== status && activity is RegistrationActivity }
    }

    // ---- driving the app ----

    /** A logged-out start; an earlier test in this JVM may have left the IS_LOGGED setting on. */
    private fun startLoggedOut() {
        // join() waits until the setting is saved, so the app started next reads IS_LOGGED as
        // false.
        runBlocking { MyTaxiDriver.settingViewModel.save(Setting("IS_LOGGED", false)).join() }
        activity = StartApp.startApp(backend, null)
    }

    /** Picks Uzbek, types the nine digits after +998 and asks for the code. */
    private fun enterPhone(phone: String) {
        click("O‘zbekcha")
        // The phone field takes only the digits after 998: "998901110001" is typed as "901110001".
        type(null, phone.removePrefix("998"))
        click(activity.getString(R.string.login_or_registration))
        // Waits for both the request on the backend and the code screen, so typing a code cannot
        // hit the phone screen.
        waitFor("code screen") { "POST /v1/driver-register/$phone/" in backend.requests() && activity.getString(R.string.check_otp_code) in texts() }
    }

    /** Logs a phone that is no driver in with its code; the online registration flags are on as Remote Config gives them. */
    private fun logInAsApplicant(phone: String, photoControl: Boolean) {
        enterPhone(phone)
        // Set before the code is typed, so they are already in place when the login completes.
        CommonPrefModel.ONLINE_REGISTRATION_IS_READY_TEST = true
        CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST = photoControl
        // Types the code the backend issued for this phone, so the login succeeds.
        type(null, backend.lastOtp(phone)!!)
        waitFor("status request") { "GET /v1/driver-register/$phone/status/" in backend.requests() }
    }

    /** Opens the date field's dialog and confirms the date it offers. */
    private fun pickDate(label: Int) {
        tap(label)
        pick("OK")
    }

    /** Taps the item of a picker once the list shows it. */
    private fun pick(item: String) {
        waitFor(item) { item in texts() }
        click(item)
    }

    /** A finger tap on the text field that shows the label (the pickers open on a tap). */
    private fun tap(label: Int) {
        val text = activity.getString(label)
        fun has(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any(::has)
        // The first editable node holding the label is the field; its center in window coordinates
        // becomes the touch point.
        val center = find(text) { SemanticsProperties.EditableText in it.config && has(it) }.first().boundsInWindow.center
        // The touch goes to the last window, so a window opened over the activity receives it too.
        touch(windows().last(), center.x, center.y, 50)
    }

    /** A registration application of the phone, sent to the stand-in as DriverInfoScreen sends it. */
    private fun apply(phone: String) {
        // Posted without an Authorization header and with only a few fields; any status other than
        // 200 fails the test at once.
        val connection = java.net.URL(backend.baseUrl() + "v1/driver-register/").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"phone_number":"$phone","first_name":"Aziz","last_name":"Karimov","car_model_id":1}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    /** Opens the camera of the first photo slot still open and hands the camera screen a picture, as its confirm does. */
    private fun takePhoto() {
        // Counts the photo uploads so far, so the wait below needs exactly this photo's upload to
        // arrive.
        val uploads = backend.requests().count { it.endsWith("/photos/") }
        clickDescription("Right arrow")
        // The camera screen is reached through the navigator, since the picture is handed over
        // there rather than taken.
        confirmCamera(navigator())
        waitFor("photo upload") { backend.requests().count { it.endsWith("/photos/") } > uploads }
        idle()
    }

    /** The Voyager navigator of RegistrationActivity, reached through the navigation dispatcher it collects. */
    private fun navigator(): Navigator {
        var navigator: Navigator? = null
        @Suppress("UNCHECKED_CAST")
        val flow = (activity as RegistrationActivity).driverAppNavigationDispatcher.dispatcher as MutableSharedFlow<Navigator.() -> Unit>
        GlobalScope.launch { flow.emit { navigator = this } }
        // The emit runs on GlobalScope, off this thread, so the test polls until the lambda has
        // run.
        waitFor("navigator") { navigator != null }
        return navigator!!
    }

    /** Pulls the screen down from its middle. */
    private fun swipeDown() {
        val root = activity.window.decorView
        val x = root.width / 2f
        val down = android.os.SystemClock.uptimeMillis()
        fun event(action: Int, y: Float) = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        // The finger goes down at a quarter of the height.
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, root.height / 4f))
        for (step in 1..20) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Twenty moves of height/40 each, one per 16 ms looper step, carry the finger to three
            // quarters: at a height of 800 it goes down at 200 and moves last to 200 + 20 × 20 =
            // 600.
            root.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, root.height / 4f + step * root.height / 40f))
        }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP, root.height * 3 / 4f))
        idle()
    }

    /** Taps the word in the clickable text that holds it, where a finger would. */
    private fun tapWord(word: String) {
        // Takes the first node whose text contains the word, then asks it for its text layout.
        val node = find(word) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { word in it.text } == true }.first()
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Uses the box of the character one past the word's start: with the word at index 10 of
        // the text, index 11's box is taken, which lies inside the word.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(word) + 1)
        val origin = node.positionInWindow
        // The box is relative to the text, so the node's window position is added to get window
        // coordinates.
        touch(windows().last(), origin.x + box.center.x, origin.y + box.center.y, 50)
    }

    private fun webView(): WebView {
        // A depth-first search through child views that returns the first WebView found, or null.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Windows are searched from the last one back; firstNotNullOf throws if none of them holds
        // a WebView.
        return windows().reversed().firstNotNullOf(::find)
    }

    /** A finger held down at (x, y) of the window for holdMillis. */
    private fun touch(window: View, x: Float, y: Float, holdMillis: Long) {
        // Events go to the window's root view, so they take the same path as a real touch.
        val root = window.rootView
        val down = android.os.SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        // The hold is split into steps of holdMillis/25, each advancing the main looper 25 ms, so
        // timed callbacks such as a long press see the time pass: 800 gives 32 steps and 50 gives
        // 2.
        repeat((holdMillis / 25).toInt()) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
        }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        idle()
    }
}
