/*
 * Defines the tariff row that Room stores and that Gson also fills from the tariff list response,
 * so one class serves both layers. Every is_ flag except isMain is a 0/1 integer, which the DAO
 * queries compare with 1 and 0. surgePrice and isMain have no SerializedName, so Gson matches them
 * only by the keys surgePrice and isMain.
 */
package com.zenvinia.mytaxidriver.tariff.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key, so inserting a tariff whose id already exists replaces the stored row.
 */
@Entity(tableName = "tariff")
class Tariff(
    @PrimaryKey
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String,
    @ColumnInfo(name = "is_controlled")
    @SerializedName("is_controlled")
    val isControlled: Int,
    @ColumnInfo(name = "is_enabled")
    @SerializedName("is_enabled")
    var isEnabled: Int,
    @ColumnInfo(name = "minimal_cost")
    @SerializedName("minimal_cost")
    var minimalCost: Int,
    @ColumnInfo(name = "included_kilometers")
    @SerializedName("included_kilometers")
    var includedKilometers: Int,
    @ColumnInfo(name = "included_seconds")
    @SerializedName("included_seconds")
    var includedSeconds: Int,
    @ColumnInfo(name = "included_waiting_cost")
    @SerializedName("included_waiting_cost")
    var includedWaitingCost: Int,
    @ColumnInfo(name = "sum_per_km_city")
    @SerializedName("sum_per_km_city")
    var sumPerKmCity: Int,
    @ColumnInfo(name = "sum_per_km_country")
    @SerializedName("sum_per_km_country")
    var sumPerKmCountry: Int,
    @ColumnInfo(name = "surge_price")
    var surgePrice: Int,
    @ColumnInfo(name = "is_main")
    var isMain: Boolean = false
)
