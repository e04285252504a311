/*
 * Drives legacy activities directly by intent for a driver who has logged in through start, then
 * reads their views and the backend's recorded orders, reports and wallet to check what they show
 * and send. The `activity` field from AppTest always names the screen in front: open starts a
 * screen and checks that `activity` became it, and back finishes, destroys and detaches the front
 * screen before pointing `activity` at the one passed in. Each test therefore passes the screen it
 * expects to return to, and must call back in the order the screens were opened.
 */
package com.zenvinia.mytaxidriver.old

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import backend.OrderFlow
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BlankDummyActivity
import com.zenvinia.mytaxidriver.old.activity.BlockActivity
import com.zenvinia.mytaxidriver.old.activity.DebugActivity
import com.zenvinia.mytaxidriver.old.activity.NavigatorListActivity
import com.zenvinia.mytaxidriver.old.activity.PushInfoActivity
import com.zenvinia.mytaxidriver.old.api.json.OrderWeeklyReportResult
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.bonus.BonusesFragmentActivity
import com.zenvinia.mytaxidriver.old.presentation.moneyTransfer.MoneyTransferActivity
import com.zenvinia.mytaxidriver.old.presentation.order.OrderCancelActivity
import com.zenvinia.mytaxidriver.old.presentation.orderReport.DailyReportActivity
import com.zenvinia.mytaxidriver.old.presentation.orderReport.MonthlyReportActivity
import com.zenvinia.mytaxidriver.old.presentation.orderReport.ReportFragmentActivity
import com.zenvinia.mytaxidriver.old.presentation.orderReport.TransactionFragmentActivity
import com.zenvinia.mytaxidriver.old.presentation.orderReport.WeeklyReportActivity
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.order_accept.JobActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The legacy activities that only the manifest joins to the app, each started as Android starts
 * it (with the extras its code reads) for a logged-in driver, against the backend stand-in.
 */
class LegacyActivitiesTest : AppTest() {

