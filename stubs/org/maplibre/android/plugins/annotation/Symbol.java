// Stands in for MapLibre's annotation plugin (org.maplibre.gl:android-plugin-annotation-v9 3.0.2,
// which needs the SDK's native renderer that cannot load on the JVM): one map marker, holding where
// it is and which icon it shows.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

public class Symbol {
    private final long id;
    private LatLng latLng;
    private final String iconImage;
    private final Float iconSize;
    private String iconAnchor;

    Symbol(long id, SymbolOptions options) {
        this.id = id;
        latLng = options.getLatLng();
        iconImage = options.getIconImage();
        iconSize = options.getIconSize();
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public Float getIconSize() {
        return iconSize;
    }

    public String getIconAnchor() {
        return iconAnchor;
    }

    public void setIconAnchor(String iconAnchor) {
        this.iconAnchor = iconAnchor;
    }
}
