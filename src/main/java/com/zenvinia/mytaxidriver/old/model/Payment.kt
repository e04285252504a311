/*
 * Mutable payment option: nullable title, required alias, integer titleRes.
 */
package com.zenvinia.mytaxidriver.old.model

data class Payment(
    var title: String?,
    var alias: String,
    var titleRes: Int
)
