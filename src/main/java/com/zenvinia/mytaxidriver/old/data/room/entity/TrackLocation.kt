/*
 * Holds one GPS fix for track recording, built from an Android Location, a map LatLng or raw
 * coordinates; each constructor fills a different subset of fields and leaves the rest at their
 * zero defaults. The Location-based and timed constructors stamp systemTime and lastLocTime from
 * TimeUtil and, when C.DEBUG_GPS_SYSTEM_TIME is true, overwrite gpsTime with that stamp. The km/h
 * speed, distance, LatLng and text views read only the stored fields. cloneWithCurrentTime makes a
 * copy whose gpsTime is moved forward by the time elapsed since systemTime.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity

import android.location.Location
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import org.maplibre.android.geometry.LatLng

open class TrackLocation : Cloneable {

    var id: Long = 0
    /**
     * Only the two Location constructors assign this, so reading it on an instance built any other
     * way throws UninitializedPropertyAccessException.
     */
    lateinit var location: Location
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var gpsTime: Long = 0
    var systemTime: Long = 0
    /**
     * These are nullable, but every constructor here leaves them non-null; speedKmHour still
     * treats a null speed as 0.
     */
    var azimuth: Float? = 0f
    var accuracy: Float? = 0f
    var speed: Float? = 0f
    var driverStatus: Int = 0
    var satelliteCount: Int = 0
    var waitingStatus: Int = 0
    var isSent: Boolean = false
    var socketStatus: Int = 0
    var altitude: Double = 0.0
    var isCountrySide: Boolean = false
    var lastLocTime: Long = 0

    constructor()

    constructor(latLng: LatLng) {
        this.latitude = latLng.latitude
        this.longitude = latLng.longitude
        this.altitude = latLng.altitude
    }

    // The rotation value is stored in the altitude field
    constructor(latLng: LatLng, iconRotate: Double) {
        this.latitude = latLng.latitude
        this.longitude = latLng.longitude
        // toLatLng later hands this value back out as the LatLng altitude.
        this.altitude = iconRotate
    }

    constructor(lat: Double, lng: Double) {
        this.latitude = lat
        this.longitude = lng
    }

    constructor(lat: Double, lng: Double, gpsTime: Long, speed: Float) {
        this.latitude = lat
        this.longitude = lng
        this.gpsTime = gpsTime
        this.speed = speed
        this.systemTime = TimeUtil.currentTimeMillis()
        this.lastLocTime = TimeUtil.currentTimeMillis()
        // Replaces gpsTime with the local stamp, so gpsTime and systemTime are equal for this
        // point.
        if (C.DEBUG_GPS_SYSTEM_TIME) {
            this.gpsTime = systemTime
        }
    }

    /**
     * Unlike the two-argument Location constructor, this one records satelliteCount; because
     * isCountrySide has a default and comes first, callers that skip it must pass satelliteCount
     * by name.
     */
    constructor(
        loc: Location,
        isCountrySide: Boolean = false,
        satelliteCount: Int
    ) {
        this.satelliteCount = satelliteCount
        this.latitude = loc.latitude
        this.longitude = loc.longitude
        this.azimuth = loc.bearing
        this.accuracy = loc.accuracy
        this.speed = loc.speed
        this.gpsTime = loc.time
        this.lastLocTime = TimeUtil.currentTimeMillis()
        this.altitude = loc.altitude
        this.systemTime = TimeUtil.currentTimeMillis()
        this.isCountrySide = isCountrySide
        if (C.DEBUG_GPS_SYSTEM_TIME) {
            this.gpsTime = systemTime
        }
        location = loc
    }

    /**
     * This constructor leaves satelliteCount at 0.
     */
    constructor(
        loc: Location,
        isCountrySide: Boolean
    ) {
        this.latitude = loc.latitude
        this.longitude = loc.longitude
        this.azimuth = loc.bearing
        this.accuracy = loc.accuracy
        this.speed = loc.speed
        this.gpsTime = loc.time
        this.altitude = loc.altitude
        this.systemTime = TimeUtil.currentTimeMillis()
        this.lastLocTime = TimeUtil.currentTimeMillis()
        this.isCountrySide = isCountrySide
        if (C.DEBUG_GPS_SYSTEM_TIME) {
            this.gpsTime = systemTime
        }
        location = loc
    }

    /**
     * Location speed is in metres per second, so 10 m/s gives 36 km/h.
     */
    val speedKmHour: Float get() {
        val speed = speed ?: return 0f
        return speed * 3.6f
    }

    /**
     * Returns the straight-line distance in metres between the two coordinates via
     * Location.distanceTo, ignoring altitude, time and accuracy; a null argument yields 0.
     */
    fun distanceTo(loc: TrackLocation?): Float {
        return if (loc != null) {
            val locationA = Location("")
            locationA.latitude = this.latitude
            locationA.longitude = this.longitude

            val locationB = Location("")
            locationB.latitude = loc.latitude
            locationB.longitude = loc.longitude

            locationA.distanceTo(locationB)
        } else 0f
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // This is a shallow field copy, so the clone shares the same location object.
        return super.clone()
    }

    fun cloneWithCurrentTime(): TrackLocation? {
        return try {
            val trackLocation = clone() as TrackLocation
            // Extrapolates the GPS time by the local time elapsed since capture: with gpsTime
            // 1000, systemTime 5000 and now 8000, the copy gets 4000.
            trackLocation.gpsTime = gpsTime + (TimeUtil.currentTimeMillis() - systemTime)
            trackLocation.satelliteCount = 99
            trackLocation.systemTime = TimeUtil.currentTimeMillis()
            trackLocation
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            // Returns null on failure, so callers must handle a missing copy.
            null
        }
    }

    override fun toString(): String {
        // Speed is printed as truncated km/h: 4.9 m/s becomes 17.64 and prints as 17.
        return "id: ${this.id}\n" +
            "speed: ${this.speedKmHour.toInt()}\n" +
            "lat: ${this.latitude}\n" +
            "lon: ${this.longitude}\n" +
            "bearing: ${this.azimuth}\n" +
            "accuracy: ${this.accuracy}\n" +
            "satellite: ${this.satelliteCount}\n" +
            "gpsTime: ${DateUtil.serverTextFormat(gpsTime)}\n"
    }

    fun toLatLng() = LatLng(this.latitude, this.longitude, this.altitude)
}
