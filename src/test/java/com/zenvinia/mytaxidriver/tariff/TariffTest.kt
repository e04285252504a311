package com.zenvinia.mytaxidriver.tariff

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer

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

    @Test
    fun firstStartNamesTheBaseTariffAndTheSurgeButtonShowsAndHidesItsLayers() {
        start("998901130002")
        // The home sheet's Tariffs row names the base tariff (the stand-in's "start").
        assertTrue(texts().toString(), "start" in texts())

        // The map style has the surge layer and the base tariff's surge level layer, as the tile server's has.
        var style: Style? = null
        views(activity.window.decorView).filterIsInstance<MapView>().first().getMapAsync { style = it.style }
        idle(10)
        val layers = listOf("surge_heatmap", "start").map { id -> object : Layer(id) {}.also { style!!.layers[id] = it } }

        clickDescription("Surge price icon")
        assertEquals(listOf("none", "none"), layers.map { it.properties["visibility"] })
        clickDescription("Surge price icon")
        assertEquals(listOf("visible", "visible"), layers.map { it.properties["visibility"] })
    }

    @Test
    fun aSaveTheServerRefusesWithoutATextShowsTheServiceError() {
        start("998901130006")
        click("Profile")
        click("Tariffs")
        waitFor("tariff rows") { "Comfort" in texts() }
        backend.tariffsDown = true
        click("Comfort")
        click("Save")
        waitFor("service error") { "Service error. Please try again later." in texts() }
    }

    /** The switches of the tariffs the driver controls, in list order. */
    private fun switches() = find("switch") { SemanticsProperties.ToggleableState in it.config }
        .map { it.config[SemanticsProperties.ToggleableState] }
}
