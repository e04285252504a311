/*
 * Collects origin and destination coordinates for an ETA request that Gson writes out through the
 * @Expose fields. Each setter call adds a new Location to its list, so calling setFrom twice gives
 * two origins.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.remote.request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ETARequest {

    @Expose
    private final List<Location> from = new ArrayList<>();
    @Expose
    private final List<Location> to = new ArrayList<>();

    public void setFrom(double from_lat, double from_lon) {
        from.add(new Location(from_lat, from_lon));
    }

    /**
     * The key labels the destination; origins are built without one, so their key stays null.
     */
    public void setTo(double to_lat, double to_lon, String key) {
        to.add(new Location(to_lat, to_lon, key));
    }

    class Location {
        @Expose private double lat;
        @Expose private double lon;
        @Expose private String key;

        Location(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        Location(double lat, double lon, String key) {
            this.lat = lat;
            this.lon = lon;
            this.key = key;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
