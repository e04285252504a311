package com.zenvinia.mytaxidriver

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.Gson
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher activity
 * with the real Application and Hilt graph, and writes what the screen shows to target/screen.png
 * and its texts to target/screen.txt. Logged out unless -Dphone names a driver, who is then added
 * to the stand-in and logged in with a token the stand-in issued. It does its work only when run
 * by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = SCREEN)
class StartApp {

    @Test
    fun start() {
        if (System.getProperty("test")?.contains("StartApp") != true) return
        val phone = System.getProperty("phone")?.takeIf { it.isNotBlank() }?.let { if (it.length == 9) "998$it" else it }
        try {
            if (phone != null && phone !in backend.drivers) backend.addDriver(phone, "Aziz", "Karimov")
            val activity = startApp(backend, phone)
            val dir = File("target").apply { mkdirs() }
            val texts = visibleTexts(activity.window.decorView)
            File(dir, "screen.txt").writeText(activity.javaClass.simpleName + "\n" + texts.joinToString("\n") + "\n")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${activity.javaClass.simpleName}, target/screen.png, target/screen.txt")
        } finally {
            backend.stop()
        }
    }

    companion object {
        /**
         * One stand-in for the whole run: the app keeps its first hosts in singletons (the legacy
         * ApiService objects), as one app process does.
         */
        val backend: Backend by lazy { Backend().start(0) }

        /**
         * Points the app's host settings at the stand-in, logs the driver in when a phone is given,
         * starts MainActivity as the launcher does and follows the activities it starts until the
         * screen settles. Returns the activity on screen.
         */
        fun startApp(backend: Backend, phone: String?): Activity {
            val app = ApplicationProvider.getApplicationContext<Application>()
            CommonPrefModel.debugBaseUrl = backend.baseUrl()
            CommonPrefModel.baseUrl = backend.baseUrl()
            CommonPrefModel.HOST = backend.baseUrl().substringAfter("://").trimEnd('/')
            CommonPrefModel.SOCKET_HOST = backend.socketUrl()
            CommonPrefModel.SECONDARY_BASE_URL = backend.baseUrl()
            // The host settings' debug switch: the Hilt Retrofit clients then take debugBaseUrl
            // instead of the production host that NetworkModule names.
            CommonPrefModel.switchGander = true
            MyTaxiDriver.IS_LAUNCHED = false
            // Logged out is a start without a token (earlier tests in this sandbox may have left one).
            if (phone != null) logIn(backend, phone) else CommonPrefModel.accessToken = ""
            // The phone as a driver has set it up: GPS on, the app's permissions and settings granted.
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS
            )
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            ShadowSettings.setCanDrawOverlays(true)
            Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
            Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
            // Android connects Firebase's session client (bound in MyTaxiDriver.onCreate) to its
            // service; Robolectric connects it to none, so it gets the service's binder here.
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
            val sessions = Intent(app, service).setAction(Process.myPid().toString()).setPackage(app.packageName)
            val binder = Robolectric.buildService(service, sessions).create().get().onBind(sessions)
            shadowOf(app).boundServiceConnections.filter { it.javaClass.name.startsWith("com.google.firebase.sessions") }
                .forEach { it.onServiceConnected(sessions.component, binder) }

            // A new process has none of the activities that an earlier test started.
            started.forEach(::close)
            started.clear()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var controller: ActivityController<out Activity> = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            var activity: Activity = controller.get()
            started += controller
            val behind = mutableListOf<ActivityController<out Activity>>()
            var quiet = 0
            val deadline = System.currentTimeMillis() + 90_000
            while ((quiet < 100 || activity is LaunchScreenActivity) && System.currentTimeMillis() < deadline) {
                Thread.sleep(25)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                val next = shadowOf(app).nextStartedActivity
                if (next == null) {
                    quiet++
                    continue
                }
                quiet = 0
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                // As Android does: the activity on screen stops behind the new one, and an activity
                // that finished itself (or every one, for FLAG_ACTIVITY_CLEAR_TASK) is destroyed.
                controller.pause().stop()
                behind += controller
                val clearTask = next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
                behind.filter { clearTask || it.get().isFinishing }.forEach { it.destroy(); behind -= it }
                controller = Robolectric.buildActivity(type, next).setup()
                activity = controller.get()
                started += controller
            }
            behind.filter { it.get().isFinishing }.forEach { it.destroy() }
            return activity
        }

        private val started = mutableListOf<ActivityController<out Activity>>()

        /** Takes the activity through the rest of its lifecycle to onDestroy. */
        private fun close(controller: ActivityController<out Activity>) {
            val state = (controller.get() as? LifecycleOwner)?.lifecycle?.currentState ?: return
            runCatching {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
                if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
            }
        }

        /** Logs in through the stand-in's code and token calls and saves the login as OtpInputScreen does. */
        private fun logIn(backend: Backend, phone: String) {
            post(backend.baseUrl() + "v1/driver-register/$phone/?provider_type=")
            val code = backend.lastOtp(phone)
            val login = Gson().fromJson(
                post(backend.baseUrl() + "v1/token/?phone_number=$phone&sms_code=$code"),
                LoginResponse::class.java
            )
            runBlocking {
                MyTaxiDriver.settingViewModel.save(Setting("IS_LOGGED", true)).join()
                MyTaxiDriver.settingViewModel.save(Setting("IS_REGISTERED", true)).join()
                MyTaxiDriver.settingViewModel.save(Setting("SEND_ME_JOB", false)).join()
            }
            CommonPrefModel.IS_LOGOUT_APP = false
            CommonPrefModel.phoneNumber = phone
            CommonPrefModel.smsCode = code
            CommonPrefModel.accessToken = login.accessToken
            CommonPrefModel.refreshToken = login.refreshToken
            CommonPrefModel.accessTypeToken = "${login.tokenType} ${login.accessToken}"
            CommonPrefModel.driverId = login.id
            CommonPrefModel.driverName = login.driver.firstName!!
            CommonPrefModel.driverImage = "${login.driver.imageUrl}"
        }

        private fun post(url: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("System", "android")
            return connection.inputStream.use { it.readBytes().decodeToString() }
        }

        /** The texts a person sees: shown TextViews and the Compose semantics texts, in view order. */
        fun visibleTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val texts = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) {
                // Compose lays out its own changes when it draws, which Robolectric does not do by itself.
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
            return texts
        }

        private fun collect(node: SemanticsNode, texts: MutableList<String>) {
            if (node.boundsInWindow.isEmpty) return
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) texts += it.text }
            node.children.forEach { collect(it, texts) }
        }
    }
}

/** A phone screen: 360 x 760 dp at xhdpi, 720 x 1520 pixels. */
const val SCREEN = "w360dp-h760dp-xhdpi"
