package com.zenvinia.mytaxidriver.old

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.provider.retrofit.ApiServiceDebugServerUrl
import com.zenvinia.mytaxidriver.old.presentation.fcm.MyFirebaseMessagingService
import com.zenvinia.mytaxidriver.old.presentation.log.LogListActivity
import com.zenvinia.mytaxidriver.old.presentation.moneyTransfer.MoneySmsConfirmationActivity
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingsFragment
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.UtilityLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Settings, host settings, status info and logs, reached as a driver reaches them from the start. */
class SettingsTest : AppTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Activities of earlier tests stay in AppCompat's static list (a phone would have ended their
     * process); a day/night switch would recreate them against an Application that is gone.
     */
    @Before
    fun forgetEarlierActivities() {
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @Test
    fun settingsSendTheChosenLanguageToTheServerShowTheAppInItAndLogOut() {
        val driver = start("998901110012")
        val token = CommonPrefModel.accessToken
        click("Profile")
        clickDescription("Settings")
        assertTrue(fragments(activity).any { it is SettingsFragment })
        assertTrue(texts().toString(), "Русский" in texts())

        // The language sheet: Uzbek, save. The screen is built again in the new language.
        click("Language")
        click("O‘zbekcha")
        activity = recreatedBy(activity) { click("Save") }
        waitFor("language") { backend.appSettings.languages[driver.id] != null }
        assertEquals("uz", backend.appSettings.languages[driver.id])
        assertEquals("uz", CommonPrefModel.APP_LANGUAGE)
        assertTrue(texts().toString(), texts().containsAll(listOf("Sozlamalar", "Til", "O‘zbekcha")))

        // Log out: the button, then its confirmation sheet.
        val home = activity
        click("Hisobdan chiqish")
        click("Hisobdan chiqish", last = true)
        waitFor("logout") { "PUT /v1/drivers/${driver.id}/logout/" in backend.requests() }
        assertNull(backend.driverIdOf(token))
        assertEquals("", CommonPrefModel.accessToken)
        assertTrue(home.isFinishing)

        // The app comes back in Uzbek: the home screen's tabs.
        start(driver.phone)
        assertTrue(texts().toString(), texts().containsAll(listOf("Xarita", "Buyurtmalar", "Xabarlar", "Profil")))
    }

    @Test
    fun hostSettingsFromTheHiddenDialogSendTheAppToTheChosenHost() {
        val custom = Backend().start(0)
        try {
            activity = StartApp.startApp(backend, null)
            // The legacy clients keep the first host of the process (the JVM's), which stays StartApp's stand-in.
            ApiServiceDebugServerUrl.provideApiService()
            click("Русский")
            // The hidden strip at the top right of the phone number screen, then its code.
            longPress(activity, 360f - 48f, 24f)
            type(null, "8686")
            val hosts = activity as HostSettingsActivity
            val screen = hosts.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
            edit(screen, "http", custom.baseUrl())
            edit(screen, "socket", custom.socketUrl())
            screen.findPreference<SwitchPreference>("gander")!!.performClick()
            idle()
            assertTrue(screen.findPreference<SwitchPreference>("gander")!!.isChecked)
            hosts.onBackPressedDispatcher.onBackPressed()
            idle()

            // Back at the phone number: the code is asked from the chosen host, through the network inspector.
            type(null, "901110013")
            click("Войти или зарегистрироваться")
            waitFor("code request") { "POST /v1/driver-register/998901110013/" in custom.requests() }
            assertFalse("POST /v1/driver-register/998901110013/" in backend.requests())
            assertEquals(custom.socketUrl(), CommonPrefModel.SOCKET_HOST)
            val inspector = notificationTexts()
            assertTrue(inspector.toString(), inspector.any { "POST /v1/driver-register/998901110013/" in it })
        } finally {
            custom.stop()
        }
    }

    @Test
    fun statusInfoAndThePhoneChecksShowTheStateOfTheAppAndThePhone() {
        start("998901110014")
        click("Profile")
        clickDescription("Settings")
        click("About the app")
        val info = activity
        assertTrue(texts().toString(), "6.2.1/471" in texts())
        shadowOf(info).clickMenuItem(1)
        assertEquals(LogListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The phone no longer lets the app draw over others; the home screen's alert about the
        // missing location leads to the checks.
        ShadowSettings.setCanDrawOverlays(false)
        click("OK")
        // The server's answer to the status check, in the driver's language (Russian until chosen).
        waitFor("status check") { "Водитель не на карте" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Driver on the map", "Display over other apps")))
        click("Display over other apps")
        assertTrue(texts().toString(), "Allow the app to be shown over other apps so that the order bubble stays visible." in texts())
        activity.findViewById<View>(R.id.moveToSettings).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theHttpLogHoldsTheAppsRequestsForTheServerAndOldLogsAreShownAndShared() {
        val since = System.currentTimeMillis()
        val driver = start("998901110015")

        // The server asks for the logs by push (get-logs since a time): the HTTP log goes up zipped.
        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("command", "get-logs"); putString("date", "$since") }))
        waitFor("log upload") { backend.account.reports.any { it["kind"].asString == "log" } }
        val upload = backend.account.reports.last { it["kind"].asString == "log" }["files"].asJsonArray[0].asJsonObject
        val zip = ZipInputStream(backend.files[upload["file"].asString]!!.inputStream())
        val entries = generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        val http = entries["http_logs.txt"]!!
        assertTrue(http.take(2000), "URL: ${backend.baseUrl()}v1/drivers/${driver.id}/legal-status" in http)
        assertFalse("the token left the phone", CommonPrefModel.accessToken in http)

        // A log file the app's earlier logger left: listed, opened, sent as a file.
        val old = File(app.getExternalFilesDir("")!!, "mtd2026-12-15.txt").apply { writeText("Socket host: Default host\n") }
        activity = Robolectric.buildActivity(LogListActivity::class.java).setup().get()
        assertTrue(texts().toString(), "mtd2026-12-15.txt\n26.0 B" in texts())
        // The listed logs are shared zipped, as a file that the app chosen can read.
        shadowOf(activity).clickMenuItem(R.id.log_send)
        click("Yes")
        val archive = opened.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", archive.scheme)
        assertEquals(old.name, ZipInputStream(app.contentResolver.openInputStream(archive)).nextEntry!!.name)
        val rows = activity.findViewById<ListView>(android.R.id.list)
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        idle()
        assertTrue(texts().toString(), texts().any { "Socket host: Default host" in it })
        shadowOf(activity).clickMenuItem(0)
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(old.readText(), app.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readText())
    }

    @Test
    fun theServersGetLogsPushForADaySendsTheHttpLogOfThatDay() {
        val day = SimpleDateFormat("dd-MM-yyyy").format(Date())
        val driver = start("998901110018")
        // The day as the simple logs keep it: the HTTP log from that day's start goes up too.
        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(RemoteMessage(Bundle().apply { putString("command", "get-logs"); putString("date", day) }))
        waitFor("log upload") { backend.account.reports.any { it["kind"].asString == "log" } }
        val upload = backend.account.reports.last { it["kind"].asString == "log" }["files"].asJsonArray[0].asJsonObject
        val zip = ZipInputStream(backend.files[upload["file"].asString]!!.inputStream())
        val http = generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }["http_logs.txt"]!!
        assertTrue(http.take(2000), "URL: ${backend.baseUrl()}v1/drivers/${driver.id}/legal-status" in http)
    }

    @Test
    fun theLogZipOfTheLastDaysEndsQuietlyWhenItsFileCannotBeOpened() {
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date(TimeUtil.currentTimeMillis()))
        File(app.getExternalFilesDir("")!!, "mtd$day.txt").writeText("Socket host: Default host\n")
        // A folder stands where the zip goes, so its file cannot be opened for writing.
        val zip = File(app.getExternalFilesDir("/mtd/")!!, "mtd$day.txt.zip").apply { mkdirs() }
        UtilityLog.serverRequestLogs()
        // Once the folder is gone, the next request writes the zip.
        zip.delete()
        UtilityLog.serverRequestLogs()
        assertTrue(zip.isFile)
    }

    @Test
    fun termsOpenFromSettingsAndTheRetrievedSmsCodeConfirmsAMoneyTransfer() {
        val driver = start("998901110016")
        val friend = backend.drivers["998901110017"] ?: backend.addDriver("998901110017", "Jasur", "Rahimov")
        click("Profile")
        clickDescription("Settings")
        click("Terms of use")
        assertTrue(texts().toString(), "Terms and conditions" in texts())
        assertEquals("https://drivers.example/rules", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // A transfer to a friend waits for the code the server sent by SMS; Play services hands the SMS over.
        val transfer = Gson().fromJson(post(backend.baseUrl() + "v1/drivers/${driver.id}/money-transfer/",
            """{"receiver_id": ${friend.id}, "amount": 15000}"""), JsonObject::class.java)
        activity = Robolectric.buildActivity(MoneySmsConfirmationActivity::class.java,
            Intent(app, MoneySmsConfirmationActivity::class.java).putExtra("transfer_id", transfer["transfer_id"].asString)).setup().get()
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms(driver.phone))
        app.sendBroadcast(sms)
        idle()
        assertTrue(texts().toString(), "Money transferred" in texts())
        assertEquals(50000L - 15000L, driver.balance)
    }

    // ---- helpers ----

    private fun fragments(activity: Activity) =
        (activity as MainActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /** Holds a finger on the point (dp from the window's top left) for a second, as a long press. */
    private fun longPress(activity: Activity, xDp: Float, yDp: Float) {
        val density = activity.resources.displayMetrics.density
        val view = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xDp * density, yDp * density, 0))
        idle(40)
        val up = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, xDp * density, yDp * density, 0))
        idle()
    }

    /** A call to the stand-in as the app makes it, with the driver's token. */
    private fun post(url: String, json: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", CommonPrefModel.accessTypeToken)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Edits a text preference as the driver does: tap, type into its dialog, OK. */
    private fun edit(screen: PreferenceFragmentCompat, key: String, value: String) {
        screen.findPreference<EditTextPreference>(key)!!.performClick()
        idle()
        val dialog = screen.parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment
        dialog.requireDialog().findViewById<EditText>(android.R.id.edit).setText(value)
        (dialog.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Runs [action] and returns the activity that Android builds again in place of [activity]. */
    private fun recreatedBy(activity: Activity, action: () -> Unit): Activity {
        var created: Activity? = null
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) {
                if (a.javaClass == activity.javaClass) created = a
            }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        app.registerActivityLifecycleCallbacks(callbacks)
        try {
            action()
            waitFor("recreated") { created != null }
        } finally {
            app.unregisterActivityLifecycleCallbacks(callbacks)
        }
        return created!!
    }
}
