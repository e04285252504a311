package com.zenvinia.mytaxidriver.notification

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.fcm.MyFirebaseMessagingService
import com.zenvinia.mytaxidriver.old.presentation.status.StatusCheckItemActivity
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings

/**
 * The Messages tab and what hangs off it: stories, pushed messages, support, reports, updates,
 * diagnostics and the permissions asked again.
 */
class MessagesTest : AppTest() {

    /**
     * Frames at a phone's 60 Hz as the clock moves, rather than at once every 1 ms: the sheets, the
     * warning's animation and the story row's shimmer run without end and would otherwise move the
     * clock on by themselves.
     */
    @Before
    fun frames() = framesAt60Hz()

    @Test
    fun pushedMessagesAreCountedAndReadAllAtOnceOrOpenedInTheInboxAndTheMissedOrdersAndOrdersIncreasingNoticesAreShown() {
        val driver = start("998901110011")

        push(mapOf("mess_type" to "information", "message" to "Airport queue is open"))
        assertTrue(texts().toString(), "Airport queue is open" in texts())
        click("Got it")
        push(mapOf("mess_type" to "information", "message" to "Snow expected tonight"))
        click("Got it")
        click("Messages")
        assertEquals("2", badge())

        click("Notifications")
        assertTrue(texts().toString(), texts().containsAll(listOf("Airport queue is open", "Snow expected tonight")))
        // The top bar's second button marks every message read.
        clickNode(find("mark all read") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.last())
        back()
        assertEquals("Warnings", badge())

        push(mapOf("mess_type" to "information", "message" to "Fuel prices change on Monday"))
        click("Got it")
        assertEquals("1", badge())
        click("Notifications")
        click("Fuel prices change on Monday")
        back()
        back()
        assertEquals("Warnings", badge())

        // The server warns over the socket that missed orders may block the driver.
        waitFor("socket") { backend.orderFlow.warnMissedOrders(driver.id) > 0 }
        waitFor("warning") { activity.getString(R.string.miss_orders_block) in texts() }
        click("OK")
        assertFalse(texts().toString(), activity.getString(R.string.miss_orders_block) in texts())

        // The server tells the driver that orders are increasing.
        backend.pushToDriver(driver.id, """{"mess_type": "notification_order_increasing"}""")
        waitFor("orders increasing") { "Buyurtmalar ko’paymoqda!" in texts() }
        click("Ortga qaytish")
        assertFalse(texts().toString(), "Buyurtmalar ko’paymoqda!" in texts())
    }

    @Test
    fun aPushWithATitleButNoNotificationTextIsStillShown() {
        start("998901110019")
        // A notification push (gcm.n.*) with a title and no body, while the app is open.
        push(mapOf("gcm.n.e" to "1", "gcm.n.title" to "MyTaxi", "mess_type" to "information", "message" to "Airport queue is open"))
        assertTrue(texts().toString(), "Airport queue is open" in texts())
    }

    @Test
    fun supportCallsItsPhoneAndAReportWithPhotosReachesTheStandIn() {
        start("998901110013")
        click("Messages")
        click("Help")
        click("Contact us")
        assertEquals(Uri.parse("tel:${backend.account.supportPhone}"), opened.last().data)
        click("Online chat")
        assertEquals("https://telegram.me/example_support", opened.last().dataString)
        assertEquals("org.telegram.messenger", opened.last().`package`)

        click("Report a problem")
        // Nothing written and no photo: the button asks for a description and sends nothing.
        val before = backend.account.reports.size
        click("Describe the problem", last = true)
        repeat(5) { idle() }
        assertEquals(before, backend.account.reports.size)
        val photo = File(activity.cacheDir, "dent.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        click("Add photo")
        val pick = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(photo)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result)
        idle()
        val reports = backend.account.reports.size
        click("Send report")
        repeat(5) { idle() }
        assertEquals(reports + 1, backend.account.reports.size)
        val report = backend.account.reports.last()
        assertEquals("bug", report["kind"].asString)
        assertTrue(report.toString(), report["files"].asJsonArray.any { it.asJsonObject["file"].asString.endsWith(".jpg") })
    }

