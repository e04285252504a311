/*
 * Maps the driver profile JSON onto a JsonResult subclass: text fields as strings, plus a nested
 * balance, the payment methods and an integer percent rate. Gson writes the read-only properties
 * reflectively, and paymentsName builds a display string from the payments.
 */
package com.zenvinia.mytaxidriver.menu.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.model.Payment

class DriverNewInfoResult : JsonResult() {
    @Expose
    val name: String = ""

    @Expose
    @SerializedName("last_name")
    val lastName: String = ""

    @Expose
    val phone: String = ""

    @Expose
    @SerializedName("license_num")
    val licenseNum: String = ""

    @Expose
    @SerializedName("car_year")
    val carYear: String = ""

    @Expose
    @SerializedName("order_radius")
    val orderRadius: String = ""

    @Expose
    @SerializedName("date_reg")
    val dateReg: String = ""

    @Expose
    @SerializedName("car_health")
    val carHealth: String = ""

    @Expose
    @SerializedName("car_model")
    val carModel: String = ""

    @Expose
    @SerializedName("car_number")
    val carNumber: String = ""

    @Expose
    @SerializedName("rating")
    val rating: String = ""

    @Expose
    @SerializedName("car_color")
    val carColor: String = ""

    @Expose
    @SerializedName("profile_pic")
    val profilePic: String = ""

    @Expose
    @SerializedName("license_expire_date")
    val licenseExpireDate: String = ""


    @Expose
    @SerializedName("balance")
    var balance: Balance? = null
        private set

    @Expose
    @SerializedName("payments")
    var payments: List<Payment>? = null
        private set

    /**
     * Stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("percent_rate")
    var percentRate = 0
        private set

    val paymentsName: String
        get() {
            // Joins payment titles with ", ", so titles Cash and Card give "Cash, Card"; an empty
            // list gives an empty string and a null list throws.
            val sb = StringBuilder()
            for (i in payments!!.indices) {
                if (i > 0) sb.append(", ")
                sb.append(payments!![i].title)
            }
            return sb.toString()
        }
}
