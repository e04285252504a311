package com.zenvinia.mytaxidriver.profile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The profile from the profile tab, the taxi licence and the priority screens from the map's
 * priority badge, against the backend stand-in's record of the logged-in driver.
 */
class ProfileTest : AppTest() {

    @Test
    fun profileSummaryShowsTheDriverAndLogsOut() {
        val driver = start("998901120001") { selfEmployed = false; rating = 4.8; energy = 64 }
        CommonPrefModel.PHOTO_CONTROL_ENABLED = true
        openProfile()

        val texts = texts()
        for (text in listOf("Aziz Karimov", "${driver.id}", "4.8", "Chevrolet Cobalt", "01 A 123 BC", "City Taxi Park",
            "Photo control", "Self-employed", "Licence")) {
            assertTrue("$text not in $texts", text in texts)
        }
        clickDescription("Trailing icon button")
        click("Log out", last = true)
        waitFor("logout") { "PUT /v1/drivers/${driver.id}/logout/" in backend.requests() }
    }

    @Test
    fun priorityBadgeOnTheMapListsThePrioritiesAndOpensOneByItsAlias() {
        val driver = start("998901120004") { rank = 2; carYear = 2016 }
        CommonPrefModel.PHOTO_CONTROL_ENABLED = true
        CommonPrefModel.PRIORITY_ENABLED = true
        // branding 0 + rating 10 + level 10 + trusted 0 + licence 10 + car year 5 + energy 10
        waitFor("priority badge") { "45/75" in texts() }
        click("45/75")
        // Owned and ownable priorities, the panel scrolls to the latter.
        for (name in listOf("Rating", "Level", "License", "Car year", "Energy", "Branding", "Trusted driver")) {
            find(name) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true }
        }
        click("Level", last = true)
        waitFor("level") { destination() == R.id.priorityFragment && "Gold" in texts() }
        click("More details")
        waitFor("level details") { "Level 2" in texts() }
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/level-info" in backend.requests())
    }

    private fun openProfile() {
        click("Profile")
        click("Aziz")
        waitFor("profile") { destination() == R.id.profileFragment && "Aziz Karimov" in texts() }
    }
}
