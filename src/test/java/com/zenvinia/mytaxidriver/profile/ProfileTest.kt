/*
 * Each test starts the app as a driver the backend creates from a phone number, with record fields
 * overridden in the start lambda, and drives it by clicking visible texts or content descriptions.
 * It then waits until the navigation destination and on-screen texts match that record, or until
 * the expected request appears in the backend's request log. openProfile must follow start and
 * ends on profileFragment with the driver's name shown. back and webView find their targets
 * through semantics and the view tree rather than by id. Some tests change global state first,
 * such as CommonPrefModel flags, the default time zone or backend failure switches.
 */
package com.zenvinia.mytaxidriver.profile

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The profile from the profile tab, the taxi licence and the priority screens from the map's
 * priority badge, against the backend stand-in's record of the logged-in driver.
 */
class ProfileTest : AppTest() {

    @Test
    fun profileSummaryShowsTheDriverAndLogsOut() {
        val driver = start("998901120001") { selfEmployed = false; rating = 4.8; energy = 64 }
        // Set before openProfile so the profile screen is built with it, and the loop below
        // expects a "Photo control" row.
        CommonPrefModel.PHOTO_CONTROL_ENABLED = true
        openProfile()

        val texts = texts()
        // Checking each text separately makes a failure name the missing text and list everything
        // on screen; the id is interpolated because texts() holds strings.
        for (text in listOf("Aziz Karimov", "${driver.id}", "4.8", "Chevrolet Cobalt", "01 A 123 BC", "City Taxi Park",
            "Photo control", "Self-employed", "Licence")) {
            assertTrue("$text not in $texts", text in texts)
        }
        clickDescription("Trailing icon button")
        click("Log out", last = true)
        // Logout is confirmed only by the PUT request reaching the backend, not by any screen
        // state.
        waitFor("logout") { "PUT /v1/drivers/${driver.id}/logout/" in backend.requests() }
    }

    @Test
    fun personalCarAndTaxiParkInfoOpenFromTheProfileAndGoBack() {
        val driver = start("998901120002") { patronymic = "Olimovich" }
        openProfile()

        clickDescription("image description") // the chevron beside the phone number
        // The date is formatted in GMT, so within hours of midnight this day can differ from the
        // local calendar day.
        val today = SimpleDateFormat("dd.MM.yyyy").apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
        // Waiting on both the destination and the full name with patronymic passes only once the
        // screen shows the record's data, not merely once the fragment is current.
        waitFor("personal info") { destination() == R.id.aboutMeFragment && "Aziz Karimov Olimovich" in texts() }
        for (text in listOf(driver.passportNumber, today, "01.01.2030")) assertTrue("$text not in ${texts()}", text in texts())
        back()
        waitFor("profile again") { destination() == R.id.profileFragment }

        click("Chevrolet Cobalt")
        waitFor("car info") { destination() == R.id.aboutCarFragment && "01 A 123 BC" in texts() }
        assertTrue(texts().toString(), "White" in texts() && "2020" in texts())
        back()
        waitFor("profile again") { destination() == R.id.profileFragment }

        click("City Taxi Park")
        waitFor("taxi-park info") { destination() == R.id.aboutTaxiParkFragment && "Tashkent, Amir Temur street 1" in texts() }
        assertTrue(texts().toString(), "998 71 200 00 00" in texts())
        back()
        waitFor("profile again") { destination() == R.id.profileFragment }

        // A park phone kept without the country code (9 digits) is shown as it is.
        driver.taxiParkPhone = "712000000"
        // The record is changed after the first visit, so this expects the screen to read the park
        // again on reopening rather than reuse the earlier value.
        click("City Taxi Park")
        waitFor("taxi-park info again") { destination() == R.id.aboutTaxiParkFragment && "712000000" in texts() }
    }

    @Test
    fun carInfoTheServerFailsShowsTheServiceErrorAndGoesBack() {
        start("998901120006")
        openProfile()
        framesAt60Hz() // a spinner left on turns without end
        // Switched on only after the profile has loaded, so only the car screen's request fails.
        backend.account.carInfoDown = true

        click("Chevrolet Cobalt")
        waitFor("service error") { destination() == R.id.aboutCarFragment && "Service error. Please try again later." in texts() }
        // The error dialog's button with this label closes it and returns to the profile.
        click("Изменить заказ")
        waitFor("profile again") { destination() == R.id.profileFragment }
    }