    @Test
    fun updateSheetCanBePutOffUnlessForcedAndOpensTheStoreLink() {
        val update = backend.settings.getAsJsonObject("update_info")
        update.addProperty("stable_version", "7.0.0")
        try {
            start("998901110015")
            // The hourly check, as MainActivity runs it an hour later (the launcher's first
            // MainActivity, which Robolectric does not destroy, took the first one).
            CommonPrefModel.UPGRADE_LAST_UPDATED_TIME = 0
            (activity as MainActivity).checkSelfEmploymentViewModel.checkUpdates()
            idle()
            assertTrue(texts().toString(), "Update available" in texts())
            click("Not now")
            assertFalse(texts().toString(), "Update available" in texts())

            update.addProperty("force_update", true)
            CommonPrefModel.UPGRADE_LAST_UPDATED_TIME = 0
            (activity as MainActivity).checkSelfEmploymentViewModel.checkUpdates()
            idle()
            val sheet = texts()
            assertTrue(sheet.toString(), "Update available" in sheet && "Not now" !in sheet)
            click("Update")
            assertEquals(update["url"].asString, opened.last().dataString)
        } finally {
            update.addProperty("stable_version", "6.2.1")
            update.addProperty("force_update", false)
        }
    }

    @Test
    fun forcedUpdateGivenAtLogInLeavesOnlyTheUpdateScreen() {
        val update = backend.settings.getAsJsonObject("update_info")
        update.addProperty("stable_version", "7.0.0")
        update.addProperty("force_update", true)
        val phone = "998901110018"
        backend.drivers[phone] ?: backend.addDriver(phone, "Aziz", "Karimov")
        activity = StartApp.startApp(backend, null)
        click("O‘zbekcha")
        type(null, phone.removePrefix("998"))
        click(activity.getString(R.string.login_or_registration))
        waitFor("code screen") { "POST /v1/driver-register/$phone/" in backend.requests() }
        type(null, backend.lastOtp(phone)!!)
        waitFor("update screen") { activity is UpdateActivity }
        assertFalse(activity.findViewById<View>(R.id.ignore).isShown)
        click("Yangilash")
        // The phone has no Play Store app: the store's web page opens instead.
        assertEquals("https://play.google.com/store/apps/details?id=com.zenvinia.mytaxidriver", opened.last().dataString)
    }

    @Test
    fun diagnosticsShowTheServerStatusAndEachCheckOpensItsSetting() {
        val driver = start("998901110014")
        driver.lastSeen = System.currentTimeMillis()
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, false)
        // A Xiaomi phone with the MIUI and Huawei settings screens the checks look for.
        ShadowBuild.setManufacturer("Xiaomi")
        val screens = listOf(
            "com.miui.securitycenter" to "com.miui.permcenter.autostart.AutoStartManagementActivity",
            "com.miui.powerkeeper" to "com.miui.powerkeeper.ui.HiddenAppsConfigActivity",
            "com.miui.securitycenter" to "com.miui.permcenter.permissions.PermissionsEditorActivity",
            "com.huawei.systemmanager" to "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
        ).map { (pkg, cls) -> ComponentName(pkg, cls).also { shadowOf(activity.packageManager).addActivityIfNotPresent(it) } }
        click("Profile")
        click("Diagnostics")
        repeat(3) { idle() }
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/status/" in backend.requests())
        assertTrue(CommonPrefModel.diagnosticsWorking)

