// Stands in for MapLibre's gestures library (org.maplibre.gl:maplibre-android-gestures 0.0.3, used by
// the Android SDK whose native renderer cannot load on the JVM): the detectors handed to the map's
// move and scale listeners. The stand-in map takes no touch gestures, so none is made.
package org.maplibre.android.gestures

class MoveGestureDetector

class StandardScaleGestureDetector
