package com.zenvinia.mytaxidriver.income

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.OrderFlow
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.income.presentation.IncomeScreen
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.bonus.BonusFragment
import com.zenvinia.mytaxidriver.old.presentation.orderReport.TipListFragment
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryDetailsScreen
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryScreen
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Earnings, order history, the profile tab's menu and the legacy reports, each tried from the
 * start command's home screen against the backend stand-in.
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class EarningsTest {

    private val backend = StartApp.backend
    private val day = 24 * 3600 * 1000L

    @Test
    fun earningsForDayWeekAndMonthSumTheFinishedOrdersAndTipsAreListed() {
        val driver = backend.addDriver("998901110001", "Bobur", "Aliev")
        val now = System.currentTimeMillis()
        val cash = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 20000, "cash", 3000, now)
        val card = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 15000, "card", 0, now - 60_000)
        backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 30000, "cash", 0, now - 3 * day)
        backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 40000, "cash", 0, now - 40 * day)
        backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 0, "cash", 0, now)
        val activity = start(driver.phone)

        click(activity, "Profile")
        assertTrue(texts(activity).toString(), "35 000 uzs" in texts(activity) && "50 000 uzs" in texts(activity))
        click(activity, "Income")
        assertTrue(screen(activity) is IncomeScreen)
        assertShows(activity, "35 000 uzs", "Completed orders: 2", "Commission", "10.0%", "50 000 uzs")

        click(activity, "Week")
        assertShows(activity, "65 000 uzs", "Completed orders: 3", "50 000 uzs")
        click(activity, "Month")
        val inMonth = LocalDate.now().minusDays(3).monthValue == LocalDate.now().monthValue
        assertShows(activity, if (inMonth) "65 000 uzs" else "35 000 uzs", "Completed orders: ${if (inMonth) 3 else 2}")

        click(activity, "Tips")
        assertTrue(screen(activity) is TipListFragment)
        assertShows(activity, "№ $cash", "Start")
        assertTrue("№ $card" !in texts(activity))
    }

    @Test
    fun orderHistoryListsFinishedMissedAndCancelledOrdersAndOpensOneOrder() {
        val driver = backend.addDriver("998901110002", "Dilshod", "Rasulov")
        val now = System.currentTimeMillis()
        val finished = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 27000, "cash", 0, now - 3600_000)
        val missed = backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 0, "cash", 0, now - 2 * 3600_000)
        val cancelled = backend.reports.pastOrder(driver.id, OrderFlow.CLIENT_CANCELLED, 0, "cash", 0, now - 3 * 3600_000)
        val activity = start(driver.phone)

        click(activity, "Profile")
        click(activity, "Order history")
        assertTrue(screen(activity) is OrderHistoryScreen)
        assertShows(activity, "Completed", "Order $finished", "27 000 UZS")
        assertTrue("Order $missed" !in texts(activity))
        click(activity, "Missed")
        assertShows(activity, "Order $missed")
        click(activity, "Cancelled")
        assertShows(activity, "Order $cancelled")

        click(activity, "Completed")
        click(activity, "Order $finished")
        assertTrue(screen(activity) is OrderHistoryDetailsScreen)
        assertShows(activity, "Amir Temur avenue 15", "Chorsu bazaar", "27 000 UZS", "-2 700 UZS")
        assertTrue(backend.requests().toString(), "GET /v3/drivers/${driver.id}/orders/$finished/" in backend.requests())
    }

    @Test
    fun profileMenuShowsTheDriverAndEachEntryOpensItsScreen() {
        val driver = backend.addDriver("998901110003", "Jasur", "Tursunov")
        driver.balance = 125000
        val activity = start(driver.phone)

        click(activity, "Profile")
        assertShows(activity, "Jasur", "ID: ${driver.id}", "125 000 uzs", "0 uzs")
        for ((entry, destination) in listOf(
            "Jasur" to R.id.profileFragment, "Income" to R.id.incomeScreen, "Wallet" to R.id.walletFragment,
            "Order history" to R.id.orderHistoryScreen, "Diagnostics" to R.id.diagnosticsScreen,
            "Photo control" to R.id.photoControlFragment, "Tariffs" to R.id.tariffListScreen, "Bonuses" to R.id.bonusFragment,
            "Settings" to R.id.settingsFragment,
        )) {
            click(activity, entry)
            assertEquals(entry, destination, navController(activity).currentDestination?.id)
            activity.onBackPressed()
            settle()
            assertEquals(entry, R.id.mainFragment, navController(activity).currentDestination?.id)
        }
    }

    @Test
    fun bonusPageOpensForTheDriver() {
        val driver = backend.addDriver("998901110004", "Sardor", "Karimov")
        CommonPrefModel.BONUS_HOST = backend.baseUrl() + "public/driver-bonus/"
        val activity = start(driver.phone)

        click(activity, "Profile")
        click(activity, "Bonuses")
        assertTrue(screen(activity) is BonusFragment)
        val web = find(activity.window.decorView, WebView::class.java)!!
        assertEquals("${backend.baseUrl()}public/driver-bonus/?token=${CommonPrefModel.accessToken}&lang=${CommonPrefModel.APP_LANGUAGE}",
            shadowOf(web).lastLoadedUrl)
    }

    // ---- helpers: what the driver sees and taps ----

    /** The start command, then on until the launch screen has handed over to the home screen (a slow machine may return earlier). */
    private fun start(phone: String): Activity {
        var activity = StartApp.startApp(backend, phone)
        val app = activity.application
        repeat(400) {
            if (activity is MainActivity && MyTaxiDriver.IS_LAUNCHED && !activity.isFinishing) return activity
            shadowOf(app).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            } ?: settle(5)
        }
        return activity
    }

    private fun navController(activity: Activity) =
        androidx.navigation.fragment.NavHostFragment.findNavController(host(activity))

    private fun host(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!

    private fun screen(activity: Activity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /** The app's windows, the activity's first and then dialogs and sheets over it. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }.filter { it.isShown }

    private fun texts(activity: Activity) = windows().flatMap { StartApp.visibleTexts(it) }.map { it.replace('\u00a0', ' ') }

    private fun assertShows(activity: Activity, vararg wanted: String) {
        var seen = texts(activity)
        repeat(40) {
            if (wanted.all { it in seen }) return
            settle(5)
            seen = texts(activity)
        }
        assertTrue("${wanted.filter { it !in seen }} not in $seen", wanted.all { it in seen })
    }

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun click(activity: Activity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.boundsInWindow.isEmpty) null else node.takeIf {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.replace('\u00a0', ' ') == text } == true ||
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
            }
                ?: node.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        var node: SemanticsNode? = null
        repeat(40) {
            if (node == null) {
                node = windows().flatMap { roots(it) }.reversed().firstNotNullOfOrNull {
                    it.measureAndLayoutForTest()
                    find(it.semanticsOwner.unmergedRootSemanticsNode)
                }
                if (node == null) settle(5)
            }
        }
        assertTrue("$text not in ${texts(activity)}", node != null)
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun settle(turns: Int = 40) = repeat(turns) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
