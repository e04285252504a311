/*
 * Launches the driver's chosen navigation app with a route built from an order, and opens that
 * app's store listing when it is not installed. invoke first assembles a command string for the
 * "СитиГИД" navigator from the order's coordinates. It then switches on
 * CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME and, in one branch per navigator, builds an Intent
 * carrying extras or a geo/app URI and starts it through MyTaxiDriver.context. Every branch except
 * "СитиГИД" routes to the pickup (from) point for any status other than 3, and to the destination
 * or the B–E route points for status 3. Each branch catches ActivityNotFoundException and passes a
 * package id to openGooglePlay, which tries the store app first and then the store web page.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import java.util.Locale
import javax.inject.Inject

class OpenMapUseCase @Inject constructor() {
    /**
     * Maps a navigator name, spelled exactly as the values matched in invoke, to the app package
     * that receives the intent. Only the "Maps.me", "bGEO" and "Yandex.Maps" branches read it; the
     * other branches hard-code the same package strings, so a package change has to be made in
     * both places.
     */
    val map: HashMap<String, String> = hashMapOf(
        "2GIS" to "ru.dublgis.dgismobile",
        "СитиГИД" to "net.probki.cityguide.taxi",
        "Yandex.Navigator" to "ru.yandex.yandexnavi",
        "Maps.me" to "com.mapswithme.maps.pro",
        "Waze" to "com.waze",
        "Yandex.Maps" to "ru.yandex.yandexmaps",
        "bGEO" to "net.probki.bgeo"
    )

    /**
     * Builds and launches a route for order in the navigator named by
     * CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME. status defaults to 2, and the value 3 switches
     * the branches from the pickup point to the destination or route points. If the setting
     * matches no branch, nothing is launched and the call returns without error.
     */
    operator fun invoke(order: Order, status: Int = 2) {
        // Command for "СитиГИД": this prefix, then the point count, then the space-separated
        // lat/lon pairs gathered in routesLocation.
        val routeForCitiguides = StringBuilder("cgcmd delroute setroute ")
        // Holds the " lat lon" pairs, each prefixed by a space, one for every point counted in
        // points, in route order.
        val routesLocation = StringBuilder()
        // Collects the lat_from/lon_from, lat_via_N/lon_via_N and lat_to/lon_to key texts in the
        // same order as the route points.
        val routesLocationForBGeo = StringBuilder()
        // Counts the pairs written to routesLocation. It starts at 1 for the one expected pair,
        // drops when that pair is missing and rises for each extra route point, so it has to stay
        // in step with the appends below.
        var points = 1
        // With status 3 the "СитиГИД" route is the pickup point alone. A latitude or longitude of
        // exactly 0.0 counts as no coordinate, which gives points 0 and no pair.
        if (status == 3) {
            if (order.fromLatitude != 0.0 && order.fromLongitude != 0.0) {
                routesLocation.append(" ").append(order.fromLatitude).append(" ")
                    .append(order.fromLongitude)
            } else
                points--
        } else {
            // Otherwise the route follows points B to E when routePoints exists, and falls back to
            // the single destination when it does not.
            if (order.routePoints != null) {

                routesLocationForBGeo.append("lat_from=").append(order.fromLatitude)
                    .append("lon_from=")
                    .append(order.fromLongitude)

                // point B
                if (order.routePoints?.bPoint != null) {
                    // B is the first point of a multi-point route and takes up the starting count
                    // of 1. When B is null the count drops to 0, so only the later points are
                    // counted.
                    routesLocation.append(" ")
                        .append(order.routePoints?.bPoint?.latitude)
                        .append(" ")
                        .append(order.routePoints?.bPoint?.longitude)
                    // A point is written as a via entry only when a later point exists; the last
                    // point present is written as lat_to/lon_to. Example: with B and C present, B
                    // becomes lat_via_0 and C becomes lat_to.
                    if (order.routePoints?.cPoint != null) {
                        routesLocationForBGeo.append("lat_via_0=").append(order.routePoints?.bPoint?.latitude)
                            .append("lon_via_0=")
                            .append(order.routePoints?.bPoint?.longitude)
                    } else {
                        routesLocationForBGeo.append("lat_to=")
                            .append(order.routePoints?.bPoint?.latitude).append("lon_to=")
                            .append(order.routePoints?.bPoint?.longitude)
                    }
                } else
                    points--
                // point C
                if (order.routePoints?.cPoint != null) {
                    // C, D and E each add one pair. Example: with B, C and D present, points is 1
                    // + 1 + 1 = 3 and three pairs are appended.
                    points++
                    routesLocation.append(" ")
                        .append(order.routePoints?.cPoint?.latitude)
                        .append(" ")
                        .append(order.routePoints?.cPoint?.longitude)
                    if (order.routePoints?.dPoint != null) {
                        routesLocationForBGeo.append("lat_via_1=").append(order.routePoints?.cPoint?.latitude)
                            .append("lon_via_1=")
                            .append(order.routePoints?.cPoint?.longitude)
                    } else {
                        routesLocationForBGeo.append("lat_to=")
                            .append(order.routePoints?.cPoint?.latitude)
                            .append("lon_to=")
                            .append(order.routePoints?.cPoint?.longitude)
                    }
                }
                // point D
                if (order.routePoints?.dPoint != null) {
                    points++
                    routesLocation.append(" ")
                        .append(order.routePoints?.dPoint?.latitude)
                        .append(" ")
                        .append(order.routePoints?.dPoint?.longitude)
                    if (order.routePoints?.ePoint != null) {
                        routesLocationForBGeo.append("lat_via_2=").append(order.routePoints?.dPoint?.latitude)
                            .append("lon_via_2=")
                            .append(order.routePoints?.dPoint?.longitude)
                    } else {
                        routesLocationForBGeo.append("lat_to=")
                            .append(order.routePoints?.dPoint?.latitude)
                            .append("lon_to=")
                            .append(order.routePoints?.dPoint?.longitude)
                    }
                }
                // point E
                if (order.routePoints?.ePoint != null) {
                    // E has no later point, so it is always written as the destination.
                    points++
                    routesLocation.append(" ")
                        .append(order.routePoints?.ePoint?.latitude)
                        .append(" ")
                        .append(order.routePoints?.ePoint?.longitude)
                    routesLocationForBGeo.append("lat_to=")
                        .append(order.routePoints?.ePoint?.latitude)
                        .append("lon_to=")
                        .append(order.routePoints?.ePoint?.longitude)
                }
            } else {
                // Without route points the destination is used. A null or 0.0 value for either
                // coordinate counts as absent and lowers points to 0.
                if (order.toLatitude != null && order.toLongitude != null
                    && order.toLatitude != 0.0 && order.toLongitude != 0.0
                ) {
                    routesLocation.append(" ").append(order.toLatitude).append(" ")
                        .append(order.toLongitude)
                    routesLocationForBGeo.append("lat_to=").append(order.toLatitude)
                        .append("lon_to=").append(order.toLongitude)
                } else
                    points--
            }
        }
        // Example: B at 55.75, 37.61 and C at 55.8, 37.5 produce "cgcmd delroute setroute 2 55.75
        // 37.61 55.8 37.5", with the doubles written by StringBuilder.append.
        routeForCitiguides.append(points).append(routesLocation)

        // Matches the exact stored string; a value other than these seven names launches nothing.
        when (CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME) {
            "Maps.me" -> {
                try {
                    val intent: Intent
                    val lon: Double?
                    val lat: Double?
                    intent = Intent("com.mapswithme.maps.pro.action.BUILD_ROUTE")
                    intent.setPackage(map["Maps.me"])
                    // For any status but 3 the pickup coordinates are sent as the lat_to/lon_to
                    // extras. With status 3 the destination is sent only when its latitude is
                    // non-null and non-zero; otherwise the intent carries no target extras.
                    if (status != 3) {
                        intent.putExtra("lat_to", order.fromLatitude)
                        intent.putExtra("lon_to", order.fromLongitude)
                    } else if (order.toLatitude != null && order.toLatitude != 0.0) {
                        lon = order.toLongitude
                        lat = order.toLatitude
                        intent.putExtra("lat_to", lat)
                        intent.putExtra("lon_to", lon)
                    }
                    // setFlags replaces all flags on the intent, so it has to run before addFlags
                    // or FLAG_ACTIVITY_NEW_TASK would be lost. NEW_TASK is what allows
                    // startActivity from a context that is not an Activity.
                    val flags: Int = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    intent.setFlags(flags)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyTaxiDriver.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The argument already includes "&hl=en", so the store URL ends in
                    // details?id=com.mapswithme.maps.pro&hl=en.
                    openGooglePlay("com.mapswithme.maps.pro&hl=en")
                }
            }
            "СитиГИД" -> try {
                val intent: Intent
                intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                // "СитиГИД" receives the whole route as text: an ACTION_SEND with this custom MIME
                // type and the cgcmd command in EXTRA_TEXT. status is not checked in this branch;
                // it only shaped the command above.
                intent.setType("vnd.android.cursor.item/vnd.net.probki.cityguide.cmd")
                intent.putExtra(Intent.EXTRA_TEXT, routeForCitiguides.toString())
                intent.setPackage("net.probki.cityguide.taxi")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                MyTaxiDriver.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("cityguide.probki.net&hl=en")
            }
            "2GIS" -> try {
                var latlng = "dgis://"
                val sb2GIS: StringBuilder
                var intent2gis: Intent
                val latTo: Double?
                val longTo: Double?
                sb2GIS = StringBuilder()
                if (status != 3) {
                    // These URIs put longitude before latitude, and %f with Locale.US gives six
                    // decimals and a dot. Example: latitude 55.75 and longitude 37.61 become
                    // ".../to/37.610000,55.750000".
                    latlng = String.format(
                        Locale.US,
                        "dgis://2gis.ru/routeSearch/rsType/car/to/%f,%f",
                        order.fromLongitude,
                        order.fromLatitude
                    )
                } else if (order.toLatitude != null && order.toLatitude != 0.0) {
                    // The destination is used only when its latitude is non-null and non-zero; the
                    // longitude is not checked.
                    latTo = order.toLatitude
                    longTo = order.toLongitude
                    latlng = String.format(
                        Locale.US,
                        "dgis://2gis.ru/routeSearch/rsType/car/to/%f,%f",
                        longTo,
                        latTo
                    )
                } else {
                    // With status 3 and no usable destination, only point B is sent, as a via
                    // segment.
                    if (order.routePoints != null) {
                        if (order.routePoints?.bPoint != null) {
                            longTo = order.routePoints?.bPoint?.longitude
                            latTo = order.routePoints?.bPoint?.latitude
                            val via = String.format(
                                Locale.US,
                                "dgis://2gis.ru/routeSearch/rsType/car/via/%f,%f",
                                longTo,
                                latTo
                            )
                            sb2GIS.append(via)
                        }
                        latlng = sb2GIS.toString()
                    }
                }
                intent2gis = Intent(Intent.ACTION_VIEW, Uri.parse(latlng))
                // setPackage limits resolution to that app, so startActivity throws
                // ActivityNotFoundException when it is not installed, and the catch below handles
                // that.
                intent2gis.setPackage("ru.dublgis.dgismobile")
                intent2gis.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                MyTaxiDriver.context.startActivity(intent2gis)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("ru.dublgis.dgismobile&hl=en")
            }
            "Waze" -> try {
                var lontaxlng: String? = ""
                var intentWaze: Intent
                var endTaxWaze: Double?
                var latTaxWaze: Double?
                val sbWaze: StringBuilder
                sbWaze = StringBuilder()
                // Base of the web deep link; the coordinates are appended to it below.
                val first = String.format(Locale.US, "https://waze.com/ul?ll")
                sbWaze.append(first)
                // For any status but 3 a geo: URI with q=lat,lon is used in place of the web link,
                // e.g. "geo:?q=55.750000,37.610000".
                if (status != 3)
                    lontaxlng = String.format(
                        Locale.US, "geo:?q=%f,%f", order.fromLatitude,
                        order.fromLongitude
                    )
                else if (order.toLatitude != null && order.toLatitude != 0.0 && order.routePoints == null) {
                    // Here endTaxWaze holds the latitude and latTaxWaze the longitude. In the
                    // route-point case below they hold the opposite values, so the order of the
                    // format arguments, not the names, decides which is which.
                    endTaxWaze = order.toLatitude
                    latTaxWaze = order.toLongitude
                    lontaxlng =
                        String.format(Locale.US, "geo:?q=%f,%f", endTaxWaze, latTaxWaze)
                } else {
                    // Point B completes the ll parameter as "=lat,lon", and C, D and E follow in
                    // order; each is skipped when it is null. If routePoints is also null,
                    // lontaxlng stays empty.
                    if (order.routePoints != null) {

                        if (order.routePoints?.bPoint != null) {
                            latTaxWaze = order.routePoints?.bPoint?.latitude
                            endTaxWaze = order.routePoints?.bPoint?.longitude
                            val via = String.format(Locale.US, "=%f,%f", latTaxWaze, endTaxWaze)
                            sbWaze.append(via)
                        }
                        if (order.routePoints?.cPoint != null) {
                            latTaxWaze = order.routePoints?.cPoint?.latitude
                            endTaxWaze = order.routePoints?.cPoint?.longitude
                            val ll = String.format(Locale.US, "&ll=%f,%f", latTaxWaze, endTaxWaze)
                            sbWaze.append(ll)
                        }
                        if (order.routePoints?.dPoint != null) {

                            latTaxWaze = order.routePoints?.dPoint?.latitude
                            endTaxWaze = order.routePoints?.dPoint?.longitude
                            val q = String.format(Locale.US, "&%f,%f", latTaxWaze, endTaxWaze)
                            sbWaze.append(q)
                        }
                        if (order.routePoints?.ePoint != null) {
                            latTaxWaze = order.routePoints?.ePoint?.latitude
                            endTaxWaze = order.routePoints?.ePoint?.longitude
                            val q = String.format(Locale.US, "&%f,%f", latTaxWaze, endTaxWaze)
                            sbWaze.append(q)
                        }
                        lontaxlng = sbWaze.toString()
                    }
                }

                // The Waze package is set after the URI is parsed, which limits resolution to that
                // app; when it is not installed, the catch below opens its store page.
                intentWaze = Intent(Intent.ACTION_VIEW, Uri.parse(lontaxlng))
                intentWaze.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentWaze.setPackage("com.waze")
                MyTaxiDriver.context.startActivity(intentWaze)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("com.waze&hl=en")
            }
            "bGEO" -> try {
                // Stays empty when status is 3 and the destination latitude is null or zero, and
                // in that case an empty URI is launched.
                var location = ""
                var intentBgeo: Intent
                val latBGeo: Double?
                val lonBGeo: Double?
                if (status != 3)
                    // Uses a standard geo URI with zoom 12 and navigate=yes. Example: latitude
                    // 55.75 and longitude 37.61 give "geo:55.750000,37.610000?z=12&navigate=yes".
                    location = String.format(
                        Locale.US,
                        "geo:%f,%f?z=%d&navigate=yes", order.fromLatitude,
                        order.fromLongitude,
                        12
                    )
                else if (order.toLatitude != null && order.toLatitude != 0.0) {
                    latBGeo = order.toLatitude
                    lonBGeo = order.toLongitude
                    location = String.format(
                        Locale.US,
                        "geo:%f,%f?z=%d&navigate=yes",
                        latBGeo,
                        lonBGeo,
                        12
                    )
                }

                intentBgeo = Intent(Intent.ACTION_VIEW, Uri.parse(location))
                intentBgeo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running navigator activity
                // forward instead of stacking a new copy.
                intentBgeo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                intentBgeo.setPackage(map["bGEO"])
                MyTaxiDriver.context.startActivity(intentBgeo)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("net.probki.bgeo&hl=en")
            }
            "Yandex.Navigator" -> try {
                // Navigator route action: the target goes in the lat_to/lon_to extras and
                // intermediate points in lat_via_N/lon_via_N.
                val intent = Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP")
                intent.setPackage("ru.yandex.yandexnavi")
                if (status != 3) {
                    intent.putExtra("lat_to", order.fromLatitude)
                    intent.putExtra("lon_to", order.fromLongitude)
                } else {
                    // The destination is used only when there are no route points; when route
                    // points exist they take priority over toLatitude.
                    if (order.toLatitude != null && order.toLatitude != 0.0 && order.routePoints == null) {
                        intent.putExtra("lat_to", order.toLatitude)
                        intent.putExtra("lon_to", order.toLongitude)
                    } else {
                        if (order.routePoints != null) {
                            val latFrom = order.fromLatitude
                            val lonFrom = order.fromLongitude
                            // Follows the same via/to rule as the command above: B, C and D become
                            // via 0, 1 and 2 only when the next letter exists, and otherwise
                            // become lat_to/lon_to. A later putExtra with the same key replaces
                            // the earlier one. Example: with B and D present but no C, lat_to is
                            // first B and then D, so D ends up as the destination.
                            if (order.routePoints?.bPoint != null) {
                                if (order.routePoints?.cPoint != null) {
                                    intent.putExtra(
                                        "lat_via_0",
                                        order.routePoints?.bPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_0",
                                        order.routePoints?.bPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.bPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.bPoint?.longitude
                                    )
                                }
                            }
                            if (order.routePoints?.cPoint != null) {
                                if (order.routePoints?.dPoint !== null) {
                                    intent.putExtra(
                                        "lat_via_1",
                                        order.routePoints?.cPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_1",
                                        order.routePoints?.cPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.cPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.cPoint?.longitude
                                    )
                                }
                            }
                            if (order.routePoints?.dPoint != null) {
                                if (order.routePoints?.ePoint != null) {
                                    intent.putExtra(
                                        "lat_via_2",
                                        order.routePoints?.dPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_2",
                                        order.routePoints?.dPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.dPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.dPoint?.longitude
                                    )
                                }
                            }
                            // E has no later point, so it is always the destination and replaces
                            // any lat_to set above.
                            if (order.routePoints?.ePoint != null) {
                                intent.putExtra("lat_to", order.routePoints?.ePoint?.latitude)
                                intent.putExtra("lon_to", order.routePoints?.ePoint?.longitude)
                            }
                        }
                    }
                }
                // setFlags runs first and addFlags second, for the same reason as in the "Maps.me"
                // branch.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                MyTaxiDriver.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("ru.yandex.yandexnavi&hl=en")
            }
            "Yandex.Maps" -> try {
                // Uses the same extras layout and rules as the "Yandex.Navigator" branch, with
                // this action and the package taken from map.
                val intent = Intent("ru.yandex.yandexmaps.action.BUILD_ROUTE_ON_MAP")
                intent.setPackage(map["Yandex.Maps"])
                if (status != 3) {
                    intent.putExtra("lat_to", order.fromLatitude)
                    intent.putExtra("lon_to", order.fromLongitude)
                } else {
                    if (order.toLatitude != null && order.toLatitude != 0.0 && order.routePoints == null) {
                        intent.putExtra("lat_to", order.toLatitude)
                        intent.putExtra("lon_to", order.toLongitude)
                    } else {
                        if (order.routePoints != null) {
                            val latFrom = order.fromLatitude
                            val lonFrom = order.fromLongitude
                            if (order.routePoints?.bPoint != null) {
                                if (order.routePoints?.cPoint != null) {
                                    intent.putExtra(
                                        "lat_via_0",
                                        order.routePoints?.bPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_0",
                                        order.routePoints?.bPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.bPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.bPoint?.longitude
                                    )
                                }
                            }
                            if (order.routePoints?.cPoint != null) {
                                if (order.routePoints?.dPoint != null) {
                                    intent.putExtra(
                                        "lat_via_1",
                                        order.routePoints?.cPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_1",
                                        order.routePoints?.cPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.cPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.cPoint?.longitude
                                    )
                                }
                            }
                            if (order.routePoints?.dPoint != null) {
                                if (order.routePoints?.ePoint != null) {
                                    intent.putExtra(
                                        "lat_via_2",
                                        order.routePoints?.dPoint?.latitude
                                    )
                                    intent.putExtra(
                                        "lon_via_2",
                                        order.routePoints?.dPoint?.longitude
                                    )
                                } else {
                                    intent.putExtra("lat_to", order.routePoints?.dPoint?.latitude)
                                    intent.putExtra(
                                        "lon_to",
                                        order.routePoints?.dPoint?.longitude
                                    )
                                }
                            }
                            if (order.routePoints?.ePoint != null) {
                                intent.putExtra("lat_to", order.routePoints?.ePoint?.latitude)
                                intent.putExtra("lon_to", order.routePoints?.ePoint?.longitude)
                            }
                        }
                    }
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                MyTaxiDriver.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openGooglePlay("ru.yandex.yandexmaps&hl=en")
            }
        }
    }

    /**
     * Opens the store listing for appPackageName, which may carry a query suffix such as "&hl=en".
     * The market: URI needs a store app; if none handles it, the https page is opened instead. An
     * ActivityNotFoundException from that second launch is not caught here and propagates out of
     * invoke.
     */
    private fun openGooglePlay(appPackageName: String) {
        try {
            MyTaxiDriver.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (anfe: ActivityNotFoundException) {
            MyTaxiDriver.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
