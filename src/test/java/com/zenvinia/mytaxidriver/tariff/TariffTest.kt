package com.zenvinia.mytaxidriver.tariff

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tariffs that receive orders: switched from the profile tab's Tariffs entry, shown on the map tab. */
class TariffTest : AppTest() {

    @Test
    fun switchedOffTariffIsSavedKeptAfterARestartAndShownOnTheMap() {
        val driver = start("998901130001")
        click("Profile")
        click("Tariffs")
        waitFor("tariff rows") { listOf("Start", "Main", "Comfort", "Delivery").all { it in texts() } }
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), switches())

        click("Comfort")
        click("Save")
        waitFor("map") { destination() == R.id.mainFragment }
        assertEquals(setOf(1L, 3L), driver.enabledTariffs)

        start(driver.phone)
        click("Tariffs")
        waitFor("tariff sheet") { "Comfort" in texts() }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), switches())
    }

    /** The switches of the tariffs the driver controls, in list order. */
    private fun switches() = find("switch") { SemanticsProperties.ToggleableState in it.config }
        .map { it.config[SemanticsProperties.ToggleableState] }
}