        val main = activity
        for ((check, setting) in listOf(
            "Display over other apps" to Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            "Battery optimisation" to Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            "Huawei power mode" to screens[3].className,
            "Smart mode" to screens[1].className,
            "Background work" to screens[2].className,
            "Autostart" to screens[0].className,
        )) {
            click(check)
            assertEquals(StatusCheckItemActivity::class.java, activity.javaClass)
            click("Settings")
            assertEquals(check, setting, opened.last().let { it.component?.className ?: it.action })
            // Back from the check's screen to the list.
            activity.windowManager.removeViewImmediate(activity.window.decorView)
            activity = main
        }
    }

    @Test
    fun revokedPermissionIsAskedAgainExplainedAfterDenialsThenTheHomeScreenReturns() {
        start("998901110016")
        shadowOf(activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The driver comes back to the app after turning notifications off.
        activity = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup().get()
        idle()
        assertTrue(texts().toString(), "Permissions" in texts() && "Notifications" in texts())
        repeat(2) {
            click("Next")
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
        }
        click("Next")
        assertTrue(texts().toString(), activity.getString(R.string.notification_permission_denial_message) in texts())
        click("Got it")
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf("Map", "Orders", "Messages", "Profile"), StartApp.visibleTexts(activity.window.decorView).takeLast(4))
    }

    @Test
    fun storiesPlayAuthorByAuthorPauseWhileHeldTakeReactionsAndOpenTheirLink() {
        val account = backend.account
        val driver = openStoriesAtARoadWorksPhoto("998901110017") {
            addProperty("cta_text", "Detour")
            addProperty("cta_url", "https://maps.example.uz/detour")
            remove("details")
        }
        val story = account.stories.last()
        val roadWorks = story["id"].asInt
        val photo = story.getAsJsonArray("sub_stories")[0].asJsonObject
        waitFor("both viewed") { account.viewedStories[driver.id] == setOf(1, roadWorks) }

        // Held, the story stands still; let go, it plays on.
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down)
        idle(2)
        val held = progress()
        idle(10)
        assertEquals(held, progress(), 0f)
        touch(MotionEvent.ACTION_UP, down)
        idle(10)
        assertTrue(progress() > held)

        val id = photo["id"].asInt
        clickDescription("Like button")
        waitFor("like") { account.reactions[driver.id]?.get(id) == "like" }
        clickDescription("Dislike button")
        waitFor("dislike") { account.reactions[driver.id]?.get(id) == "dislike" }
        click("Detour")
        assertEquals("https://maps.example.uz/detour", opened.last().dataString)
        assertFalse(texts().toString(), "Detour" in texts())
    }

    @Test
    fun aShortTapLeftOfTheMiddleOfAPhotoStoryGoesBackToTheAuthorBefore() {
        openStoriesAtARoadWorksPhoto("998901110027")
        // A short tap a third of the way in, left of the middle, goes back: the first author's
        // stories are viewed again.
        val views = backend.requests().count { it.endsWith("/stories/1/") }
        val tap = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, tap, 240f)
        touch(MotionEvent.ACTION_UP, tap, 240f)
        waitFor("the first author again") { backend.requests().count { it.endsWith("/stories/1/") } > views }
    }

    /**
     * Starts the app for the driver and opens the story viewer from the Messages tab at the
     * stand-in's first author ("Welcome", two text stories that play through at once), then waits
     * for the next author, "Road works", whose one story is a photo. setUp changes that author's
     * story before the app fetches it.
     */
    private fun openStoriesAtARoadWorksPhoto(phone: String, setUp: JsonObject.() -> Unit = {}): Backend.Driver {
        val account = backend.account
        account.stories[0].getAsJsonArray("sub_stories").forEach { it.asJsonObject.addProperty("show_duration_seconds", 0) }
        account.addStory("Road works", "Amir Temur avenue is closed until Friday")
        val story = account.stories.last()
        val photo = story.getAsJsonArray("sub_stories")[0].asJsonObject
        photo.addProperty("content_type", "photo")
        backend.files["road.png"] = ByteArrayOutputStream()
            .also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        photo.addProperty("content_url", backend.baseUrl() + "files/road.png")
        story.setUp()

        val driver = start(phone)
        CommonPrefModel.STORY_IS_ENABLED = true
        click("Messages")
        waitFor("stories") { backend.requests().any { it.endsWith("/stories/detailed") } }
        // The authors' bubbles, 96 dp wide; the first one opens the viewer at its stories.
        clickNode(find("story bubbles") { SemanticsActions.OnClick in it.config && it.size.width == 192 }.first())
        waitFor("next author") { "Amir Temur avenue is closed until Friday" in texts() }
        return driver
    }

    /** The share of the story on screen already shown, as its progress bar tells it. */
    private fun progress(): Float =
        find("progress bar") { SemanticsProperties.ProgressBarRangeInfo in it.config }.maxOf { it.config[SemanticsProperties.ProgressBarRangeInfo].current }

    /** A finger on the topmost window, by default on its middle. */
    private fun touch(action: Int, down: Long, x: Float = 360f) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 760f, 0)
        windows().last().dispatchTouchEvent(event)
        event.recycle()
    }

    /** Hands the service a message as Firebase's receiver does: the data keys as extras of the RECEIVE intent. */
    private fun push(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:${System.nanoTime()}").putExtra("from", "1234567890")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().get()
        Thread { service.handleIntent(intent) }.apply { start() }.join(10_000)
        idle()
    }

    /** What the Messages tab shows after "Notifications": the unread count, if any. */
    private fun badge() = texts().let { it[it.indexOf("Notifications") + 1] }

    private fun back() {
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }
}
