/*
 * Gson model of one order's full record: addresses, timestamps kept as raw strings, distances and
 * durations as Ints, tariff and payment type, and a nested Income breakdown.
 */
package com.zenvinia.mytaxidriver.order_history.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor that Gson can
 * call, and any JSON key missing from the response stays null.
 */
data class OrderHistoryDetails(
    @SerializedName("commission_rate")
    val commissionRate: Double? = null,
    @SerializedName("conditioner")
    val conditioner: Boolean? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("energy")
    val energy: Int? = null,
    @SerializedName("finished_time")
    val finishedTime: String? = null,
    @SerializedName("pickup_address")
    val pickupAddress: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("income")
    val income: Income? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("distance_suburb")
    val distanceSuburb: Int? = null,
    @SerializedName("tariff_name")
    val tariffName: String? = null,
    @SerializedName("destination_address")
    val destinationAddress: String? = null,
    @SerializedName("waiting")
    val waiting: Int? = null
)