    @Test
    fun reportsShowTheFinishedOrdersOfTheDayWeekAndMonthAndTheHubOpensTransactionsAndTransfer() {
        // Orders are seeded after start and before the hub opens, so the hub's first fetch already
        // sees them.
        val driver = startInDayTheme("998901120001")
        val now = System.currentTimeMillis()
        val cash = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 20000, "cash", 0, now)
        val card = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 15000, "card", 3000, now)
        // Pairs each finished order with its driving time: 1200 s and 1500 s make 2700 s, which
        // the hub shows as "0:45".
        listOf(cash, card).zip(listOf(1200, 1500)).forEach { (id, seconds) ->
            backend.orders[id]!!.add("finish", JsonObject().apply { addProperty("driving_time", seconds); addProperty("driving_distance", 5400) })
        }
        // The missed and cancelled orders add to the hub's counts but not to the 35,000 total.
        backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 9000, "cash", 0, now)
        backend.reports.pastOrder(driver.id, OrderFlow.CANCELLED, 9000, "cash", 0, now)
        // 40 days back in milliseconds is 3,456,000,000, which puts this order outside the current
        // week but inside an earlier month.
        val earlier = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 50000, "cash", 0, now - 40 * 24 * 3600_000L)
        // topUp returns the new balance, which the hub must show at the start of tv_balance.
        val balance = backend.wallet.topUp(driver.id, 70000, "payme").toInt()

        // The hub: today's earnings and counts, the driving time and rate, and the balance.
        val hub = open(ReportFragmentActivity::class.java)
        // The trip count reaches "2" only when the report has loaded, so the other fields are read
        // after this wait.
        waitFor("today's report") { text(R.id.tv_trip) == "2" }
        // The total is 20,000 cash plus 15,000 card, followed by the currency after a space.
        assertTrue(text(R.id.tv_total), text(R.id.tv_total).startsWith("${sum(35000)} ") && text(R.id.tv_total).endsWith("UZS"))
        assertEquals("1", text(R.id.tv_missed))
        assertEquals("1", text(R.id.tv_cancel))
        assertEquals("10%", text(R.id.tv_percent))
        assertEquals("0:45", text(R.id.tvTime))
        waitFor("balance") { text(R.id.tv_balance).startsWith(sum(balance)) }

        // The weeks: this one holds today's sum, no week the order of 40 days ago.
        click("Weekly report")
        val weekly = activity
        assertTrue(activity is WeeklyReportActivity)
        waitFor("weekly report") { "${sum(35000)} UZS" in screen() }
        assertFalse(screen().toString(), "${sum(50000)} UZS" in screen())
        // Today's day in this week opens the day's orders.
        val today = LocalDate.now().toString()
        // single fails if no list, or more than one, has today's date in its first row, so today
        // must head this week's list.
        val days = views(activity.window.decorView).filterIsInstance<ListView>().single {
            (it.adapter?.count ?: 0) > 0 && (it.adapter.getItem(0) as OrderWeeklyReportResult.WeekRangeAmount).date == today
        }
        // The row view comes from the list's own adapter, as a real tap would hand it to the item
        // listener.
        days.performItemClick(days.adapter.getView(0, null, days), 0, 0)
        idle()
        assertTrue(activity is DailyReportActivity)
        waitFor("day's orders") { "№$cash" in screen() && "№$card" in screen() && "${sum(35000)} UZS" in screen() }
        // The amounts appear without the currency suffix on the day's rows, and the 40-day-old
        // order must be missing.
        assertTrue(screen().toString(), sum(20000) in screen() && sum(15000) in screen() && "№$earlier" !in screen())
        // Android makes the day's screen again from its saved state, as after the app's process was ended.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // The intent is captured before back replaces `activity`, so the rebuilt screen gets the
        // same extras.
        val day = activity.intent
        back(weekly)
        // setup(saved) passes the bundle to onCreate, the path Android takes after the process was
        // killed.
        activity = Robolectric.buildActivity(DailyReportActivity::class.java, day).setup(saved).get()
        waitFor("day's orders again") { "№$cash" in screen() && "№$card" in screen() }
        // After this, the weekly screen is front again, so its state can be saved in turn.
        back(weekly)
        // And the weeks' screen, which shows this week's report again.
        val savedWeeks = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // As with the day's screen, the intent is taken before back moves `activity` to the hub.
        val weeks = activity.intent
        back(hub)
        activity = Robolectric.buildActivity(WeeklyReportActivity::class.java, weeks).setup(savedWeeks).get()
        waitFor("weekly report again") { "${sum(35000)} UZS" in screen() }
        back(hub)

        // The months: this one by cash and card with the tips and its total; an earlier one the order of 40 days ago.
        click("Month")
        assertTrue(activity is MonthlyReportActivity)
        waitFor("monthly report") { "${sum(20000)} UZS" in screen() && "${sum(15000)} UZS" in screen() && "${sum(35000)} UZS" in screen() }
        // 3000 is the card order's tip; 50,000 is the order from 40 days ago, in its own month.
        assertTrue(screen().toString(), "3000" in screen() && "Total" in screen() && "${sum(50000)} UZS" in screen())
        back(hub)

        click("Transactions")
        assertTrue(activity is TransactionFragmentActivity)
        // "Top-up" is the wallet entry seeded above.
        waitFor("transactions") { "Top-up" in screen() }
        back(hub)
        click("Transfer money")
        assertTrue(activity is MoneyTransferActivity)
    }

    @Test
    fun jobActivityShowsTheOfferedOrderAndItsAcceptReachesTheServer() {
        val driver = startInDayTheme("998901120002")
        // Set before the order exists, so the offer sent over the socket carries it.
        backend.orderFlow.offerSeconds = 120
        lockPhone()
        // The pickup lies just beside the driver and the drop-off farther away; only the order id
        // is kept.
        val id = backend.orderFlow.newOrder(driver.lat + 0.004, driver.lon + 0.005, "Amir Temur avenue 15",
            driver.lat + 0.03, driver.lon + 0.04, "Chorsu bazaar").get("order_id").asLong
        // offerOrder is retried until it reports at least one delivery, since the driver's socket
        // may not be connected yet.
        waitFor("socket") { backend.orderFlow.offerOrder(driver.id, id) > 0 }
        waitFor("new order") { "Accepted" in texts() }

        // JobActivity reads the order from the id in its extras.
        open(JobActivity::class.java) { putExtra(C.ORDER_ID, id) }
        waitFor("offer") { "Amir Temur avenue 15" in screen() && "Accepted" in screen() }
        click("Accepted")
        // The accept is checked on the server's copy of the order, not on the screen.
        waitFor("accepted") { backend.orders[id]!!.get("status").asInt == OrderFlow.ACCEPTED }
        assertEquals(driver.id, backend.orders[id]!!.get("driver_id").asLong)
        waitFor("back home") { activity is MainActivity }
        // JobActivity hands the accepted order's id back to MainActivity in its intent.
        assertEquals(id, activity.intent.getLongExtra(C.ORDER_ID, 0))
    }

    @Test
    fun navigatorDebugBonusBlankCancelAndBlockScreensOpenTheirContent() {
        startInDayTheme("998901120003")
        // Kept so each back below can return to the home screen.
        val main = activity

        open(NavigatorListActivity::class.java)
        val list = activity.findViewById<ListView>(R.id.listView)
        // Looks up the index of the "Waze" row; single fails if it is missing or listed twice.
        val waze = (0 until list.adapter.count).single { list.adapter.getItem(it) == "Waze" }
        list.performItemClick(list.adapter.getView(waze, null, list), waze, 0)
        click("Save")
        assertEquals("Waze", CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME)
        // Save both stores the choice and finishes with RESULT_OK, so back only has to destroy it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        back(main)

        // Each button names what it does; the push test shows its message a moment later.
        val debug = open(DebugActivity::class.java)
        // The labels are read by id, so this also checks that each id is on the screen with that
        // text.
        assertEquals(listOf("Power saving status", "City Guide route", "Copy database", "Rating", "New order test", "Push info test", "Tracking test", "Update"),
            listOf(R.id.check_status, R.id.cityGuide, R.id.copyDB, R.id.driver_rating, R.id.newOrderTest, R.id.pushInfoTest, R.id.trackingTest, R.id.update).map(::text))
        activity.findViewById<View>(R.id.pushInfoTest).performClick()
        // The push test shows its message after a delay, so the loop runs for longer than one
        // idle.
        idle(30)
        assertTrue(activity is PushInfoActivity)
        assertTrue(screen().toString(), screen().any { it.startsWith("This is SPARTAAAAA!!!!!") })
        back(debug)
        back(main)

        open(BonusesFragmentActivity::class.java)
        waitFor("bonuses") { "Bonuses" in screen() }
        val page = views(activity.window.decorView).filterIsInstance<WebView>().single()
        // The bonuses page is loaded with the saved access token as a query parameter on the bonus
        // host.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("${CommonPrefModel.BONUS_HOST}?token=${CommonPrefModel.accessToken}"))
        back(main)

        open(BlankDummyActivity::class.java)
        // BlankDummyActivity finishes itself as soon as it starts.
        assertTrue(activity.isFinishing)
        back(main)

        lockPhone()
        open(OrderCancelActivity::class.java) { putExtra(C.MESSAGE, "The client cancelled the order") }
        assertTrue(screen().toString(), "The client cancelled the order" in screen())
        click("OK")
        // OK leaves the notice for MainActivity, asking it to restart.
        assertTrue(activity is MainActivity && activity.intent.getBooleanExtra("RESTART_REQUIRED", false))

        // Blocked: the reason is shown, and Exit logs the driver out.
        open(BlockActivity::class.java) { putExtra("message", "Your account is blocked, call 998712000000") }
        assertTrue(screen().toString(), "Your account is blocked, call 998712000000" in screen())
        // The options menu item with id 1 is the Exit that logs the driver out.
        shadowOf(activity).clickMenuItem(1)
        // Logging out ends on the registration screen.
        waitFor("logged out") { activity is RegistrationActivity }
    }

    @Test
    fun transferFormTakesTooLongNumbersAndFlagsTheReceiverId() {
        startInDayTheme("998901120004")
        open(MoneyTransferActivity::class.java)
        // Both values exceed Int.MAX_VALUE (2,147,483,647); the form must stay open rather than
        // fail.
        activity.findViewById<EditText>(R.id.money).setText("30000000000")
        activity.findViewById<EditText>(R.id.et_code).setText("30000000000")
        activity.findViewById<View>(R.id.send_money_button).performClick()
        idle()
        assertTrue(activity is MoneyTransferActivity && !activity.isFinishing)
        // The receiver id field is the one flagged.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorDriverId).visibility)
    }

    @Test
    fun theCancelNoticesOkLabelHasATextSize() {
        startInDayTheme("998901120005")
        lockPhone()
        open(OrderCancelActivity::class.java) { putExtra(C.MESSAGE, "The client cancelled the order") }
        // The OK button is a compound view whose label is its inner text_center.
        val ok = activity.findViewById<View>(R.id.okButton).findViewById<TextView>(R.id.text_center)
        assertEquals("OK", ok.text.toString())
        // The size is given as the failure message, so a zero is visible in the report.
        assertTrue(ok.textSize.toString(), ok.textSize > 0f)
    }

    /**
     * Starts the app for a driver who chose the day theme: the automatic one switches at a minute's
     * tick when it is night in Tashkent, and every activity started so far is made again.
     */
    private fun startInDayTheme(phone: String): Backend.Driver {
        // Set before start, so every activity start creates is already in the day theme.
        CommonPrefModel.MAP_MODE = C.DAY_MODE
        return start(phone)
    }

    /** The phone lies locked: the offer and the cancel notice show over the lock screen. */
    private fun lockPhone() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

    /** Starts the activity as Android does, with the extras; it comes on screen. */
    private fun open(type: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity {
        activity.startActivity(Intent(activity, type).apply(extras))
        idle()
        // This holds only if AppTest moved `activity` to the activity just started.
        assertEquals(type, activity.javaClass)
        return activity
    }

    /** The activity on screen finishes (back) and is destroyed, as Android does; the one under it is on screen again. */
    private fun back(to: Activity) {
        // Screens that finished themselves, such as the navigator list after Save, are not
        // finished a second time.
        if (!activity.isFinishing) activity.finish()
        // Pause, stop and destroy run in Android's order, so each activity's teardown code runs as
        // on a device.
        InstrumentationRegistry.getInstrumentation().apply {
            callActivityOnPause(activity)
            callActivityOnStop(activity)
            callActivityOnDestroy(activity)
        }
        // Detaching the window keeps the destroyed screen's views out of later lookups.
        activity.windowManager.removeViewImmediate(activity.window.decorView)
        activity = to
        idle()
    }

    /**
     * Reads only the front activity's window, unlike texts, so dialogs of other windows do not
     * count.
     */
    private fun screen(): List<String> = StartApp.visibleTexts(activity.window.decorView)

    /**
     * Assumes the id names a TextView on the front screen; a missing id fails with a null pointer.
     */
    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** An amount grouped in thousands as the reports write it. */
    private fun sum(amount: Int) = String.format("%,d", amount)
}
