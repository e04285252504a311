package com.zenvinia.mytaxidriver.income

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.OrderFlow
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.income.presentation.IncomeScreen
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.bonus.BonusFragment
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.fragment.EnergyHistoryFragment
import com.zenvinia.mytaxidriver.old.presentation.orderReport.TipListFragment
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryDetailsScreen
import com.zenvinia.mytaxidriver.order_history.presentation.screen.OrderHistoryScreen
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Earnings, order history, the profile tab's menu and the legacy reports, each tried from the
 * start command's home screen against the backend stand-in.
 */
class EarningsTest : AppTest() {
    /**
     * A day in milliseconds, 86 400 000, used to date past orders.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Today holds 20 000 in cash and 15 000 by card, so the day shows 35 000 and 2 orders, and the
     * missed order adds nothing; the week adds the 30 000 from three days back, giving 65 000 and
     * 3; the order 40 days back falls outside every period.
     */
    @Test
    fun earningsForDayWeekAndMonthSumTheFinishedOrdersAndTipsAreListed() {
        val driver = backend.addDriver("998901110001", "Bobur", "Aliev")
        val now = System.currentTimeMillis()
        val cash = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 20000, "cash", 3000, now)
        val card = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 15000, "card", 0, now - 60_000)
        backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 30000, "cash", 0, now - 3 * day)
        backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 40000, "cash", 0, now - 40 * day)
        backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 0, "cash", 0, now)
        startHome(driver.phone)

        click("Profile")
        assertTrue(shown().toString(), "35 000 uzs" in shown() && "50 000 uzs" in shown())
        click("Income")
        assertTrue(screen() is IncomeScreen)
        assertShows("35 000 uzs", "Completed orders: 2", "Commission", "10.0%", "50 000 uzs")

        click("Week")
        assertShows("65 000 uzs", "Completed orders: 3", "50 000 uzs")
        click("Month")
        // The order from three days back counts in the month only if it falls in the current
        // calendar month; on the 1st to the 3rd it does not, which leaves 35 000 and 2.
        val inMonth = LocalDate.now().minusDays(3).monthValue == LocalDate.now().monthValue
        assertShows(if (inMonth) "65 000 uzs" else "35 000 uzs", "Completed orders: ${if (inMonth) 3 else 2}")

        click("Tips")
        assertTrue(screen() is TipListFragment)
        // Only the cash order, given 3000 in the argument before its time, is expected among the
        // tips; the card order, given 0, is not.
        assertShows("№ $cash", "Start")
        assertTrue("№ $card" !in shown())
    }

    @Test
    fun aFailedReportRequestKeepsTheBalanceOnScreen() {
        framesAt60Hz() // a shimmer in place of a lost balance runs without end
        val driver = backend.addDriver("998901110020", "Anvar", "Saidov")
        startHome(driver.phone)
        click("Profile")
        click("Income")
        assertShows("Commission", "50 000 uzs")
        // The connection to the server is lost: the week's report request fails.
        backend.stop()
        click("Week")
        waitFor("the failure's alert") { texts().any { "Failed to connect" in it } }
        // The 50 000 uzs shown before the failed request must still be on screen.
        assertTrue(shown().toString(), "50 000 uzs" in shown())
    }

    @Test
    fun orderHistoryListsFinishedMissedAndCancelledOrdersAndOpensOneOrder() {
        val driver = backend.addDriver("998901110002", "Dilshod", "Rasulov")
        val now = System.currentTimeMillis()
        val finished = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 27000, "cash", 0, now - 3600_000)
        val missed = backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 0, "cash", 0, now - 2 * 3600_000)
        val cancelled = backend.reports.pastOrder(driver.id, OrderFlow.CLIENT_CANCELLED, 0, "cash", 0, now - 3 * 3600_000)
        startHome(driver.phone)

        click("Profile")
        click("Order history")
        assertTrue(screen() is OrderHistoryScreen)
        // Completed is the tab shown first, so only the finished order is listed until Missed or
        // Cancelled is clicked.
        assertShows("Completed", "Order $finished", "27 000 UZS")
        assertTrue("Order $missed" !in shown())
        click("Missed")
        assertShows("Order $missed")
        click("Cancelled")
        assertShows("Order $cancelled")

        click("Completed")
        click("Order $finished")
        assertTrue(screen() is OrderHistoryDetailsScreen)
        // The -2 700 UZS is 10 percent of the 27 000 fare, the commission rate that the income
        // screen shows.
        assertShows("Amir Temur avenue 15", "Chorsu bazaar", "27 000 UZS", "-2 700 UZS")
        assertTrue(backend.requests().toString(), "GET /v3/drivers/${driver.id}/orders/$finished/" in backend.requests())
    }

    @Test
    fun profileMenuShowsTheDriverAndEachEntryOpensItsScreen() {
        val driver = backend.addDriver("998901110003", "Jasur", "Tursunov")
        driver.balance = 125000
        startHome(driver.phone)

        click("Profile")
        assertShows("Jasur", "ID: ${driver.id}", "125 000 uzs", "0 uzs")
        for ((entry, target) in listOf(
            "Jasur" to R.id.profileFragment, "Income" to R.id.incomeScreen, "Wallet" to R.id.walletFragment,
            "Order history" to R.id.orderHistoryScreen, "Diagnostics" to R.id.diagnosticsScreen,
            "Photo control" to R.id.photoControlFragment, "Tariffs" to R.id.tariffListScreen, "Bonuses" to R.id.bonusFragment,
            "Settings" to R.id.settingsFragment,
        )) {
            // Settings is the top bar's icon.
            if (entry == "Settings") clickDescription(entry) else click(entry)
            // The entry text is the assertion message, so a failure names the menu entry; going
            // back must then return to mainFragment.
            assertEquals(entry, target, destination())
            activity.onBackPressed()
            // Idling lets the back navigation settle before the destination is read.
            idle()
            assertEquals(entry, R.id.mainFragment, destination())
        }
    }

    @Test
    fun bonusPageOpensForTheDriver() {
        val driver = backend.addDriver("998901110004", "Sardor", "Karimov")
        CommonPrefModel.BONUS_HOST = backend.baseUrl() + "public/driver-bonus/"
        startHome(driver.phone)

        click("Profile")
        click("Bonuses")
        assertTrue(screen() is BonusFragment)
        val web = find(activity.window.decorView, WebView::class.java)!!
        // The loaded URL is the bonus host with the driver's token and the app language as query
        // parameters.
        assertEquals("${backend.baseUrl()}public/driver-bonus/?token=${CommonPrefModel.accessToken}&lang=${CommonPrefModel.APP_LANGUAGE}",
            shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun energyHistoryFromTheMapsEnergyBadgeListsWhatEachOrderGaveOrTook() {
        val driver = backend.addDriver("998901110005", "Olim", "Qodirov")
        val now = System.currentTimeMillis()
        val finished = backend.reports.pastOrder(driver.id, OrderFlow.FINISHED, 27000, "cash", 0, now - 3600_000)
        val missed = backend.reports.pastOrder(driver.id, OrderFlow.MISSED, 0, "cash", 0, now - 2 * 3600_000)
        startHome(driver.phone)
        // Remote config's switch, read when the map tab comes on screen.
        CommonPrefModel.ENERGY_IS_ENABLED = true
        // Going to Profile first means that clicking Map brings the map tab on screen again after
        // the switch is set.
        click("Profile")
        click("Map")
        // The test expects the energy badge to read 100.
        click("100")
        click("Energy history")
        assertTrue(screen() is EnergyHistoryFragment)
        // The finished order is expected to give +2 energy and the missed one to take 5.
        assertShows("№ $finished", "+2", "№ $missed", "-5")
    }

    // ---- what the driver sees ----

    /** The launch screen hands over to the home screen once the app has launched (a slow machine may return earlier). */
    private fun startHome(phone: String) {
        start(phone) {}
        // Home counts as reached only when MainActivity is on screen and not finishing, and the
        // app has marked itself launched.
        waitFor("home screen", 60) { activity is MainActivity && MyTaxiDriver.IS_LAUNCHED && !activity.isFinishing }
    }

    /**
     * The current screen is the nav host's primary navigation fragment; the !! fails the test if
     * the nav host is absent.
     */
    private fun screen(): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment

    /** The texts on screen, no-break spaces read as spaces. */
    private fun shown() = texts().map { it.replace('\u00a0', ' ') }

    /**
     * Waits until every wanted string equals some whole text on screen.
     */
    private fun assertShows(vararg wanted: String) = waitFor("${wanted.toList()}") { shown().containsAll(wanted.toList()) }

    /**
     * Searches depth-first with children in order, and returns the first view of the type, the
     * root included.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
}
