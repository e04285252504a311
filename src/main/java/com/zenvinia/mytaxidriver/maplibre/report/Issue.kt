/*
 * Holds an image string together with its Uri as one comparable value.
 */
package com.zenvinia.mytaxidriver.maplibre.report

import android.net.Uri

data class Issue(val img: String, val uri: Uri)