    @Test
    fun registrationDateEastOfUtcShowsTheDayTheServerGave() {
        // Set before start so the app runs in GMT+5; parsing "2024-01-05 02:00:00" as local time
        // and printing it in UTC would give 21:00 on 04.01.2024, while the assertion expects the
        // server's 05.01.2024.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
        val driver = start("998901120005") { registered = "2024-01-05 02:00:00" }
        openProfile()

        clickDescription("image description") // the chevron beside the phone number
        waitFor("personal info") { destination() == R.id.aboutMeFragment && driver.passportNumber in texts() }
        assertTrue(texts().toString(), "05.01.2024" in texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as on a phone, for the tap on the link
    fun licenceShowsItsPriceAndOpensTheStateServicesPage() {
        start("998901120003") { licenseActive = false; taxiLicensePrice = 370000 }
        openProfile()

        click("Licence")
        waitFor("licence") { destination() == R.id.licenceFragment }
        // The price 370000 is expected grouped as "370,000", and the trailing space belongs to the
        // matched text.
        val info = "The licence costs 370,000 UZS. You can apply for it at my.gov.uz "
        assertTrue(texts().toString(), info in texts())
        click("Apply")
        // Apply is checked only through the intents the app opened, here the store link for the
        // state services app.
        assertTrue(opened.toString(), opened.any { it.data.toString() == "market://details?id=uz.uzinfocom.mygov" })
        // The tap point is computed from the node's own text layout: GetTextLayoutResult fills the
        // list, and the centre of the character one past the start of "my.gov.uz" falls inside the
        // link.
        tap(info) { node ->
            val layouts = mutableListOf<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            layouts.first().getBoundingBox(info.indexOf("my.gov.uz") + 1).center
        }
        waitFor("state services page") { destination() == R.id.myGovScreen }
        val web = webView()
        // Robolectric's shadow records the URL handed to the WebView without loading any page.
        assertEquals("https://my3.gov.uz/uz/service/308", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun priorityBadgeOnTheMapListsThePrioritiesAndOpensOneByItsAlias() {
        val driver = start("998901120004") { rank = 2; carYear = 2016; rating = 4.95; energy = 75; licenseExpires = "2031-03-01" }
        CommonPrefModel.PHOTO_CONTROL_ENABLED = true
        CommonPrefModel.PRIORITY_ENABLED = true
        // branding 0 + rating 10 + level 10 + trusted 0 + licence 10 + car year 5 + energy 10
        waitFor("priority badge") { "45/75" in texts() }
        // Each factor from the panel shows the driver's own record, and its back arrow returns to the map.
        for ((name, own) in listOf("Branding" to listOf("Your car is not branded"), "Rating" to listOf("Your rating is 4.95"),
            "Trusted driver" to listOf("Aziz Karimov", "0 orders"), "License" to listOf("Your license is active until 2031-03-01"),
            "Car year" to listOf("Your car is of 2016"), "Energy" to listOf("Your energy is 75", "70 and more"))) {
            // The panel is reopened on each pass because back() returns to the map; last = true
            // picks the last node with the factor's name.
            click("45/75")
            click(name, last = true)
            waitFor(name) { destination() == R.id.priorityFragment && texts().containsAll(own) }
            back()
            // Both conditions are needed: leaving priorityFragment alone could be seen before the
            // map has redrawn its badge.
            waitFor("map after $name") { destination() != R.id.priorityFragment && "45/75" in texts() }
        }
        click("45/75")
        // Owned and ownable priorities, the panel scrolls to the latter.
        for (name in listOf("Rating", "Level", "License", "Car year", "Energy", "Branding", "Trusted driver")) {
            // Matches only a node whose text equals the name exactly, so longer texts containing
            // it, such as "Your rating is 4.95", do not count.
            find(name) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true }
        }
        click("Level", last = true)
        waitFor("level") { destination() == R.id.priorityFragment && "Gold" in texts() }
        click("More details")
        waitFor("level details") { "Level 2" in texts() }
        // Opening "More details" is expected to load the level from the backend, so the request
        // log is checked as well as the screen.
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/level-info" in backend.requests())
    }

    /** The screen's own back arrow: the first button that shows no text. */
    private fun back() {
        // A node counts as having text if it or any descendant carries the Text property, so a
        // button labelled by a child text node is excluded too.
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any(::hasText)
        // The first clickable node without text is taken, so any earlier icon-only button would be
        // pressed instead of the arrow.
        clickNode(find("back arrow") { SemanticsActions.OnClick in it.config && !hasText(it) }.first())
    }

    private fun webView(): WebView {
        // Depth-first search that returns the first WebView met under v, descending only through
        // ViewGroups.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Window roots are searched in order; firstNotNullOf throws if no window holds a WebView.
        return windows().firstNotNullOf(::find)
    }

    private fun openProfile() {
        click("Profile")
        // The driver's first name is what the profile tab shows as the entry to the profile.
        click("Aziz")
        // The wait needs the full name as well as the destination, so it passes only after the
        // profile has loaded.
        waitFor("profile") { destination() == R.id.profileFragment && "Aziz Karimov" in texts() }
    }
}
