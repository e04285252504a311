package com.zenvinia.mytaxidriver.notification

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.fcm.MyFirebaseMessagingService
import com.zenvinia.mytaxidriver.old.presentation.status.StatusCheckItemActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/** The Messages tab and what hangs off it: pushed messages, support, reports, updates, diagnostics. */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class MessagesTest {

    private val backend = StartApp.backend

    /** Frames at a phone's 60 Hz rather than Robolectric's 1 ms: the sheets animate without end. */
    @Before
    fun frames() = ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))

    @Test
    fun pushedMessageIsShownThenReadInTheInbox() {
        backend.drivers["998901110011"] ?: backend.addDriver("998901110011", "Aziz", "Karimov")
        val activity = StartApp.startApp(backend, "998901110011") as FragmentActivity

        push(mapOf("mess_type" to "information", "message" to "Airport queue is open"))
        assertTrue(texts(activity).toString(), "Airport queue is open" in texts(activity))
        click(activity, "Got it")
        click(activity, "Messages")
        val tab = texts(activity)
        assertEquals(tab.toString(), "1", tab[tab.indexOf("Notifications") + 1])

        click(activity, "Notifications")
        assertTrue(texts(activity).toString(), "Airport queue is open" in texts(activity))
        click(activity, "Airport queue is open")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(texts(activity).toString(), "1" in texts(activity))
    }

    @Test
    fun supportCallsItsPhoneAndAReportWithPhotosReachesTheStandIn() {
        backend.drivers["998901110013"] ?: backend.addDriver("998901110013", "Aziz", "Karimov")
        val activity = StartApp.startApp(backend, "998901110013") as FragmentActivity
        val app = shadowOf(activity.application)
        click(activity, "Messages")
        click(activity, "Help")
        click(activity, "Contact us")
        assertEquals(Uri.parse("tel:${backend.account.supportPhone}"), app.nextStartedActivity.data)

        click(activity, "Report a problem")
        val photo = File(activity.cacheDir, "dent.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        click(activity, "Add photo")
        val pick = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(photo)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result)
        idle()
        val reports = backend.account.reports.size
        click(activity, "Send report")
        repeat(5) { idle() }
        assertEquals(reports + 1, backend.account.reports.size)
        val report = backend.account.reports.last()
        assertEquals("bug", report["kind"].asString)
        assertTrue(report.toString(), report["files"].asJsonArray.any { it.asJsonObject["file"].asString.endsWith(".jpg") })
    }

    @Test
    fun forcedUpdateSheetOpensTheStoreLink() {
        val update = backend.settings.getAsJsonObject("update_info")
        update.addProperty("stable_version", "7.0.0")
        update.addProperty("force_update", true)
        try {
            backend.drivers["998901110015"] ?: backend.addDriver("998901110015", "Aziz", "Karimov")
            val activity = StartApp.startApp(backend, "998901110015") as MainActivity
            // The hourly check, as MainActivity runs it an hour later (the launcher's first
            // MainActivity, which Robolectric does not destroy, took the first one).
            CommonPrefModel.UPGRADE_LAST_UPDATED_TIME = 0
            activity.checkSelfEmploymentViewModel.checkUpdates()
            idle()
            val sheet = texts(activity)
            assertTrue(sheet.toString(), "Update available" in sheet && "Not now" !in sheet)
            click(activity, "Update")
            assertEquals(update["url"].asString, shadowOf(activity.application).nextStartedActivity.dataString)
        } finally {
            update.addProperty("stable_version", "6.2.1")
            update.addProperty("force_update", false)
        }
    }

    @Test
    fun diagnosticsShowTheServerStatusAndOpenTheOverlaySetting() {
        val driver = backend.drivers["998901110014"] ?: backend.addDriver("998901110014", "Aziz", "Karimov")
        val activity = StartApp.startApp(backend, "998901110014") as FragmentActivity
        driver.lastSeen = System.currentTimeMillis()
        ShadowSettings.setCanDrawOverlays(false)
        click(activity, "Profile")
        click(activity, "Diagnostics")
        repeat(3) { idle() }
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/status/" in backend.requests())
        assertTrue(CommonPrefModel.diagnosticsWorking)
        click(activity, "Display over other apps")
        assertEquals(StatusCheckItemActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }

    @Test
    fun revokedPermissionIsAskedAgainExplainedAfterDenialsThenTheHomeScreenReturns() {
        backend.drivers["998901110016"] ?: backend.addDriver("998901110016", "Aziz", "Karimov")
        val first = StartApp.startApp(backend, "998901110016")
        shadowOf(first.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The driver comes back to the app after turning notifications off.
        val activity = Robolectric.buildActivity(MainActivity::class.java, first.intent).setup().get()
        idle()
        assertTrue(texts(activity).toString(), "Permissions" in texts(activity) && "Notifications" in texts(activity))
        repeat(2) {
            click(activity, "Next")
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
        }
        click(activity, "Next")
        assertTrue(texts(activity).toString(), activity.getString(R.string.notification_permission_denial_message) in texts(activity))
        click(activity, "Got it")
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf("Map", "Orders", "Messages", "Profile"), StartApp.visibleTexts(activity.window.decorView).takeLast(4))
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

    private fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) +
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun texts(activity: Activity) = windows(activity).flatMap { StartApp.visibleTexts(it) }

    private fun idle() = repeat(40) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun click(activity: Activity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val node = windows(activity).reversed().flatMap { roots(it) }
            .firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: error("no \"$text\" in ${texts(activity)}")
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
