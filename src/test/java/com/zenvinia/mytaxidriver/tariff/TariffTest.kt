package com.zenvinia.mytaxidriver.tariff

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.robolectric.annotation.GraphicsMode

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
        assertEquals("[1,3]", CommonPrefModel.tariffEnabledIds)
        assertEquals("1,3", CommonPrefModel.tariffEnabledIdList)

        start(driver.phone)
        click("Tariffs")
        waitFor("tariff sheet") { "Comfort" in texts() }
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), switches())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a phone, for the surge button's image
    fun firstStartNamesTheBaseTariffAndTheSurgeButtonShowsAndHidesItsLayers() {
        start("998901130002")
        // The home sheet's Tariffs row names the base tariff (the stand-in's "start").
        assertTrue(texts().toString(), "start" in texts())

        // The map style has the surge layer and the base tariff's surge level layer, as the tile server's has.
        var style: Style? = null
        views(activity.window.decorView).filterIsInstance<MapView>().first().getMapAsync { style = it.style }
        idle(10)
        val layers = listOf("surge_heatmap", "start").map { id -> object : Layer(id) {}.also { style!!.layers[id] = it } }

        // The button shows the surge price image (amber), not the locate control's.
        val icon = find("surge button") { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Surge price icon") == true }
            .first().boundsInWindow.center
        val screen = activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        assertEquals(0xFFFFB300.toInt(), screen.getPixel(icon.x.toInt(), icon.y.toInt()))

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
