/*
 * Id and title pair, with both fields marked with @Expose for Gson.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose

class DeclineCause(
    @Expose
    val id: Int,
    @Expose
    val title: String
)
