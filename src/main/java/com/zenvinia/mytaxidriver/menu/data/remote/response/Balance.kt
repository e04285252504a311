/*
 * A Gson payload holding a numeric balance and a success flag.
 */
package com.zenvinia.mytaxidriver.menu.data.remote.response

import com.google.gson.annotations.Expose

class Balance(
    @Expose val balance: Long,
    @Expose val success: Boolean,
)
